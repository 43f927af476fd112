/*
 * An Application subclass that, on creation, makes sure two library content providers are running
 * and then creates the app-open ad manager. It also hands out one lazily created
 * HttpProxyCacheServer for the whole process.
 */
package com.sdk.ads;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.HttpProxyCacheServer;
import com.sdk.ads.adsCode.AppOpenManager;

/**
 * The Application base of an app that shows these ads: it starts the app-open ad manager and keeps
 * the one video cache the ad designs play their videos through.
 */
public class SdkController extends Application {

    /**
     * Created on the first getProxy call and kept for the life of the process.
     */
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // The ads need two library providers running: the process lifecycle (for the app-open ad)
        // and Picasso's context (for every house ad picture). A host that creates providers only
        // on first use creates them here; where they already run, this only asks their type.
        getContentResolver().getType(Uri.parse("content://" + getPackageName() + ".lifecycle-process"));
        getContentResolver().getType(Uri.parse("content://" + getPackageName() + ".com.squareup.picasso"));
        new AppOpenManager(this);
    }

    /**
     * The application context is passed in, so the server is not tied to whichever activity asked
     * first.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
