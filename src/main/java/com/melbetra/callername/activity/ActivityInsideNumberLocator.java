/*
 * Shows a number-tools menu with four tiles (number locator, location, STD codes, ISD codes) plus
 * a back button. onCreate loads the layout and ads, and fills a three-column hotlink grid only
 * when the device is online and AppUtils.hotlinkList is non-empty. It shows or hides a "more" tile
 * from a stored preference, then attaches one press animation and one click listener to the five
 * views. handleClick maps the clicked view's id to one of four open methods or to finish.
 */
package com.melbetra.callername.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;

import androidx.appcompat.app.AppCompatActivity;
import com.melbetra.callername.utills.HotlinkAdapter;
import com.melbetra.callername.utills.AppUtils;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;

public class ActivityInsideNumberLocator extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout numberLocatorLayout, locationLayout, stdCodeLayout, isdCodeLayout;
    public ImageView imgBack;

    /**
     * When the ad helper throws, back still leaves the screen through a plain finish; the
     * exception is only printed.
     */
    @Override
    public void onBackPressed() {
        try {
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_number_locator);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        recyclerView = findViewById(R.id.recyclerView_Trending);
        // Three columns per row, so ten hotlinks give four rows, the last holding one.
        recyclerView.setLayoutManager(new GridLayoutManager(ActivityInsideNumberLocator.this, 3));


        // When the device is offline, or hotlinkList is null or empty, the second native ad is not
        // requested and llBottom is set GONE.
        if (AppUtils.isOnline(ActivityInsideNumberLocator.this) && AppUtils.hotlinkList != null && !AppUtils.hotlinkList.isEmpty()) {

            AllCommonAds.NativeAd(this, (FrameLayout) this.findViewById(R.id.adsContainer1));

            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new HotlinkAdapter(this, AppUtils.hotlinkList, false));
        }else {
            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.GONE);
        }

        AppPrefrence appPrefrence = new AppPrefrence(this);
        // The preference is compared ignoring case. When it is not "on", the tile is made
        // INVISIBLE and gets no click listener.
        if (appPrefrence.getGiftbox_Show().equalsIgnoreCase("on")) {

            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ActivityInsideNumberLocator.this, ActivityMore.class));
                }
            });
        } else {

            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }

        numberLocatorLayout = findViewById(R.id.NumberLocator);
        locationLayout = findViewById(R.id.Location);
        stdCodeLayout = findViewById(R.id.STD_Code);
        isdCodeLayout = findViewById(R.id.ISD_Code);
        // imgBack must be found before the animation call below, which includes it among the five
        // views.
        imgBack = findViewById(R.id.imgBack);

        // Scale is a fixed 8 dp inset; a press lasts 50 ms and the release 125 ms.
        PushDownAnimList pressAnimation = PushDownAnim.setPushDownAnimTo(numberLocatorLayout, locationLayout, stdCodeLayout, isdCodeLayout, imgBack);
        pressAnimation.setScale(PushDownAnim.MODE_STATIC_DP, 8f);
        pressAnimation.setDurationPush(50L);
        pressAnimation.setDurationRelease(125L);
        AccelerateDecelerateInterpolator interpolator = PushDownAnim.DEFAULT_INTERPOLATOR;
        pressAnimation.setInterpolatorPush(interpolator);
        pressAnimation.setInterpolatorRelease(interpolator);
        pressAnimation.setOnClickListener(getClickListener());

    }

    public final View.OnClickListener getClickListener() {
        return view -> handleClick(view);
    }

    private void handleClick(View view) {

        // Ids are tested in order and each match calls exactly one action; an id matching none of
        // the five does nothing.
        if (view.getId() == R.id.NumberLocator) {
            openNumberLocator(); } else {
            if (view.getId() == R.id.Location) { openLocation(); } else {
                if (view.getId() == R.id.STD_Code) { openStdCode(); } else {
                    if (view.getId() == R.id.ISD_Code) { openIsdCode(); } else {
                        if (view.getId() == R.id.imgBack) { finish(); }
                    }
                }
            }
        }
    }

    /**
     * With NEW_TASK plus CLEAR_TOP, if an instance of the target already sits in the task it lands
     * in, the activities above it are finished and it comes to the front.
     */
    public void openIsdCode() {
        startActivity(new Intent(ActivityInsideNumberLocator.this, ActivityStateISDCode.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void openLocation() {
        startActivity(new Intent(ActivityInsideNumberLocator.this, ActivityLocationDetails.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Builds the intent in separate steps but uses the same flags as the other three open methods.
     */
    public void openNumberLocator() {
        Intent intent = new Intent(ActivityInsideNumberLocator.this, NewNumLocatorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void openStdCode() {
        startActivity(new Intent(ActivityInsideNumberLocator.this, ActivitySTDstatepinlist.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
