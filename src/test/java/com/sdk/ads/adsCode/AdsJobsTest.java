/*
 * Exercises the ad places the screens call (AllCommonAds, AllOnlySDKAds, AllAdsKeyPlace, and the
 * dialog and full-screen ad classes) on a bare AppCompatActivity whose content is an empty
 * FrameLayout. Before each test, configure copies the stub server's config into AppPrefrence and
 * resets the static counters and flags those classes keep, so results do not depend on test order.
 * Each place is a fresh FrameLayout added to the content view. settle then runs the looper so the
 * Google loads answer with no fill and the house-ad fallbacks fill the place. AdsRulesTest reuses
 * screen, configure, place, settle and shown.
 */
package com.sdk.ads.adsCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melbetra.callername.AppRunner;
import com.melbetra.callername.activity.ActivityMore;
import com.melbetra.callername.activity.SkipActivity;
import com.melbetra.callername.activity.StartActivity;
import com.sdk.ads.R;
import com.sdk.ads.SDKInitForServerData;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.ads.SdkDialogAdsDesign;
import com.sdk.ads.interstitialAds.InterstitialAdsWithRedirectAds;
import com.sdk.ads.interstitialAds.NewSDKFullScreenAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.CountryWise;
import com.sdk.ads.sdkData.JsonData;
import com.sdk.ads.sdkData.SdkMainModel;
import com.sdk.ads.sdkmodels.DialogueAd;
import com.sdk.ads.sdkmodels.InterstitialAd;
import com.sdk.ads.sdkmodels.ProductAdapterAd;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** The ad places as the screens call them, on a plain screen, with the server config's ads data. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /**
     * Set fresh before every test by setUp; place() adds its containers to this screen.
     */
    AppCompatActivity activity;
    /**
     * The preferences configure wrote; tests override single settings on it before calling a
     * place.
     */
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
        // The screen must exist first because configure uses it as the context for AppPrefrence
        // and SDKInitForServerData.
        activity = screen();
        prefs = configure(activity);
    }

    static AppCompatActivity screen() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gives android.R.id.content a ViewGroup child, so place can always find the content view
        // and add to it.
        screen.setContentView(new FrameLayout(screen));
        return screen;
    }

    /** Stores the ad settings of the served config as the splash does, and starts every rotation afresh. */
    static AppPrefrence configure(AppCompatActivity screen) throws IOException {
        // The result of StubServer.start() is turned into an address that replaces every ${server}
        // token. The config's URLs then point at the running stub.
        String json = Files.readString(StubServer.DATA.resolve("config/com.melbetra.callername.json")).replace("${server}", StubServer.address(StubServer.start()));
        SdkMainModel config = new Gson().fromJson(json, SdkMainModel.class);
        JsonData data = config.getJsonData();
        CountryWise country = data.getCountryWise();
        AppPrefrence prefs = new AppPrefrence(screen);
        prefs.setAds_On_Off(config.getAdsShowFlag());
        prefs.setAM_FB_Priority(data.getAMFBPriority());
        prefs.setBanner_Show(data.getBanner_Show());
        prefs.setAM_ADAPTIVE_BANNER(data.getAM_ADAPTIVE_BANNER());
        prefs.setAM_INTERTITIAL(data.getAmInterstitial());
        prefs.setAM_BETA(data.getAmBeta());
        prefs.setAM_NATIVE_BIG_HOME(data.getAmNative());
        prefs.setAM_RECT_BIG_HOME(data.getAmRectangle());
        prefs.setAM_NATIVE_BANNER_HOME(data.getAmNativeBanner());
        prefs.setSplash_Priority(data.getSplashPriority());
        prefs.setBackPress_Priority(data.getBackPressPriority());
        prefs.setSDK_Show(country.getCountrySDKShow());
        prefs.setSkip_Show(country.getCountrySkipShow());
        prefs.setGiftbox_Show(country.getCountryGiftboxShow());
        // The blocked-country list is stored lowercased, the same case as the user country set on
        // the next line.
        prefs.setBlockCountry(country.getCountries().toLowerCase());
        prefs.setUSerCountry("united states");
        prefs.setFront_cnt(country.getFrontCntCountries());
        prefs.setBack_cnt(country.getBackCntCountries());
        // Built only for its side effects; eachVideoInterstitialPlaysItsOwnVideo reads the ads it
        // set up through the static SDKInitForServerData.adsNew.
        new SDKInitForServerData(screen, config.getAds(), "com.melbetra.callername");
        // These are statics and outlive a test within the JVM. Putting every counter and load flag
        // back to its start value keeps, for example, one test's back presses from shifting
        // another test's count.
        AllAdsKeyPlace.Strcheckad = "StrClosed";
        AllAdsKeyPlace.FrontshowadsCounter = AllAdsKeyPlace.intertitialCounter = AllAdsKeyPlace.betaCounter = AllAdsKeyPlace.sdkCounter = AllAdsKeyPlace.alternetCounter = 0;
        AllPriorityBetaAdsGroupTwo.FBCreateLoadedFlag = AllPriorityBetaAdsGroupTwo.FBCreateRequestFlag = false;
        AllPriorityBetaAds1GroupTwo.FBCreateLoadedFlag1 = AllPriorityBetaAds1GroupTwo.FBCreateRequestFlag1 = false;
        AllInterstitialAdsPriorityGroupTwo.GROUP.FBCreateLoadedFlag = AllInterstitialAdsPriority1GroupTwo.GROUP.FBCreateLoadedFlag = false;
        SdkCommonPlace.closeFlag = false;
        return prefs;
    }

    ViewGroup place() {
        return place(activity);
    }

    static ViewGroup place(AppCompatActivity screen) {
        FrameLayout place = new FrameLayout(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(place);
        return place;
    }

    /** The view a place shows: its only child. */
    static View shown(ViewGroup place) {
        // Fails if the place got no view or several. A place must hold exactly one ad view, even
        // after repeated calls.
        assertEquals(1, place.getChildCount());
        return place.getChildAt(0);
    }

    /** Lets the Google requests answer (no fill) and the fallbacks run. */
    static void settle() {
        // The condition is never true, so runUntil simply runs the looper for the whole 500 bound;
        // its result is ignored.
        AppRunner.runUntil(() -> false, 500);
    }

    @Test
    public void placesShowTheHouseAds() {
        // All four places are added before any call, so each ad lands in its own container.
        ViewGroup banner = place(), nativeAd = place(), nativeBanner = place(), product = place();
        AllCommonAds.BannerAds(activity, banner);
        // The extra place() is passed as the second container. It is added to the screen but never
        // checked.
        AllCommonAds.NativeAd(activity, nativeAd, place());
        AllCommonAds.NativeBanner(activity, nativeBanner);
        AllOnlySDKAds.OnlySdkProductNativeAds(activity, product);
        settle();
        assertNotNull(shown(banner).findViewById(R.id.LLMainContint));
        // (?s) lets .* cross line breaks. The native card's texts must start with one of the two
        // house titles on a line of its own.
        assertTrue(AppRunner.texts(shown(nativeAd)).matches("(?s)(Torch Light|Quick Notes)\n.*"));
        assertNotNull(shown(nativeBanner).findViewById(R.id.LLMainContint));
        // The product place holds a RecyclerView whose adapter has three items.
        assertEquals(3, ((RecyclerView) shown(product)).getAdapter().getItemCount());
    }

    @Test
    public void placesShowThePlaceholderWhenAdsAreOff() {
        // Both switches are turned off, so neither the Google path nor the house ads apply.
        prefs.setAds_On_Off("off");
        prefs.setSDK_Show("off");
        ViewGroup banner = place(), nativeAd = place(), nativeBanner = place(), product = place();
        AllCommonAds.BannerAds(activity, banner);
        AllCommonAds.NativeAd(activity, nativeAd, place());
        AllCommonAds.NativeBanner(activity, nativeBanner);
        AllOnlySDKAds.OnlySdkProductNativeAds(activity, product);
        settle();
        // The banner place is left empty, while the three native-style places get the shimmer
        // placeholder.
        assertEquals(0, banner.getChildCount());
        for (ViewGroup place : new ViewGroup[]{nativeAd, nativeBanner, product}) {
            assertNotNull(shown(place).findViewById(R.id.shimmer_view_container));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productRowOpensItsOwnAdAfterAnAdIsInsertedBeforeIt() throws ReflectiveOperationException {
        for (int design = 0; design < 3; design++) {
            ViewGroup place = place();
            AllOnlySDKAds.OnlySdkProductNativeAds(activity, place);
            RecyclerView row = (RecyclerView) shown(place);
            settle();
            RecyclerView.Adapter<?> adapter = row.getAdapter();
            // Reaches the adapter's public arrayList field by reflection and puts a new ad at
            // position 0. The row's first ad moves to position 1.
            List<ProductAdapterAd> ads = (List<ProductAdapterAd>) adapter.getClass().getField("arrayList").get(adapter);
            ads.add(0, new Gson().fromJson("{\"RedirectURL1\": \"https://example.com/other\"}", ProductAdapterAd.class));
            // Only an insertion is signalled, so the existing holder is moved to position 1 rather
            // than rebound from scratch. Its click must then open the ad now at that position, not
            // the new one.
            adapter.notifyItemRangeInserted(0, 1);
            settle();
            row.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
            // The page that opens ends in /custom.html, not the inserted ad's other URL.
            assertTrue(AppRunner.nextStarted().getDataString().endsWith("/custom.html"));
        }
    }

    /** Shows a full-screen interstitial and gives the video it plays. */
    static String played(Dialog ad) {
        ad.show();
        // show must come first so the dialog's views exist; the Robolectric shadow then gives the
        // path the VideoView was handed.
        return shadowOf((VideoView) ad.findViewById(R.id.videoView1)).getVideoPath();
    }

    @Test
    public void eachVideoInterstitialPlaysItsOwnVideo() {
        // Index 1 of the served interstitials is the video ad this test clones.
        InterstitialAd video = SDKInitForServerData.adsNew.getInterstitialAds().get(1);
        // Copies the ad by a JSON round trip, swapping the video file name and lowercasing the
        // quoted "Video" value. The two ads then differ only there.
        InterstitialAd other = new Gson().fromJson(new Gson().toJson(video).replace("ad_video", "other_video").replace("\"Video\"", "\"video\""), InterstitialAd.class);
        Dialog[][] pairs = {
                {new NewSDKFullScreenAds(activity, R.style.fulldialog, video), new NewSDKFullScreenAds(activity, R.style.fulldialog, other)},
                {new InterstitialAdsWithRedirectAds(activity, R.style.fulldialog, video), new InterstitialAdsWithRedirectAds(activity, R.style.fulldialog, other)}};
        // Each pair holds two instances of one dialog class. The second must play its own file,
        // not the one the first set.
        for (Dialog[] ads : pairs) {
            assertTrue(played(ads[0]).endsWith("/ad_video.mp4"));
            assertTrue(played(ads[1]).endsWith("/other_video.mp4"));
        }
    }

    @Test
    public void dialogAdWhoseSetupFailsCanStillBeClosed() {
        // SkipAfter holds a word where a number belongs; both dialog designs are given this same
        // ad.
        DialogueAd ad = new Gson().fromJson("{\"SkipAfter\": \"soon\"}", DialogueAd.class);
        new SdkDialogAdsDesign().DialogNativeAds(activity, R.drawable.sdk_placeholder, ad);
        // Captured before the second call, which replaces it as the latest dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        new SdkDialogAdsDesign().DialogNativeAdsLottie(activity, ad);
        for (Dialog dialog : new Dialog[]{shown, ShadowDialog.getLatestDialog()}) {
            dialog.onBackPressed();
            // Back press alone must close each dialog, whatever state its setup left.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void interstitialOnCreateShowsTheHouseInterstitial() {
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof NewSDKFullScreenAds);
        assertTrue(ad.isShowing());
        // Strcheckad moves from StrClosed, set in configure, to StrOpen while the ad shows.
        assertEquals("StrOpen", AllAdsKeyPlace.Strcheckad);
    }

    @Test
    public void interstitialListenerRunsWhenTheAdCloses() {
        boolean[] closed = {false};
        AllAdsKeyPlace.ShowInterstitialAdsWithListener(activity, () -> closed[0] = true);
        Dialog ad = ShadowDialog.getLatestDialog();
        for (int video : new int[]{R.id.videoView, R.id.videoView1}) {
            // Both video views get a duration of 3000 so playback has a known length. The close
            // button then appears within the 6000 wait.
            shadowOf((VideoView) ad.findViewById(video)).setDuration(3000);
        }
        View close = ad.findViewById(R.id.ImgClose);
        close.performClick();
        // The first click comes before the close button is shown, so the listener must not run
        // yet.
        assertFalse("closes only after the countdown", closed[0]);
        assertTrue(AppRunner.runUntil(() -> close.getVisibility() == View.VISIBLE, 6000));
        close.performClick();
        assertTrue(AppRunner.runUntil(() -> !ad.isShowing(), 1000));
        assertTrue(closed[0]);
        // Closing puts Strcheckad back to StrClosed, the value the next ad place expects.
        assertEquals("StrClosed", AllAdsKeyPlace.Strcheckad);
    }

    @Test
    public void backPressShowsTheHouseBackAdThenFinishes() {
        // A back count of 1 makes this very press eligible for the back ad.
        prefs.setBack_cnt(1);
        // Starts the back-ad loads; settle lets them fail, so the house back ad is what shows.
        AllAdsKeyPlace.LoadSplashBetaAds(activity);
        settle();
        AllAdsKeyPlace.CloseActivityWithAds(activity, "True");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        // The screen stays open while the ad shows and only starts finishing after closeCard is
        // clicked.
        assertFalse(activity.isFinishing());
        ad.findViewById(R.id.closeCard).performClick();
        assertFalse(ad.isShowing());
        assertTrue(AppRunner.runUntil(activity::isFinishing, 1000));
    }

    @Test
    public void giftOpensTheDialogAdAndItsStorePage() {
        ViewGroup gift = place();
        AllOnlySDKAds.SdkDialogAds(activity, gift, R.drawable.sdk_placeholder, ActivityMore.class);
        // Clicking the gift place opens the dialog ad.
        gift.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.NativeAdsInterstitalLayout).performClick();
        assertFalse(ad.isShowing());
        // Clicking the ad body closes the dialog and starts a store intent for the ad's package.
        assertEquals("market://details?id=com.example.torch", AppRunner.nextStarted().getDataString());
    }

    @Test
    public void splashPicksTheSkipScreenAndPassesTheKey() {
        prefs.setSkip_Show("on");
        // With skip on, the skip screen is chosen over the start screen, and the final true is
        // passed on as my_boolean_key.
        AllAdsKeyPlace.SplashChangeActivityWithAds(activity, SkipActivity.class, StartActivity.class, 3, "True", true);
        Intent[] next = {null};
        // The array lets the lambda keep the intent it found, so the assertions below can read it.
        assertTrue(AppRunner.runUntil(() -> (next[0] = AppRunner.nextStarted()) != null, 8000));
        assertEquals(SkipActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("my_boolean_key", false));
        // The splash screen finishes once it has handed over to the next screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appOpenAdIsAskedForOnComingToTheForeground() {
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the test drives it
        // directly. Stop then start stands for the app leaving and returning to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Clearing the log here means only messages from the ON_START onward are searched.
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        settle();
        // The app-open path logs that no ad was loaded. It shows no dialog and leaves the current
        // screen running.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("Ads Not Loaded")));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
