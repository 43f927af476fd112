/*
 * Runs the launch screen: a background task calls four verification routines with values from
 * native methods, then the start-up configuration is fetched and stored before the user moves on.
 * loadRemoteConfig takes a base URL and endpoint from preferences or, when no endpoint is stored
 * yet, from a Firestore document whose fields are Base64-decoded and saved. loadServerData then
 * requests the server model with Retrofit, refills the shared app lists, and copies ad keys and
 * flags into AppPrefrence. It picks ad counts from VPN state or a geo-IP country lookup, then
 * chooses between the custom flow, an update dialog and the next screen. A failed request, a
 * missing document or an exception while handling the response each lead to openNextScreen.
 */
package com.melbetra.callername.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sdk.ads.SDKInitForServerData;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.CountryWise;
import com.sdk.ads.sdkData.JsonData;
import com.sdk.ads.sdkData.SdkMainModel;
import com.melbetra.callername.AppController;
import com.melbetra.callername.R;
import com.melbetra.callername.sdkData.APIClient;
import com.melbetra.callername.sdkData.APIInterface;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.AuthVerifier;
import com.melbetra.callername.utills.BgApiCallService;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import retrofit2.Response;
import com.google.firebase.FirebaseApp;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import retrofit2.Call;
import com.google.firebase.firestore.DocumentSnapshot;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Callback;
import com.android.volley.toolbox.Volley;
import com.androidfung.geoip.api.ApiManager;
import com.androidfung.geoip.model.IpApiResponseModel;

public class ActivitySplash extends AppCompatActivity {

    static {
        // Loads the native library behind the native methods declared below, once, when the class
        // is first loaded, so it is ready before onCreate starts the task that calls them.
        System.loadLibrary("conference-video");
    }
    /**
     * Holds the update dialog built by showUpdateDialog, so the close button's handler dismisses
     * that same instance.
     */
    public Dialog dialog;
    public LottieAnimationView lav_actionBar;
    /**
     * Created in onCreate before the loader task starts, because every later callback in this
     * class reads or writes settings through it.
     */
    public AppPrefrence appPrefrence;

