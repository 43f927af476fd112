/*
 * Builds a home screen with two tiles that open the photo call-screen and photo dialer activities,
 * a back button, several ad slots and an optional grid of hotlinks. onCreate binds the views,
 * starts the ad calls, and decides from network state, the shared hotlink list and a stored flag
 * which of the bottom section and the gift box button appear. It then sends taps on the three main
 * views through one press-animated listener into handleClick.
 */
package com.melbetra.callername.CallerScreen;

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
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import java.util.ArrayList;

import com.thekhaeng.pushdownanim.PushDownAnim;
import com.melbetra.callername.activity.BaseActivity;
import com.thekhaeng.pushdownanim.PushDownAnimList;
import com.melbetra.callername.utills.HotlinkAdapter;
import com.melbetra.callername.utills.AppUtils;

public class HomeBannerActivity extends BaseActivity {
    private static final String ADD_CALL_MODE_KEY = "add_call_mode";
    public ImageView imgBack;
    public RelativeLayout photocallmaker;
    public RecyclerView extraApp;
    public RelativeLayout photophonedailer;

    /**
     * Routes taps by view id. imgBack closes the screen and returns at once, the two tiles each
     * build an intent to their activity, and any other id returns without starting anything, so
     * intent is used only after a tile case has assigned it.
     */
    private void handleClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                return;
            case R.id.photocallmaker:
                intent = new Intent(this, PhotoCallscreen_HomeActivity.class);
                break;
            case R.id.photophonedailer:
                intent = new Intent(this, PhotoPhoneDialer_HomeActivity.class);
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    /**
     * Wraps handleClick as a method reference, so the one listener given to the animator serves
     * all three animated views.
     */
    private View.OnClickListener getClickListener() {
        return this::handleClick;
    }

    @Override
    public void onBackPressed() {
        // Closing goes through the ad helper; if it throws, the screen still finishes and the
        // trace is printed, so a failing ad call does not block leaving.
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
        // Every findViewById below depends on this layout, so it has to be set first.
        setContentView(R.layout.activity_dialer_main);

        photophonedailer = (RelativeLayout) findViewById(R.id.photophonedailer);
        photocallmaker = (RelativeLayout) findViewById(R.id.photocallmaker);
        imgBack = (ImageView) findViewById(R.id.imgBack);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer),
                (RelativeLayout) findViewById(R.id.rlBanner));
        AllOnlySDKAds.OnlySdkProductNativeAds(this, (FrameLayout) findViewById(R.id.adsContainer2));
        AllCommonAds.ProductNativeAd(this, (FrameLayout) findViewById(R.id.adsContainer1));

        extraApp = (RecyclerView) findViewById(R.id.recyclerView_Trending);
        // Three columns, so seven hotlinks would fill rows of 3, 3 and 1.
        this.extraApp.setLayoutManager(new GridLayoutManager(this, 3));

        // The bottom section is shown only when cached hotlinks are available
        if (AppUtils.isOnline(this)) {
            // The list is a static field in AppUtils that is filled elsewhere. A null or empty
            // list hides the section just as being offline does, and GONE takes the space away as
            // well.
            ArrayList<AllHotlink> cachedList = AppUtils.hotlinkList;
            if (cachedList != null && !cachedList.isEmpty()) {
                AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer1));
                ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.VISIBLE);
                extraApp.setLayoutManager(new GridLayoutManager(this, 3));
                extraApp.setAdapter(new HotlinkAdapter(this, AppUtils.hotlinkList, false));
            } else {
                ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.GONE);
        }

        // The gift box button appears only when the stored flag reads on in any letter case, such
        // as ON or On. Otherwise it is INVISIBLE, which keeps its space in the layout, and it gets
        // no click listener.
        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);

            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(HomeBannerActivity.this, ActivityMore.class));
                }
            });

        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }

        // The three views get a press-down scale animation. The click listener is attached through
        // the animator, so taps on all three still reach handleClick.
        PushDownAnimList buttonAnimator = PushDownAnim.setPushDownAnimTo(photophonedailer, photocallmaker, imgBack);
        buttonAnimator.setScale(1, 8);
        buttonAnimator.setDurationPush(50);
        buttonAnimator.setDurationRelease(125);
        buttonAnimator.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        buttonAnimator.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        buttonAnimator.setOnClickListener(getClickListener());
    }
}
