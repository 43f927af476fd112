/*
 * Background service that, once created, fetches app listings with one GET request and fills the
 * shared lists in AppDataApi. The response's three JSON arrays are kept on the service.
 * LoadDataTask then parses them one at a time: each task's onPostExecute starts the task for the
 * next array, in the order Cross_platform_data, All_hotlink, Accountwise_App. Every parsed entry
 * gets a randomly chosen display color from nextRandomInt. All three arrays feed allAppList, while
 * hotlinkAppList gets only the All_hotlink entries.
 */
package com.melbetra.callername.utills;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public class BgApiCallService extends Service {

    /**
     * Arrays from the last response, stored before the first task starts so that onPostExecute can
     * hand the next one to a new task.
     */
    public JSONArray crossPlatformData;
    public JSONArray allHotlink;
    public JSONArray accountwiseApp;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface; the service only runs the work started in onCreate.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The fetch runs each time the service is created; a start request on a service that is
        // already running does not repeat it.
        fetchAppData();

    }


    public final void fetchAppData() {
        // Both shared lists are replaced before the request, so readers see empty lists until
        // parsing adds entries, and a second fetch does not append to the first one's results.
        AppDataApi.allAppList = new ArrayList<>();
        AppDataApi.hotlinkAppList = new ArrayList<>();
        HashMap<String, String> mapRequest = new HashMap<>();
        AppDataApi.sendRequest(BgApiCallService.this, Request.Method.GET, AppDataApi.appDataUrl, mapRequest, new AppDataApi.ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                // On a network error only a log line is written; the lists stay empty and no task
                // runs.
                Log.e("TAG", "onErrorResponse: " + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // The flag is stored before the arrays are read. If one of the three keys
                        // is missing, the flag is still updated while the JSONException skips
                        // starting any task.
                        AppDataApi.adsShowFlag = obj.getString("ads_show_flag");
                        crossPlatformData = obj.getJSONArray("Cross_platform_data");
                        allHotlink = obj.getJSONArray("All_hotlink");
                        accountwiseApp = obj.getJSONArray("Accountwise_App");
                        // Only the first array is started here; the rest follow from
                        // onPostExecute.
                        new LoadDataTask(crossPlatformData, "Cross_platform_data").execute();
                    } catch (JSONException e) {
                        Log.e("TAG", "JSONException: " + e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Parses one array into AppModel entries off the main thread. dataKey, compared ignoring case,
     * picks which lists receive the entries and which array the next task loads.
     */
    public class LoadDataTask extends AsyncTask<Object, Integer, String> {

        public JSONArray items;
        public String dataKey;

        public LoadDataTask(JSONArray items, String dataKey) {
            this.items = items;
            this.dataKey = dataKey;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Object[] objects) {
            try {
                // Each entry must have all thirteen string fields. A missing one throws
                // JSONException, caught below, which ends this array's loop but keeps the entries
                // already added.
                if (items != null && dataKey.equalsIgnoreCase("Cross_platform_data")) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject object = items.getJSONObject(i);
                        AppModel appItem = new AppModel();
                        appItem.setAppName(object.getString("AppName"));
                        appItem.setPackageName(object.getString("PackageName"));
                        appItem.setAId(object.getString("AId"));
                        appItem.setDAId(object.getString("DAId"));
                        appItem.setDownloads(object.getString("Downloads"));
                        appItem.setViews(object.getString("Views"));
                        appItem.setPromoBanner(object.getString("PromoBanner"));
                        appItem.setLogo(object.getString("Logo"));
                        appItem.setShortDescription(object.getString("ShortDiscription"));
                        appItem.setPrimaryLogos(object.getString("PrimaryLogos"));
                        appItem.setSsBanner(object.getString("ssbanner"));
                        appItem.setIcon(object.getString("Icon"));
                        appItem.setTId(object.getString("TId"));
                        // Each check draws a new random number.
                        if (pickRandomInt(BgApiCallService.this, 0, 4) == 0) {
                            appItem.setColor("#77B13A");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 1) {
                            appItem.setColor("#DE343A");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 2) {
                            appItem.setColor("#FD9901");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 3) {
                            appItem.setColor("#01BFAD");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 4) {
                            appItem.setColor("#C734F9");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 5) {
                            appItem.setColor("#21ACDB");
                        } else {
                            appItem.setColor("#77B13A");
                        }
                        // Every Cross_platform_data entry goes only into allAppList.
                        AppDataApi.allAppList.add(appItem);
                    }

                } else if (items != null && dataKey.equalsIgnoreCase("All_hotlink")) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject object = items.getJSONObject(i);
                        AppModel appItem = new AppModel();
                        appItem.setAppName(object.getString("AppName"));
                        appItem.setPackageName(object.getString("PackageName"));
                        appItem.setAId(object.getString("AId"));
                        appItem.setDAId(object.getString("DAId"));
                        appItem.setDownloads(object.getString("Downloads"));
                        appItem.setViews(object.getString("Views"));
                        appItem.setPromoBanner(object.getString("PromoBanner"));
                        appItem.setLogo(object.getString("Logo"));
                        appItem.setShortDescription(object.getString("ShortDiscription"));
                        appItem.setPrimaryLogos(object.getString("PrimaryLogos"));
                        appItem.setSsBanner(object.getString("ssbanner"));
                        appItem.setIcon(object.getString("Icon"));
                        appItem.setTId(object.getString("TId"));
                        if (pickRandomInt(BgApiCallService.this, 0, 4) == 0) {
                            appItem.setColor("#77B13A");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 1) {
                            appItem.setColor("#DE343A");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 2) {
                            appItem.setColor("#FD9901");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 3) {
                            appItem.setColor("#01BFAD");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 4) {
                            appItem.setColor("#C734F9");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 5) {
                            appItem.setColor("#21ACDB");
                        } else {
                            appItem.setColor("#77B13A");
                        }
                        // Hotlink entries are added to both lists as the same object, so a change
                        // made through one list shows in the other.
                        AppDataApi.allAppList.add(appItem);
                        AppDataApi.hotlinkAppList.add(appItem);
                    }
                } else if (items != null && dataKey.equalsIgnoreCase("Accountwise_App")) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject object = items.getJSONObject(i);
                        AppModel appItem = new AppModel();
                        appItem.setAppName(object.getString("AppName"));
                        appItem.setPackageName(object.getString("PackageName"));
                        appItem.setAId(object.getString("AId"));
                        appItem.setDAId(object.getString("DAId"));
                        appItem.setDownloads(object.getString("Downloads"));
                        appItem.setViews(object.getString("Views"));
                        appItem.setPromoBanner(object.getString("PromoBanner"));
                        appItem.setLogo(object.getString("Logo"));
                        appItem.setShortDescription(object.getString("ShortDiscription"));
                        appItem.setPrimaryLogos(object.getString("PrimaryLogos"));
                        appItem.setSsBanner(object.getString("ssbanner"));
                        appItem.setIcon(object.getString("Icon"));
                        appItem.setTId(object.getString("TId"));
                        if (pickRandomInt(BgApiCallService.this, 0, 4) == 0) {
                            appItem.setColor("#77B13A");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 1) {
                            appItem.setColor("#DE343A");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 2) {
                            appItem.setColor("#FD9901");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 3) {
                            appItem.setColor("#01BFAD");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 4) {
                            appItem.setColor("#C734F9");
                        } else if (pickRandomInt(BgApiCallService.this, 0, 4) == 5) {
                            appItem.setColor("#21ACDB");
                        } else {
                            appItem.setColor("#77B13A");
                        }
                        // Account entries, like the first array's, go only into allAppList.
                        AppDataApi.allAppList.add(appItem);
                    }
                }


            } catch (Exception e) {
                // Any exception, not only JSONException, lands here. The task still returns
                // normally, so onPostExecute runs and the chain continues with the next array.
                e.printStackTrace();
                System.gc();
            }

            return null;

        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread after doInBackground, so the next task starts only when this
            // array is fully parsed or has failed; Accountwise_App ends the chain.
            super.onPostExecute(s);
            // Load the lists one after another.
            if (dataKey.equalsIgnoreCase("Cross_platform_data")) {
                new LoadDataTask(allHotlink, "All_hotlink").execute();
            } else if (dataKey.equalsIgnoreCase("All_hotlink")) {
                new LoadDataTask(accountwiseApp, "Accountwise_App").execute();
            } else if (dataKey.equalsIgnoreCase("Accountwise_App")) {
            }

        }
    }

    public static int pickRandomInt(BgApiCallService service, int min, int max) {
        // Delegates to the given service's nextRandomInt, so a null service throws
        // NullPointerException.
        return service.nextRandomInt(min, max);
    }

    public final int nextRandomInt(int from, int to) {
        // Returns a value from from to to, both ends included. nextInt(to - from + 1) gives 0 to
        // to - from, then adding from shifts it; for 0 and 4 that is nextInt(5) plus 0, so 0 to 4.
        // Each call makes a new Random.
        return new Random().nextInt((to - from) + 1) + from;
    }
}