    /**
     * Marks the ad state as closed and hands navigation to the ad helper with both target
     * activities. The size of AppUtils.allApps is read at call time, so it reflects whatever a
     * server response has added by then.
     */
    public final void openNextScreen() {
        AllAdsKeyPlace.Strcheckad = "StrClosed";
        AllAdsKeyPlace.SplashChangeActivityWithAds(ActivitySplash.this, SkipActivity.class, StartActivity.class, AppUtils.allApps.size(), "True", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which would otherwise make it
        // throw. The flags then let the splash turn the screen on, show over the lock screen,
        // dismiss a non-secure keyguard and keep the screen on while loading.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);
        appPrefrence = new AppPrefrence(this);
        lav_actionBar = (LottieAnimationView) findViewById(R.id.lav_actionBar);
        lav_actionBar.playAnimation();
        // Started only after appPrefrence and the views exist, because its onPostExecute reaches
        // loadRemoteConfig, which reads preferences.
        new SplashLoaderTask().execute();
    }

    /**
     * The fields are shared across three steps in order: onPreExecute fills them on the main
     * thread, doInBackground reads them on a worker thread, and onPostExecute starts the
     * configuration load back on the main thread.
     */
    public class SplashLoaderTask extends AsyncTask<Void, Integer, String> {
        public int plusValue;
        public int multiValue;
        public int firstIncValue;
        public int firstCodeValue;
        public int secondIncValue;
        public int secondCodeValue;
        /**
         * Text forms of the native integer arrays as Arrays.toString builds them, e.g. an array 1,
         * 2, 3 becomes "[1, 2, 3]".
         */
        public String firstArray;
        public String secondArray;

        @Override
        public String doInBackground(Void... voids) {
            // Each call has its own try, so an exception in one is printed and the next still
            // runs. The method returns null, and onPostExecute does not use that result.
            try {
                // The key text is "authentication" joined with a native integer, e.g.
                // "authentication7" if MultiValue returned 7.
                AuthVerifier.verifyFiboWithKey(firstArray, "authentication" + multiValue, DescMode("com.melbetra.callername"), getApplicationContext(), firstIncValue, firstCodeValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                AuthVerifier.verifyUserWithKey(secondArray, "authentication" + plusValue, DescMode("com.melbetra.callername"), getApplicationContext(), secondIncValue, secondCodeValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Here the DescMode text, not a number, is appended to the key, while the first
                // increment and code values are passed as separate arguments.
                AuthVerifier.verifyFibo(firstArray, "authentication" + DescMode("com.melbetra.callername"), getApplicationContext(), firstIncValue, firstCodeValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // String concatenation runs left to right, so the two ints are appended as decimal
                // digits to the DescMode text; e.g. values 3 and 4 add the suffix "34".
                AuthVerifier.verifyUser(secondArray, "authentication", DescMode("com.melbetra.callername") + secondIncValue + secondCodeValue, getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Configuration loading starts only after all four calls have returned, whatever their
            // outcome, and it runs on the main thread.
            loadRemoteConfig();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Native values are read in a fixed order: an increment and code for the first array,
            // a second increment and code from fresh native calls, then MultiValue and PlusValue.
            firstIncValue = IncValue();
            firstCodeValue = decCode();
            int[] fiboValues = returnfibo(firstIncValue, "com.melbetra.callername", firstCodeValue);
            secondIncValue = IncValue();
            secondCodeValue = decCode();
            multiValue = MultiValue();
            plusValue = PlusValue();
            int[] userValues = returnUser(secondIncValue, secondCodeValue);
            // Arrays.toString returns the string "null" for a null array, so doInBackground gets
            // text even if a native call returns null.
            firstArray = Arrays.toString(fiboValues);
            secondArray = Arrays.toString(userValues);
        }
    }

    /**
     * Implemented in the native library loaded by the static block; in this class their results
     * are only passed through to AuthVerifier.
     */
    public native String DescMode(String packageName);

    public native int IncValue();

    public native int decCode();

    public native int MultiValue();

    public native int PlusValue();

    public native int[] returnfibo(int incValue, String packageName, int codeValue);

    public native int[] returnUser(int incValue, int codeValue);

    /**
     * Starts BgApiCallService, then fetches the server model asynchronously from baseUrl plus
     * endPoint, sending a fixed version string and the package name. Retrofit delivers both
     * callbacks on the Android main thread, so they may touch views and start activities directly.
     */
    public void loadServerData(String baseUrl, String endPoint) {
        // The base URL is stored now, so the background app-data fetch can resolve its address.
        startService(new Intent(this, BgApiCallService.class));
        APIClient.getClient(baseUrl).create(APIInterface.class)
                .doGetListResources(endPoint, "1.0.4", "com.melbetra.callername")
                .enqueue(new Callback<SdkMainModel>() {
                    @Override
                    public void onFailure(Call<SdkMainModel> call, Throwable t) {
                        // A failed request writes no new settings, so any preferences stored on
                        // earlier launches stay as they were.
                        openNextScreen();
                    }

                    @Override
                    public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                        // An exception anywhere in this block is logged, and the splash moves
                        // on to the next screen as on a failure.
                        try {
                            // The lists are cleared before body() is read. body() is null for an
                            // HTTP error status, so on such a response the first getter throws,
                            // the lists stay empty, and the catch moves on.
                            AppController.getInstance().crossPlatformList.clear();
                            AppController.getInstance().hotlinkList.clear();
                            AppController.getInstance().accountwiseAppList.clear();
                            AppUtils.allApps.clear();
                            AppController.getInstance().crossPlatformList.addAll(response.body().getCrossPlatformData());
                            AppController.getInstance().hotlinkList.addAll(response.body().getAllHotlink());
                            AppController.getInstance().accountwiseAppList.addAll(response.body().getAccountwiseApp());
                            // allApps is filled in order: hotlinks, cross-platform apps, then
                            // account-wise apps. The lists are emptied first, so a repeated
                            // response does not add the entries again.
                            AppUtils.allApps.addAll(AppController.getInstance().hotlinkList);
                            AppUtils.allApps.addAll(AppController.getInstance().crossPlatformList);
                            AppUtils.allApps.addAll(AppController.getInstance().accountwiseAppList);
                            // jsonData and its CountryWise part are used without null checks; if
                            // either is missing, the exception goes to the catch below.
                            JsonData jsonData = response.body().getJsonData();
                            appPrefrence.setCF(jsonData.getCf());
                            appPrefrence.setCURL(jsonData.getCurl());
                            appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());
                            appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                            appPrefrence.setFake_video_Url(jsonData.getFakeVideo());
                            appPrefrence.setBanner_Show(jsonData.getBanner_Show());
                            appPrefrence.setAM_ADAPTIVE_BANNER(jsonData.getAM_ADAPTIVE_BANNER());

                            if (!jsonData.getAmAppId().equals("")) {
                                appPrefrence.setAM_AppID(jsonData.getAmAppId());
                            }

                            appPrefrence.setAM_AppID(jsonData.getAmAppId());
                            appPrefrence.setAM_INTERTITIAL(jsonData.getAmInterstitial());
                            appPrefrence.setAM_BETA(jsonData.getAmBeta());
                            appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAmNative());
                            appPrefrence.setAM_Rewarded_Video(jsonData.getAmRVideo());
                            appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAmRectangle());
                            appPrefrence.setAM_NATIVE_BANNER_HOME(jsonData.getAmNativeBanner());
                            appPrefrence.setSplash_Priority(jsonData.getSplashPriority());
                            appPrefrence.setBackPress_Priority(jsonData.getBackPressPriority());

                            // Constructed only for its side effects with the server's ad list; the
                            // instance is not kept. It runs after the ad keys above are in
                            // preferences.
                            new SDKInitForServerData(ActivitySplash.this, response.body().getAds(), "com.melbetra.callername");

                            CountryWise countryWise = jsonData.getCountryWise();
                            appPrefrence.setSDK_Show(countryWise.getCountrySDKShow());
                            appPrefrence.setSkip_Show(countryWise.getCountrySkipShow());
                            appPrefrence.setGiftbox_Show(countryWise.getCountryGiftboxShow());
                            appPrefrence.setThanku_Show(countryWise.getCountryThankyouShow());
                            appPrefrence.setExit_Show(countryWise.getCountryExitShow());
                            // Stored lower-cased, matching the lower-casing of the looked-up
                            // country in the geo-IP callback below.
                            appPrefrence.setBlockCountry(countryWise.getCountries().toLowerCase());

                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                            Network[] allNetworks = connectivityManager.getAllNetworks();
                            // The VPN branch can run for any network. The country lookup starts
                            // only when the last network is reached and no network so far was a
                            // matching VPN, so the VPN counts are not overwritten.
                            boolean vpnFound = false;
                            // With no networks the loop body never runs, so neither the VPN counts
                            // nor a geo-IP lookup set the front and back counts on this launch.
                            for (int i = 0; i < allNetworks.length; i++) {
                                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(allNetworks[i]);
                                // A network counts as VPN only when it has the VPN transport and
                                // lacks NOT_VPN; a network with null capabilities is treated as
                                // not VPN.
                                boolean isVPN = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                                boolean isNotVpn = networkCapabilities == null || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
                                if (isVPN && !isNotVpn) {
                                    vpnFound = true;
                                    // On a VPN the extra screens are switched off and the VPN counts are used
                                    appPrefrence.setSkip_Show("off");
                                    appPrefrence.setExit_Show("off");
                                    appPrefrence.setThanku_Show("off");
                                    appPrefrence.setGiftbox_Show("off");
                                    appPrefrence.setSDK_Show("off");
                                    appPrefrence.setFront_cnt(countryWise.getCountryVPNCnt());
                                    appPrefrence.setBack_cnt(countryWise.getCountryVPNCnt());
                                } else if (i == allNetworks.length - 1 && !vpnFound) {
                                    // Look up the user's country to pick the ad counts
                                    new ApiManager(Volley.newRequestQueue(ActivitySplash.this)).getGeoIpInfo(new Listener<IpApiResponseModel>() {
                                                                              @Override
                                                                              public void onResponse(IpApiResponseModel response) {
                                                                                  // This runs whenever the lookup returns, which may
                                                                                  // be after the routing below has already left the
                                                                                  // splash; the counts are written to preferences at
                                                                                  // that time. A null country uses the counts for
                                                                                  // listed countries.
                                                                                  if (response.getCountry() != null) {
                                                                                      Log.e("datttaa", "=" + response.getCountry().toLowerCase());
                                                                                      appPrefrence.setUSerCountry(response.getCountry().toLowerCase());
                                                                                      // The test is a substring check on the lower-cased
                                                                                      // list text. For example, with the list "in,pk",
                                                                                      // country "in" is found and gets the listed counts,
                                                                                      // while "us" is not and gets the counts for other
                                                                                      // countries.
                                                                                      if (!countryWise.getCountries().toLowerCase().contains(response.getCountry().toLowerCase())) {
                                                                                          Log.e("SKIPPP_ELSE", "==111==" + "onnnnnn");
                                                                                          appPrefrence.setFront_cnt(countryWise.getFrontCntWithoutcountries());
                                                                                          appPrefrence.setBack_cnt(countryWise.getBackCntWithoutcountries());
                                                                                      } else {
                                                                                          Log.e("SKIPPP_IF", "==111==" + "offff");
                                                                                          appPrefrence.setFront_cnt(countryWise.getFrontCntCountries());
                                                                                          appPrefrence.setBack_cnt(countryWise.getBackCntCountries());
                                                                                      }
                                                                                  } else {
                                                                                      appPrefrence.setFront_cnt(countryWise.getFrontCntCountries());
                                                                                      appPrefrence.setBack_cnt(countryWise.getBackCntCountries());
                                                                                  }
                                                                              }
                                                                          },
                                            new ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // A lookup error falls back to the listed-country
                                                    // counts, the same as a null country.
                                                    Log.e("datttaa", "=" + error.getMessage());
                                                    appPrefrence.setFront_cnt(countryWise.getFrontCntCountries());
                                                    appPrefrence.setBack_cnt(countryWise.getBackCntCountries());
                                                }
                                            });
                                }
                            }

                            // Interstitial and splash ads start loading before routing; each
                            // branch that calls openNextScreen starts another interstitial load
                            // first.
                            AllAdsKeyPlace.LoadInterstitialAds(ActivitySplash.this);
                            AllAdsKeyPlace.LoadSplashBetaAds(ActivitySplash.this);
                            // When the force flag, or else the normal flag, is "true" in any
                            // letter case, the update dialog shows unless the app version is 5.
                            // Version 5, or neither flag set, goes to the custom flow when CF is
                            // "true" and to the next screen otherwise. For example, force "TRUE"
                            // with version 4 shows the dialog, while version 5 skips it.
                            if (jsonData.getForceDownload().equalsIgnoreCase("true")) {
                                if (jsonData.getApp_Version() == 5) {
                                    // matches("true") needs the whole string to be exactly "true",
                                    // case included, unlike the equalsIgnoreCase checks on the
                                    // download flags.
                                    if (appPrefrence.getCF() != null && appPrefrence.getCF().matches("true")) {
                                        AppController.openCustomFlow(ActivitySplash.this);
                                    } else {
                                        AllAdsKeyPlace.LoadInterstitialAds(ActivitySplash.this);
                                        openNextScreen();
                                    }
                                } else {
                                    showUpdateDialog(jsonData.getNormalDownload(), jsonData.getForceDownload());
                                }
                            } else if (jsonData.getNormalDownload().equalsIgnoreCase("true")) {
                                if (jsonData.getApp_Version() == 5) {
                                    if (appPrefrence.getCF() != null && appPrefrence.getCF().matches("true")) {
                                        AppController.openCustomFlow(ActivitySplash.this);
                                    } else {
                                        AllAdsKeyPlace.LoadInterstitialAds(ActivitySplash.this);
                                        openNextScreen();
                                    }
                                } else {
                                    showUpdateDialog(jsonData.getNormalDownload(), jsonData.getForceDownload());
                                }
                            } else {
                                if (appPrefrence.getCF() != null && appPrefrence.getCF().matches("true")) {
                                    AppController.openCustomFlow(ActivitySplash.this);
                                } else {
                                    AllAdsKeyPlace.LoadInterstitialAds(ActivitySplash.this);
                                    openNextScreen();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("sachihsihd", "asdkjn" + e.getMessage());
                            openNextScreen();
                        }
                    }
                });
    }

    /**
     * Sets the ad state to open, initialises Firebase, and picks where the server address comes
     * from. An empty stored endpoint triggers a Firestore read, while any other value reuses the
     * stored base URL and endpoint with no lookup, so the document is read only until an endpoint
     * has been saved.
     */
    public final void loadRemoteConfig() {
        AllAdsKeyPlace.Strcheckad = "StrOpen";
        // Firebase must be initialised before FirebaseFirestore.getInstance() is called below.
        FirebaseApp.initializeApp(this);
        try {
            // Only Resources.NotFoundException from the lookups made in this block is caught; the
            // resource reads inside the later onComplete callback run outside this try.
            if (appPrefrence.get_ENDPOINT().equalsIgnoreCase("")) {
                FirebaseFirestore.getInstance()
                        .collection(getResources().getString(R.string.collection_title))
                        .document(getResources().getString(R.string.document_title))
                        .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot result = task.getResult();
                            if (result != null && result.exists()) {
                                String base_url = result.getString(getResources().getString(R.string.base_url));
                                // The decoded text is what gets stored, so later launches pass it
                                // to loadServerData without decoding again.
                                appPrefrence.set_BASE_URL(decodeBase64(base_url));
                                String end_point = result.getString(getResources().getString(R.string.end_point));
                                appPrefrence.set_ENDPOINT(decodeBase64(end_point));
                                // Passes the values just read back from preferences, so the
                                // request uses exactly what was stored.
                                loadServerData(appPrefrence.get_BASE_URL(), appPrefrence.get_ENDPOINT());
                            } else {
                                openNextScreen();
                            }
                        } else {
                            openNextScreen();
                        }
                    }
                });
            } else {
                loadServerData(appPrefrence.get_BASE_URL(), appPrefrence.get_ENDPOINT());
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            openNextScreen();
        }
    }

    /**
     * Decodes with Base64.DEFAULT and builds the result with the platform default charset, which
     * is UTF-8 on Android. Java always supports UTF-8, so the empty fallback array is not reached
     * in practice. A null src throws from getBytes, and malformed input throws
     * IllegalArgumentException from Base64.decode.
     */
    public final String decodeBase64(String src) {
        byte[] data = new byte[0];
        try {
            data = Base64.decode(src.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
        }
        return new String(data);
    }

    /**
     * Builds a non-cancelable full-screen update dialog. The force flag takes priority: it sets
     * the force message, hides the close button and labels the button "Download Now". Otherwise
     * the close button is shown, and every dismissal leads to openNextScreen.
     */
    public void showUpdateDialog(String NormalDownload, String ForceDownload) {
        dialog = new Dialog(this, R.style.fulldialograte);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCancelable(false);
        ImageView imgBig = (ImageView) dialog.findViewById(R.id.imageView);
        imgBig.setImageResource(R.drawable.logo);
        // If neither flag is "true", the message keeps the text set in the layout.
        if (ForceDownload.equalsIgnoreCase("true")) {
            TextView textView = (TextView) dialog.findViewById(R.id.txtOne);
            textView.setText("New version is available!!\nPlease download Now.");
        } else if (NormalDownload.equalsIgnoreCase("true")) {
            TextView textView = (TextView) dialog.findViewById(R.id.txtOne);
            textView.setText("New version available!!\nDo you want to download ?");
        }

        if (ForceDownload.equalsIgnoreCase("true")) {
            dialog.findViewById(R.id.txtClosed).setVisibility(View.GONE);
            TextView textView = (TextView) dialog.findViewById(R.id.txtupdate);
            textView.setText("Download Now");
        } else {
            dialog.findViewById(R.id.txtClosed).setVisibility(View.VISIBLE);
            TextView textView = (TextView) dialog.findViewById(R.id.txtupdate);
            textView.setText("Download");
        }
        // The download button opens the store page without dismissing the dialog; only the close
        // button dismisses it, and in the forced case that button is hidden.
        dialog.findViewById(R.id.txtupdate).setOnClickListener(this::openMarketPage);
        dialog.findViewById(R.id.txtClosed).setOnClickListener(this::dismissDialog);
        dialog.show();

        // Attaching the listener after show() works, because dismissal can only come later from a
        // click.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                openNextScreen();
            }
        });
    }

    /**
     * If no app handles the market URI, the exception is ignored and the dialog stays open.
     */
    private void openMarketPage(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.melbetra.callername")));
        } catch (ActivityNotFoundException anfe) {

        }
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

}
