/*
 * Home screen that opens the compass, find-address, live-location and weather screens from four
 * tiles, and loads ads on create. Each tile gets a push-down press animation, and clicks pass
 * through that animation list to getClickListener, which routes by view id in onMenuClick. A
 * three-column grid of hotlinks from AppUtils.hotlinkList, together with the bottom section, is
 * shown only when the device is online and the list has entries; otherwise the section is taken
 * out of the layout.
 */
package com.melbetra.callername.livelocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.LiveLocAddressActivity;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;
import com.melbetra.callername.weather.WeatherActivity;

import com.melbetra.callername.activity.BaseActivity;
import com.melbetra.callername.utills.HotlinkAdapter;
import com.melbetra.callername.utills.AppUtils;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;

public class DashboardActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView trendingRecycler;
    public RelativeLayout imageViewLiveLocation;
    public RelativeLayout imageViewCompass;
    public RelativeLayout imageViewFindAddress;
    public RelativeLayout imageViewLiveWeather;

    /**
     * Matches the clicked view's id against the four tiles; any other id does nothing.
     */
    private void onMenuClick(View view) {

        if (view.getId() == R.id.iv_livelocation) {
            openLiveLocation();
        } else if (view.getId() == R.id.iv_compass) {
            openCompass();
        } else if (view.getId() == R.id.iv_findaddress) {
            openFindAddress();
        } else if (view.getId() == R.id.iv_liveweather) {
            openWeather();
        }
    }

    /**
     * Each open method starts a new activity on top, leaving the dashboard on the back stack to
     * return to.
     */
    public final void openCompass() {
        startActivity(new Intent(this, CompassActivity.class));
    }

    public final void openFindAddress() {
        startActivity(new Intent(this, FindAddressActivity.class));
    }

    public final void openLiveLocation() {
        startActivity(new Intent(this, LiveLocAddressActivity.class));
    }

    public final void openWeather() {
        startActivity(new Intent(this, WeatherActivity.class));
    }

    @Override
    public void onBackPressed() {
        // If the ad helper throws, the screen is finished directly, so Back still leaves it.
        try {
            AllAdsKeyPlace.CloseActivityWithAds(DashboardActivity.this, "True");
        } catch (Exception e) {
            DashboardActivity.this.finish();
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);


        // The interstitial is loaded before the show call on the next line.
        AllAdsKeyPlace.LoadInterstitialAds(DashboardActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(DashboardActivity.this);
        AllCommonAds.NativeAd(DashboardActivity.this,
                (FrameLayout) findViewById(R.id.adsContainer),
                (RelativeLayout) findViewById(R.id.rlBanner));
        AllOnlySDKAds.OnlySdkProductNativeAds(DashboardActivity.this,
                (FrameLayout) findViewById(R.id.adsContainer1));
        imageViewLiveLocation = (RelativeLayout) findViewById(R.id.iv_livelocation);
        imageViewCompass = (RelativeLayout) findViewById(R.id.iv_compass);
        imageViewFindAddress = (RelativeLayout) findViewById(R.id.iv_findaddress);
        imageViewLiveWeather = (RelativeLayout) findViewById(R.id.iv_liveweather);
        this.backButton = (ImageView) findViewById(R.id.imgBack);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashboardActivity.this.finish();
            }
        });
        this.trendingRecycler = (RecyclerView) findViewById(R.id.recyclerView_Trending);
        this.trendingRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        // Trace: offline, or a null or empty hotlink list, sets llBottom to GONE so it takes no
        // space; online with entries shows it and binds HotlinkAdapter to the grid.
        if (AppUtils.isOnline(DashboardActivity.this) && AppUtils.hotlinkList != null &&
                !AppUtils.hotlinkList.isEmpty()) {
            AllCommonAds.NativeAd(DashboardActivity.this,
                    (FrameLayout) findViewById(R.id.adsContainer1));
            ((LinearLayout) findViewById(R.id.llBottom))
                    .setVisibility(View.VISIBLE);
            trendingRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            trendingRecycler.setAdapter(new HotlinkAdapter(DashboardActivity.this,
                    AppUtils.hotlinkList, false));
        } else {
            ((LinearLayout) findViewById(R.id.llBottom))
                    .setVisibility(View.GONE);
        }
        // The gift-box entry is shown only when the preference reads on, ignoring case; otherwise
        // it is invisible but still takes space.
        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(DashboardActivity.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }





        // Presses shrink the tile by a fixed 8 dp over 50 ms and spring back over 125 ms.
        PushDownAnimList pressAnimation = PushDownAnim.setPushDownAnimTo(imageViewLiveLocation, imageViewCompass,
                imageViewFindAddress, imageViewLiveWeather);
        pressAnimation.setScale(PushDownAnim.MODE_STATIC_DP, 8.0f);
        pressAnimation.setDurationPush(50L);
        pressAnimation.setDurationRelease(125L);

        pressAnimation.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        pressAnimation.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);

        // The click listener is set through the animation list, so the press effect and the click
        // are handled together on all four tiles.
        pressAnimation.setOnClickListener(getClickListener());
    }


    /**
     * Returns a fresh lambda on each call, and it forwards to onMenuClick.
     */
    public final View.OnClickListener getClickListener() {
        return v -> onMenuClick(v);
    }
}
