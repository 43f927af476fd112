/*
 * Checks the rules the ad places follow: the front and back counters, the back-press, splash and
 * banner priority settings, and the off switches. It reuses AdsJobsTest's screen, configure,
 * place, settle and shown, so every test starts from the served config with reset statics. Two
 * tests swap Google's InterstitialAd, AppOpenAd and AdView for Robolectric shadows declared at the
 * end. These fill loads from the static queues interstitials and openAds in turn, and record each
 * shown full-screen ad in shown.
 */
package com.sdk.ads.adsCode;

import static com.sdk.ads.adsCode.AdsJobsTest.place;
import static com.sdk.ads.adsCode.AdsJobsTest.screen;
import static com.sdk.ads.adsCode.AdsJobsTest.settle;
import static com.sdk.ads.adsCode.AdsJobsTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melbetra.callername.AppRunner;
import com.melbetra.callername.activity.SkipActivity;
import com.melbetra.callername.activity.StartActivity;
import com.sdk.ads.R;
import com.sdk.ads.sdkData.AppPrefrence;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The counters and priority switches the ad places rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
    /**
     * A fresh screen per test; tests that need another finishing screen build it with screen().
     */
    AppCompatActivity activity;
    AppPrefrence prefs;

    @BeforeClass
    public static void startServer() throws IOException {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void setUp() throws IOException {
        activity = screen();
        // Same setup as AdsJobsTest, so these rules are checked against the served config.
        prefs = AdsJobsTest.configure(activity);
    }

    @Test
    public void frontCountShowsEveryNthInterstitial() {
        // A front count of 0 shows no interstitial at all.
        prefs.setFront_cnt(0);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
        assertNull(ShadowDialog.getLatestDialog());
        prefs.setFront_cnt(3);
        int[] shown = new int[4];
        for (int i = 0; i < shown.length; i++) {
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
            shown[i] = ShadowDialog.getShownDialogs().size();
        }
        // With a count of 3, getShownDialogs totals every dialog shown so far. Call one shows an
        // ad (1), calls two and three add none (1, 1), and call four shows the next (2).
        assertArrayEquals(new int[]{1, 1, 1, 2}, shown);
    }

    @Test
    public void backCountShowsTheBackAdEveryNthPress() {
        // With a back count of 2, the first press finishes at once with no ad, and the second
        // shows the back ad and keeps the screen open.
        prefs.setBack_cnt(2);
        AllAdsKeyPlace.CloseActivityWithAds(activity, "True");
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // A new screen is needed because the first one is already finishing.
        AppCompatActivity second = screen();
        AllAdsKeyPlace.CloseActivityWithAds(second, "True");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void backPressPriorityPicksThePath() {
        prefs.setBack_cnt(1);
        // "beta": the beta unit, then the interstitial unit fail; the house back ad stands in.
        prefs.setBackPress_Priority("beta");
        AllAdsKeyPlace.LoadSplashBetaAds(activity);
        settle();
        AllAdsKeyPlace.CloseActivityWithAds(activity, "True");
        Dialog beta = ShadowDialog.getLatestDialog();
        assertTrue(beta.isShowing());
        // The other group's turn: its units fail as well, and its house back ad stands in too.
        settle();
        // A new screen, because the first stays open behind the beta dialog.
        AllAdsKeyPlace.CloseActivityWithAds(screen(), "True");
        assertTrue(ShadowDialog.getLatestDialog() != beta && ShadowDialog.getLatestDialog().isShowing());
        // "SDK": the house back ad at once; the screen finishes when it closes.
        prefs.setBackPress_Priority("SDK");
        AppCompatActivity sdk = screen();
        AllAdsKeyPlace.CloseActivityWithAds(sdk, "True");
        Dialog ad = ShadowDialog.getLatestDialog();
        // A dialog other than beta shows that the SDK path built its own house back ad.
        assertTrue(ad != beta && ad.isShowing());
        assertFalse(sdk.isFinishing());
        ad.findViewById(R.id.closeCard).performClick();
        assertTrue(AppRunner.runUntil(sdk::isFinishing, 1000));
        // Any other value: no ad, the screen finishes.
        prefs.setBackPress_Priority("none");
        AppCompatActivity other = screen();
        AllAdsKeyPlace.CloseActivityWithAds(other, "True");
        // The latest dialog is still the previous one, so this press showed nothing new.
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(other.isFinishing());
    }

    @Test
    public void amPriorityTriesTheGoogleBannerFirst() {
        ViewGroup am = place(activity), other = place(activity);
        AllCommonAds.BannerAds(activity, am);
        // Under the default Google priority nothing is added straight away. The house banner
        // appears only after settle lets the Google banner fail.
        assertEquals(0, am.getChildCount());
        settle();
        assertNotNull(shown(am).findViewById(R.id.LLMainContint));
        prefs.setAM_FB_Priority("FB");
        AllCommonAds.BannerAds(activity, other);
        // With FB priority the house banner is there without settling.
        assertNotNull(shown(other).findViewById(R.id.LLMainContint));
    }

    @Test
    public void sdkShowOffKeepsTheNativePlaceholderButNotTheBanner() {
        prefs.setSDK_Show("off");
        ViewGroup nativeAd = place(activity), banner = place(activity);
        AllCommonAds.NativeAd(activity, nativeAd, place(activity));
        AllCommonAds.BannerAds(activity, banner);
        settle();
        assertNotNull(shown(nativeAd).findViewById(R.id.shimmer_view_container));
        // The native place still shows its shimmer placeholder with SDK_Show off, while the banner
        // place still fills with the house banner.
        assertNotNull(shown(banner).findViewById(R.id.LLMainContint));
    }

    @Test
    public void splashWaitsOutItsAdThenGoesHome() {
        prefs.setSplash_Priority("beta");
        // Count 0 and beta splash priority; the next screen must not start before the splash wait
        // ends.
        AllAdsKeyPlace.SplashChangeActivityWithAds(activity, SkipActivity.class, StartActivity.class, 0, "True", true);
        AppRunner.runUntil(() -> false, 5500);
        // Nothing has started after 5500 of looper time, and the start comes within the next 1000,
        // which pins the wait between the two.
        assertNull(AppRunner.nextStarted());
        Intent[] next = {null};
        assertTrue(AppRunner.runUntil(() -> (next[0] = AppRunner.nextStarted()) != null, 1000));
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
        // The start screen is chosen, and the final true still reaches the next screen as
        // my_boolean_key.
        assertTrue(next[0].getBooleanExtra("my_boolean_key", false));
    }

    @Test
    public void adsOffLetsEveryCallerGoOnAtOnce() {
        prefs.setAds_On_Off("off");
        prefs.setSkip_Show("on");
        boolean[] closed = {false};
        AllAdsKeyPlace.ShowInterstitialAdsWithListener(activity, () -> closed[0] = true);
        // With ads off the listener runs before the call returns, with no wait.
        assertTrue(closed[0]);
        AllAdsKeyPlace.SplashChangeActivityWithAds(activity, SkipActivity.class, StartActivity.class, 3, "True", true);
        Intent[] next = {null};
        assertTrue(AppRunner.runUntil(() -> (next[0] = AppRunner.nextStarted()) != null, 2500));
        assertEquals(SkipActivity.class.getName(), next[0].getComponent().getClassName());
        // The default of true means this false shows the key was passed explicitly as false when
        // ads are off.
        assertFalse(next[0].getBooleanExtra("my_boolean_key", true));
        AppCompatActivity back = screen();
        AllAdsKeyPlace.CloseActivityWithAds(back, "True");
        // The back press finishes the screen at once and shows no dialog.
        assertTrue(back.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsOffPlaceholderReplacesWhatThePlaceHeld() {
        prefs.setAds_On_Off("off");
        ViewGroup nativeAd = place(activity), withSlot = place(activity), banner = place(activity);
        // Each place is filled twice. shown demands a single child, so the second placeholder must
        // replace the first rather than pile up.
        for (int i = 0; i < 2; i++) {
            AllOnlySDKAds.sdkNative(activity, nativeAd);
            AllOnlySDKAds.sdkNative(activity, withSlot, place(activity));
            AllOnlySDKAds.sdkNativeBanner(activity, banner, place(activity));
        }
        for (ViewGroup place : new ViewGroup[]{nativeAd, withSlot, banner}) {
            assertNotNull(shown(place).findViewById(R.id.shimmer_view_container));
        }
    }

    @Test
    @Config(shadows = {FillingInterstitialAd.class, FillingAppOpenAd.class, RefreshingAdView.class})
    public void aRefreshedGoogleBannerMovesIntoTheNewCard() {
        ViewGroup nativeAd = place(activity), nativeBanner = place(activity), product = place(activity);
        AllCommonAds.NativeAd(activity, nativeAd);
        AllCommonAds.NativeBanner(activity, nativeBanner);
        AllCommonAds.ProductNativeAd(activity, product);
        settle();
        // RefreshingAdView calls onAdLoaded twice. The AdView must end up inside the card made by
        // the latest call, not left in the first one.
        assertTrue(((ViewGroup) shown(nativeAd).findViewById(R.id.rectangleContainer)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) shown(nativeBanner).findViewById(R.id.largeBannerContainer)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) shown(product).findViewById(R.id.rectangleContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    @Config(shadows = {FillingInterstitialAd.class, FillingAppOpenAd.class, RefreshingAdView.class})
    public void aShownInterstitialMakesWayForTheNextAd() {
        // Every back press may show an ad, and the interstitial path is taken first.
        prefs.setBack_cnt(1);
        prefs.setBackPress_Priority("inter");
        Interstitial first = new Interstitial(), second = new Interstitial();
        OpenAd third = new OpenAd(), fourth = new OpenAd();
        // Two interstitials are queued before the loads start, so the first two loads take them.
        interstitials.addAll(List.of(first, second));
        AllAdsKeyPlace.LoadSplashBetaAds(activity);
        // The interstitial unit has no more; the two groups' next loads fall back to open ads.
        openAds.addAll(List.of(third, fourth));
        // Four presses on four new screens. Each ad shows and is dismissed at once, so each screen
        // finishes in the same call.
        for (int i = 0; i < 4; i++) {
            settle();
            AppCompatActivity back = screen();
            AllAdsKeyPlace.CloseActivityWithAds(back, "True");
            assertTrue(back.isFinishing());
        }
        // Each ad is shown once, in load order, and is never shown again after being dismissed.
        assertEquals(List.of(first, second, third, fourth), shown);
    }

    /** Test-only Google answers: the queued ads fill the loads in turn, then no fill. */
    static final Deque<InterstitialAd> interstitials = new ArrayDeque<>();
    static final Deque<AppOpenAd> openAds = new ArrayDeque<>();
    /** Every full-screen ad shown, in order. */
    static final List<Object> shown = new ArrayList<>();

    /**
     * FIFO over the queue: an empty queue answers through LoadAdError.postNoFill on the failure
     * callback, otherwise the head is taken off and given to onAdLoaded.
     */
    static <T> void answer(Deque<T> ads, AdLoadCallback<T> callback) {
        if (ads.isEmpty()) {
            LoadAdError.postNoFill(callback::onAdFailedToLoad);
        } else {
            callback.onAdLoaded(ads.poll());
        }
    }

    @Implements(InterstitialAd.class)
    public static class FillingInterstitialAd {
        /**
         * Replaces the static load; the unit and request are ignored, and only the queue decides
         * the answer.
         */
        @Implementation
        protected static void load(Context context, String unit, AdRequest request, InterstitialAdLoadCallback callback) {
            answer(interstitials, callback);
        }
    }

    @Implements(AppOpenAd.class)
    public static class FillingAppOpenAd {
        @Implementation
        protected static void load(Context context, String unit, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
            answer(openAds, callback);
        }
    }

    /** A banner that loads and then refreshes: its listener hears onAdLoaded twice. */
    @Implements(AdView.class)
    public static class RefreshingAdView extends ShadowViewGroup {
        /**
         * The AdView this shadow stands behind, whose listener the posted task calls.
         */
        @RealObject
        AdView adView;

        @Implementation
        protected void loadAd(AdRequest request) {
            // Posted to the main looper so the listener hears the load after loadAd returns. The
            // listener is read from the private adListener field by reflection.
            new Handler(Looper.getMainLooper()).post(() -> {
                AdListener listener = ReflectionHelpers.getField(adView, "adListener");
                listener.onAdLoaded();
                listener.onAdLoaded();
            });
        }
    }

    /** Full-screen ads that show and are closed at once. */
    static class Interstitial extends InterstitialAd {
        /**
         * Kept so show can call back as a real ad would; show needs it set first.
         */
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown.add(this);
            // Shows and dismisses within the same call, after recording the ad in shown.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    /**
     * The same instant show-and-dismiss for app open ads, recorded in the shared shown list.
     */
    static class OpenAd extends AppOpenAd {
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown.add(this);
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
