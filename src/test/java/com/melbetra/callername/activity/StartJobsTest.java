/*
 * Runs the app's start path under Robolectric against a local server: the splash reading the
 * remote config and landing on home, the update dialog, and the custom flow page. It also covers
 * home's buttons, drawer and back dialog, the exit and thank-you screens, the skip and more-apps
 * lists, and the background data service. Before each test the shared app lists in AppUtils and
 * AppController are cleared and a fresh AppPrefrence is bound to the current application.
 * Navigation is read from started intents through started(), which turns each intent into a
 * comparable string.
 */
package com.melbetra.callername.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melbetra.callername.AppController;
import com.melbetra.callername.AppRunner;
import com.melbetra.callername.R;
import com.melbetra.callername.utills.AppDataApi;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.BgApiCallService;
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs A.1-A.7 and A.9: the start, the update dialog, home, skip, exit, thank-you, more apps, app data. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Created again in every test, so it always writes to the current test's application.
     */
    private AppPrefrence prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void clearLists() {
        prefs = new AppPrefrence(RuntimeEnvironment.getApplication());
        AppUtils.allApps.clear();
        AppUtils.hotlinkList.clear();
        AppController.getInstance().crossPlatformList.clear();
        AppController.getInstance().accountwiseAppList.clear();
    }

    private static ActivitySplash launch() {
        // Launched with MAIN and LAUNCHER, as the home screen would start it.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it consumed. The splash may take
        // up to 20000 ms before it starts StartActivity with my_boolean_key set to true.
        assertTrue(AppRunner.runUntil(() -> (next[0] = AppRunner.nextStarted()) != null, 20000));
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("my_boolean_key", false));
        return splash;
    }

    /** Puts the user's country in the block list, which opens the exit and thank-you screens. */
    private void userInBlockList() {
        // "india" is in the comma-separated block list, and both exit screens are on. The single
        // empty app gives ExitActivity's list one row.
        prefs.setBlockCountry("united states,india");
        prefs.setUSerCountry("india");
        prefs.setExit_Show("on");
        prefs.setThanku_Show("on");
        AppUtils.allApps.add(new AllHotlink());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is never true, so this waits 300 ms, giving work posted after the click
        // time to start its screen.
        AppRunner.runUntil(() -> false, 300);
    }

    /** The next started screen's short class name, or the action and data of an intent for another app. */
    private static String started() {
        Intent intent = AppRunner.nextStarted();
        // Returns null when nothing was started, so tests can assert that a step opened no screen.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void launchStoresTheServerConfigAndLandsOnHome() {
        Activity splash = launch();
        assertTrue(splash.isFinishing());
        // The base URL, ad flags, block list and interstitial id all come from the server's config
        // answer.
        assertEquals("http://127.0.0.1:8089/", prefs.get_BASE_URL());
        assertEquals("on", prefs.getAds_On_Off());
        assertEquals("on", prefs.getGiftbox_Show());
        assertEquals("united states,united kingdom", prefs.getBlockCountry());
        assertFalse(prefs.getAM_INTERTITIAL().isEmpty());
        // hotlinks, cross-platform and account-wise apps in one list; the hotlinks are AppUtils' own
        assertEquals(5, AppUtils.allApps.size());
        // AppUtils and AppController hold the same hotlink list object, not two copies.
        assertSame(AppUtils.hotlinkList, AppController.getInstance().hotlinkList);
        assertEquals(3, AppUtils.hotlinkList.size());
        // the country lookup answers India, which is not in the list: the other countries' counts
        assertTrue(AppRunner.runUntil(() -> "india".equals(prefs.getUSerCountry()), 5000));
        assertEquals(3, prefs.getFront_cnt());
    }

    @Test
    public void aConfigAnswerWithoutItsDataStillLandsOnHome() {
        prefs.set_BASE_URL("http://127.0.0.1:8089/");
        // The endpoint points at a path with no data; even so, the splash still reaches
        // StartActivity.
        prefs.set_ENDPOINT("api/missing");
        Robolectric.buildActivity(ActivitySplash.class).setup();
        String[] next = new String[1];
        assertTrue(AppRunner.runUntil(() -> (next[0] = started()) != null, 20000));
        assertEquals(".activity.StartActivity", next[0]);
    }

    @Test
    public void updateDialogDownloadOpensTheStoreAndCloseGoesOn() {
        ActivitySplash splash = launch();
        // With "true", "false" the dialog shows Download and a close button; with "false", "true"
        // the close button is hidden and the label reads Download Now.
        splash.showUpdateDialog("true", "false");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Download", ((TextView) dialog.findViewById(R.id.txtupdate)).getText().toString());
        dialog.findViewById(R.id.txtupdate).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.melbetra.callername", started());
        // Download opens the store page but leaves the dialog up.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtClosed).performClick();
        assertFalse(dialog.isShowing());
        String[] next = new String[1];
        // Closing the dialog lets the splash go on to home.
        assertTrue(AppRunner.runUntil(() -> (next[0] = started()) != null, 10000));
        assertEquals(".activity.StartActivity", next[0]);

        splash.showUpdateDialog("false", "true");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.txtClosed).getVisibility());
        assertEquals("Download Now", ((TextView) dialog.findViewById(R.id.txtupdate)).getText().toString());
    }

    @Test
    public void customFlowOpensTheConfigPageInPlaceOfTheScreens() {
        prefs.setCURL("http://127.0.0.1:8089/custom.html");
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The custom URL opens as ACTION_VIEW, and the activity passed in is finished.
        AppController.openCustomFlow(splash);
        assertEquals("android.intent.action.VIEW http://127.0.0.1:8089/custom.html", started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsDrawerAndBackDialog() throws Exception {
        // Calling start() here gives this test the server's address; the privacy link below is
        // built from that base.
        prefs.set_BASE_URL(StubServer.address(StubServer.start()) + "/");
        prefs.setGiftbox_Show("on");
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(home, R.id.btnAllOption);
        assertEquals(".activity.ActivityAllOption", started());
        click(home, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER + " null", started());
        click(home, R.id.btnRate);
        assertEquals("android.intent.action.VIEW market://details?id=com.melbetra.callername", started());
        click(home, R.id.btnPrivacy);
        assertEquals("android.intent.action.VIEW " + prefs.get_BASE_URL() + "privacy_policy.html", started());
        click(home, R.id.moread);
        assertEquals(".activity.ActivityMore", started());

        // The drawer has eight entries, and entry 6 opens ActivityMore.
        assertEquals(8, home.drawerBinding.leftDrawer.getAdapter().getCount());
        home.drawerBinding.leftDrawer.performItemClick(null, 6, 6);
        assertEquals(".activity.ActivityMore", started());

        // back with the user's country outside the list: the exit dialog; No keeps the screen
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Outside the block list, the exit dialog hides txt_rate. No dismisses it; Yes finishes
        // home and starts nothing.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.txt_rate).getVisibility());
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertTrue(home.isFinishing());
        assertNull(started());
    }

    @Test
    public void inTheBlockListBackLeadsToExitAndYesToThankYou() {
        userInBlockList();
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Inside the block list, back goes straight to ExitActivity. The dialog's Yes then opens
        // the thank-you screen and finishes home.
        home.onBackPressed();
        assertEquals(".activity.ExitActivity", started());
        home.showExitDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertEquals(".activity.ActivityThankYou", started());
        assertTrue(home.isFinishing());
    }

    @Test
    public void skipShowsTheAppsAndSkipsToHome() {
        AppUtils.allApps.add(new AllHotlink());
        AppUtils.allApps.add(new AllHotlink());
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // Both added apps appear, so the skip list is fed from AppUtils.allApps.
        assertEquals(2, ((RecyclerView) skip.findViewById(R.id.lists)).getAdapter().getItemCount());
        click(skip, R.id.imgSkip);
        Intent next = AppRunner.nextStarted();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("my_boolean_key", false));
        assertTrue(skip.isFinishing());
    }

    @Test
    public void exitScreenHomeAndBackDialog() {
        userInBlockList();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The one app added by userInBlockList.
        assertEquals(1, ((RecyclerView) exit.findViewById(R.id.list)).getAdapter().getItemCount());
        click(exit, R.id.ivHome);
        assertEquals(".activity.StartActivity", started());
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_no).performClick();
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        // Here txt_rate leads to StartActivity instead of rating.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
        assertEquals(".activity.StartActivity", started());
        // With thank-you off, Yes only finishes the exit screen.
        prefs.setThanku_Show("off");
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(started());
    }

    @Test
    public void thankYouButtons() {
        ActivityThankYou thanks = Robolectric.buildActivity(ActivityThankYou.class).setup().get();
        click(thanks, R.id.llMore);
        assertEquals(".activity.ActivityMore", started());
        click(thanks, R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER + " null", started());
        click(thanks, R.id.llRate);
        assertEquals("android.intent.action.VIEW market://details?id=com.melbetra.callername", started());
        // txt_no returns home and finishes; the first activity is then finished, so a new one is
        // built to test txt_yes.
        click(thanks, R.id.txt_no);
        assertEquals(".activity.StartActivity", started());
        assertTrue(thanks.isFinishing());
        thanks = Robolectric.buildActivity(ActivityThankYou.class).setup().get();
        click(thanks, R.id.txt_yes);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void moreAppsListsThePromotedAppsAndOpensTheirStorePage() {
        // Gson maps the JSON keys AppName and PackageName onto AllHotlink.
        AppUtils.allApps.add(new Gson().fromJson("{\"AppName\":\"Maps\",\"PackageName\":\"com.example.maps\"}", AllHotlink.class));
        ActivityMore more = Robolectric.buildActivity(ActivityMore.class).setup().get();
        RecyclerView list = more.findViewById(R.id.moreAppsList);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertTrue(AppRunner.texts(row).contains("Maps"));
        row.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.example.maps", started());
    }

    @Test
    public void appDataServiceFetchesTheListsFromTheFirstLaunchOn() throws Exception {
        // Nothing starts the fetch before the splash has the base URL.
        assertNull(AppRunner.startNextService());
        // Runs twice to show that a later launch queues BgApiCallService and fills AppDataApi's
        // lists again, not only the first launch.
        for (int run = 0; run < 2; run++) {
            launch();
            assertTrue(AppRunner.startNextService() instanceof BgApiCallService);
            assertTrue(AppRunner.runUntil(() -> !AppDataApi.hotlinkAppList.isEmpty(), 10000));
            assertFalse(AppDataApi.allAppList.isEmpty());
        }
        // The ads flag is taken from the fetched data.
        assertEquals("on", AppDataApi.adsShowFlag);
    }
}
