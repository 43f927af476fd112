/*
 * Shows a closing screen with an interstitial and a native ad and wires five buttons: more apps,
 * share a store link, exit, rate, and return to StartActivity. Exit and the back key close the
 * whole task with finishAffinity, while the "no" button restarts StartActivity with a boolean
 * extra and finishes only this screen.
 */
package com.melbetra.callername.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.melbetra.callername.R;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityThankYou extends AppCompatActivity {
    public LinearLayout noLayout, yesLayout;
    public RelativeLayout rateLayout, shareLayout, moreLayout;

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen mode and the removed title are set before setContentView, where window
        // features must be requested.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thank_you);
        // The interstitial load is started before the on-create show call, both tied to this
        // activity.
        AllAdsKeyPlace.LoadInterstitialAds(ActivityThankYou.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));
        initViews();
    }

    /**
     * Opens this package's store page through the market URI; when no app can handle it, a long
     * toast is shown instead of the exception escaping.
     */
    public final void RateApp() {
        String appPackageName = "com.melbetra.callername";
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ActivityThankYou.this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    public final void initViews() {
        // Looks up views in activity_thank_you, so it must run after setContentView, as onCreate
        // does.
        noLayout = findViewById(R.id.txt_no);
        yesLayout = findViewById(R.id.txt_yes);
        rateLayout = findViewById(R.id.llRate);
        shareLayout = findViewById(R.id.llShare);
        moreLayout = findViewById(R.id.llMore);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityThankYou.this, ActivityMore.class));
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The shared text is only the store address of this package, with the app name as
                // the subject.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + "com.melbetra.callername");
                startActivity(Intent.createChooser(intent, "choose one"));
            }
        });

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateApp();
            }
        });

        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() follows so this screen is not left on the back stack under
                // StartActivity.
                startActivity(new Intent(ActivityThankYou.this, StartActivity.class).putExtra("my_boolean_key", true));
                finish();
            }
        });
    }
}
