/*
 * Shows an exit screen with a native banner ad and a three-column grid of app links taken from
 * AppUtils.allApps, and replaces the back key with a confirmation dialog. In that dialog, yes
 * either opens a thank-you screen or closes the whole task, depending on stored preferences, and
 * rate sends the user back to StartActivity, as the home icon does. appPrefrence is created in
 * onCreate, and the yes handler reads it.
 */
package com.melbetra.callername.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;

import com.melbetra.callername.utills.HotlinkAdapter;
import com.melbetra.callername.utills.AppUtils;

public class ExitActivity extends BaseActivity {
    public RecyclerView rv;
    public AppPrefrence appPrefrence;
    public HotlinkAdapter adapter;
    public ImageView home;

    /**
     * The dialog is dismissed first so its window does not outlive the activity. The thank-you
     * screen opens only when the user's country string occurs inside the stored block-country
     * string (a substring test, not a list lookup) and the thank-you flag equals "on" in any case.
     * Otherwise finishAffinity closes this activity and all the activities beneath it in the task.
     */
    private void onYesClicked(Dialog dialog, View v) {
        dialog.dismiss();
        boolean containsblock = appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry());
        if (containsblock && appPrefrence.getThanku_Show().equalsIgnoreCase("on")) {
            Intent intent = new Intent(ExitActivity.this, ActivityThankYou.class);
            startActivity(intent);
            finish();
        } else {
            finishAffinity();
        }
    }

    private void onRateClicked(Dialog dialog, View v) {
        dialog.dismiss();
        startActivity(new Intent(this, StartActivity.class).putExtra("my_boolean_key", true));
    }

    private void onHomeClicked(View view) {
        startActivity(new Intent(this, StartActivity.class).putExtra("my_boolean_key", true));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; leaving goes only through the dialog's yes
        // button. A new Dialog, with a freshly requested native ad, is built on every press.
        final Dialog dialog = new Dialog(ExitActivity.this, R.style.fulldialog);
        dialog.setContentView(R.layout.skip_dialog);
        FrameLayout frameLayout = dialog.findViewById(R.id.nativeAdContainer);
        ImageView imageView = dialog.findViewById(R.id.imgFree);
        AllCommonAds.NativeAd(ExitActivity.this, frameLayout, imageView);
        AppUtils.decorate(dialog.findViewById(R.id.txt_rate));
        dialog.findViewById(R.id.txt_yes).setOnClickListener(view -> onYesClicked(dialog, view));
        // No only closes the dialog and keeps the user on the exit screen.
        dialog.findViewById(R.id.txt_no).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.txt_rate).setOnClickListener(view -> onRateClicked(dialog, view));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        appPrefrence=new AppPrefrence(this);


        AllAdsKeyPlace.LoadInterstitialAds(ExitActivity.this);
        ViewGroup adsContainer = findViewById(R.id.adsContainer);
        AllCommonAds.NativeBanner(this,adsContainer);



        rv = findViewById(R.id.list);
        home = findViewById(R.id.ivHome);
        AppUtils.decorate(home);

        home.setOnClickListener(view -> onHomeClicked(view));

        adapter = new HotlinkAdapter(this, AppUtils.allApps, false);
        // Three columns per row, so seven apps would fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }
}
