/*
 * Shows a three-column grid of the apps in AppUtils.allApps, with a native ad and an animated skip
 * button that leads to StartActivity. The my_boolean_key extra decides whether an interstitial
 * shows on creation; the skip path passes true on to StartActivity and the back path passes false.
 * A scroll listener and the scrolledDown flag keep the button's slide animation from replaying
 * while scrolling continues in one direction.
 */
package com.melbetra.callername.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.melbetra.callername.R;

import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.HotlinkAdapter;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the promoted-apps grid with a floating skip button that slides out while scrolling down.
 */
public class SkipActivity extends AppCompatActivity {
    public RecyclerView listsRecycler;
    public Animation upAnimation;
    public Animation downAnimation;
    /**
     * True after the down animation has played; it flips only when the scroll direction changes,
     * so each direction plays its animation once.
     */
    public boolean scrolledDown = false;
    public HotlinkAdapter gridAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        // The interstitial is always loaded but shown only when the caller passed my_boolean_key
        // true.
        if(getIntent().getBooleanExtra("my_boolean_key",false)){
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        }

        AllCommonAds.NativeBanner(this, ((FrameLayout) findViewById(R.id.adsContainer)));
        RecyclerView list = findViewById(R.id.list);
        listsRecycler = findViewById(R.id.lists);
        RelativeLayout skipLayout = findViewById(R.id.imgSkip);

        upAnimation = AnimationUtils.loadAnimation(this, R.anim.up_anim);
        downAnimation = AnimationUtils.loadAnimation(this, R.anim.down_anim);

        skipLayout.startAnimation(upAnimation);

        Animation fading = AnimationUtils.loadAnimation(this, R.anim.fadeing);

        // Three-column grid over AppUtils.allApps, which is filled elsewhere.
        gridAdapter = new HotlinkAdapter(this, AppUtils.allApps, false);
        listsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        listsRecycler.setAdapter(gridAdapter);


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.horizontal_bounce);
        skipLayout.startAnimation(animation);

        findViewById(R.id.imgSkip).setOnClickListener(view -> onSkipClicked(view));
        listsRecycler.setHasFixedSize(true);
        listsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Slide the skip button out on scroll down and back in on scroll up
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical change since the last callback: positive scrolls down,
                // negative scrolls up, and zero is ignored.
                if (dy > 0) {
                    Log.i("RecyclerView scrolled: ", "scroll down!");
                    if (scrolledDown) return;
                    scrolledDown = true;
                    skipLayout.startAnimation(animation);
                    skipLayout.startAnimation(downAnimation);
                } else if (dy < 0) {
                    Log.i("RecyclerView scrolled: ", "scroll up!");
                    if (!scrolledDown) return;
                    scrolledDown = false;
                    skipLayout.startAnimation(animation);
                    skipLayout.startAnimation(upAnimation);
                }
            }
        });
    }

    private void onSkipClicked(View view) {
        // Skip opens StartActivity asking it to show an interstitial and finishes this screen, so
        // Back from there does not return here.
        startActivity(new Intent(this, StartActivity.class).putExtra("my_boolean_key",true));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Opens StartActivity without the interstitial; with CLEAR_TOP, if StartActivity is
        // already in the task, the activities above it, this one included, are closed.
        startActivity(new Intent(this, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("my_boolean_key",false));
    }
}
