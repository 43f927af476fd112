/*
 * Shows a tools menu of four tiles and a back button; one shared click listener sends each to
 * another screen or closes this one. onCreate sets the layout and starts the ad calls. When the
 * device is online and AppUtils.hotlinkList has entries, it fills a three-column grid from that
 * list and shows a second native ad. A stored preference decides whether a "more" tile appears.
 * The press animation and the listener are attached to all five views in one call, so handleClick
 * tells them apart by view id.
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
import com.melbetra.callername.CallerAnnouncer.HomeScreenActivity;
import com.melbetra.callername.CallerScreen.PhotoCallerScreen_SettingsActivity;
import com.melbetra.callername.CallerScreen.PhotoPhoneDialer_SettingActivity;
import com.melbetra.callername.R;
import com.melbetra.callername.eb.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import com.melbetra.callername.utills.HotlinkAdapter;
import com.melbetra.callername.utills.AppUtils;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;

public class ActivityInsideMobileTools extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageView imgBack;
    public RelativeLayout callAnnouncerLayout, callBlockLayout, settingLayout, callerSettingLayout;

    /**
     * If the ad helper throws while closing, the screen still closes through finish and the stack
     * trace is printed.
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
        // Must run before every findViewById below, because each lookup searches this layout.
        setContentView(R.layout.activity_inside_mobile_tools);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        recyclerView = findViewById(R.id.recyclerView_Trending);
        imgBack = findViewById(R.id.imgBack);
        // Three spans per row, so seven hotlinks fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(ActivityInsideMobileTools.this, 3));


        // All three checks must pass. When the device is online but the list is empty, the grid
        // gets no adapter and the bottom section is set GONE, so it takes no space.
        if (AppUtils.isOnline(ActivityInsideMobileTools.this) && AppUtils.hotlinkList != null && !AppUtils.hotlinkList.isEmpty()) {

            AllCommonAds.NativeAd(this, (FrameLayout) this.findViewById(R.id.adsContainer1));

            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new HotlinkAdapter(this, AppUtils.hotlinkList, false));
        }else {
            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.GONE);
        }

        AppPrefrence appPrefrence = new AppPrefrence(this);
        // equalsIgnoreCase accepts "on", "ON" or "On". Any other value makes the tile INVISIBLE,
        // which keeps its space in the layout.
        if (appPrefrence.getGiftbox_Show().equalsIgnoreCase("on")) {

            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ActivityInsideMobileTools.this, ActivityMore.class));
                }
            });
        } else {

            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }
        callAnnouncerLayout = findViewById(R.id.callannouncer);
        callBlockLayout = findViewById(R.id.callblock);
        settingLayout = findViewById(R.id.setting);
        callerSettingLayout = findViewById(R.id.callerSetting);

        // Each of the five views shrinks by a fixed 8 dp when pressed, over 50 ms, and returns
        // over 125 ms; both phases use the same accelerate-decelerate curve.
        PushDownAnimList pressAnimation = PushDownAnim.setPushDownAnimTo(callAnnouncerLayout, callBlockLayout, settingLayout, callerSettingLayout, imgBack);
        pressAnimation.setScale(PushDownAnim.MODE_STATIC_DP, 8f);
        pressAnimation.setDurationPush(50L);
        pressAnimation.setDurationRelease(125L);
        AccelerateDecelerateInterpolator interpolator = PushDownAnim.DEFAULT_INTERPOLATOR;
        pressAnimation.setInterpolatorPush(interpolator);
        pressAnimation.setInterpolatorRelease(interpolator);
        pressAnimation.setOnClickListener(getClickListener());

    }

    /**
     * Builds a new lambda on each call; here it is called once and the result is set on all five
     * views.
     */
    public final View.OnClickListener getClickListener() {
        return view -> handleClick(view);
    }

    /**
     * The announcer and caller-screen cases build an intent and fall through to the single
     * startActivity at the end. The block, settings and back cases return early, and an unknown id
     * returns doing nothing.
     */
    private void handleClick(View view) {
        Intent intent;

        if (view.getId() == R.id.callannouncer) {
            intent = new Intent(ActivityInsideMobileTools.this, HomeScreenActivity.class);
        } else if (view.getId() == R.id.callblock) {
            openCallBlock();
            return;
        } else if (view.getId() == R.id.setting) {
            openSettings();
            return;
        } else if (view.getId() == R.id.callerSetting) {
            intent = new Intent(ActivityInsideMobileTools.this, PhotoCallerScreen_SettingsActivity.class);
        } else if (view.getId() == R.id.imgBack) {
            finish();
            return;
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * With CLEAR_TOP, if MainActivity is already in this task, the activities above it are
     * finished and it comes to the front instead of being stacked again.
     */
    public void openCallBlock() {
        startActivity(new Intent(ActivityInsideMobileTools.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void openSettings() {
        startActivity(new Intent(ActivityInsideMobileTools.this, PhotoPhoneDialer_SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
