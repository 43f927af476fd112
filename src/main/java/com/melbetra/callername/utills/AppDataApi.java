/*
 * Holds what is loaded from the config server's app-data document: two app lists and an ads flag,
 * shared statically by every caller. It also sends Volley string requests whose answers reach a
 * ResponseListener.
 */
package com.melbetra.callername.utills;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app-data document on the config server and the lists BgApiCallService loads from it.
 */
public class AppDataApi {

    /**
     * Static, so one copy is shared by every screen in the process.
     */
    public static ArrayList<AppModel> allAppList = new ArrayList<>();
    public static ArrayList<AppModel> hotlinkAppList = new ArrayList<>();
    public static String adsShowFlag = "";

    /**
     * Relative to the base URL the splash stored from Firestore; sendRequest puts that base URL in
     * front at request time, so the address follows the stored value.
     */
    public static String appDataUrl = "appdata.json";

    public interface ResponseListener {
        void onError(VolleyError error);

        void onResponse(String response);
    }

    /**
     * Sends one Volley string request with params as its form fields (POST) and hands the answer
     * to listener on the main thread. A relative url is resolved against the stored base URL.
     */
    public static void sendRequest(Context context, int method, String url, HashMap<String, String> params, ResponseListener listener) {
        if (Uri.parse(url).isRelative()) {
            // Plain concatenation, so the stored base URL must end with a slash: base "B/" and
            // "appdata.json" give "B/appdata.json".
            url = new AppPrefrence(context).get_BASE_URL() + url;
        }
        StringRequest request = new StringRequest(method, url, listener::onResponse, listener::onError) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }
}
