/*
 * Drives the Caller Info hub under Robolectric against a local HTTP server that serves a theme
 * document, media files and a privacy page. The server starts once per class, and its root and the
 * themes/live/ prefix are kept in static fields. Around every test, the shared AppUtils lists and
 * selected position are reset and the base URL preference is written. Each test opens the hub with
 * openHub, which waits until the previews are bound, then reads started intents, dialogs, toasts
 * and shadow state. Together the tests check navigation, video previews, the first-run permission
 * chain and the rules behind it.
 */
package com.melbetra.callername.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melbetra.callername.AppRunner;
import com.melbetra.callername.R;
import com.melbetra.callername.CallerScreen.Theme;
import com.melbetra.callername.CallerScreen.Utils.Preference;
import com.melbetra.callername.utills.AppUtils;
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** B.10: the Caller Info hub (ActivityAllOption), run against the stub server's theme document. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAllOptionTest {
    /**
     * The exact permissions, in this order, that the hub must request; assertArrayEquals compares
     * element by element, so reordering breaks the permission tests. permissionGateNeedsAllTen
     * grants Arrays.copyOf(TEN, 9), which leaves out only ACCESS_COARSE_LOCATION, the last entry.
     */
    private static final String[] TEN = {CAMERA, READ_CONTACTS, WRITE_CONTACTS, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,
            CALL_PHONE, READ_PHONE_STATE, MODIFY_AUDIO_SETTINGS, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    /**
     * Server root with a trailing slash, so expected URLs such as base + "privacy_policy.html"
     * need no separator.
     */
    private static String base;
    /**
     * Prefix of every theme media URL; the previews test strips it to get a theme's folder name.
     */
    private static String live;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so permissionGateNeedsAllTen can pause and resume the same hub that openHub
     * built.
     */
    private ActivityController<ActivityAllOption> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // The value start() returns is turned into an address, and "/" is appended once here for
        // every later concatenation.
        base = StubServer.address(StubServer.start()) + "/";
        live = base + "themes/live/";
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    @After
    public void setUp() {
        AppUtils.hotlinkList.clear();
        AppUtils.themeList.clear();
        // -1 means no preview has been chosen; the previews test expects 1 after clicking the
        // second card.
        AppUtils.selectedPosition = -1;
        // What the splash stores from the config pointer.
        new AppPrefrence(app).set_BASE_URL(base);
    }

    /** Opens the hub and waits until the three previews have their videos from the theme document. */
    private ActivityAllOption openHub() {
        // setup() takes the activity through create, start and resume, so the hub has already
        // started its theme request and its dialer role request when this returns.
        controller = Robolectric.buildActivity(ActivityAllOption.class).setup();
        ActivityAllOption hub = controller.get();
        // Only video2, the third preview, is polled, for up to 10000 ms; once it has a path, the
        // theme document has been read. If it never arrives, the assertion fails here rather than
        // later in the test.
        assertTrue(AppRunner.runUntil(() -> shadowOf(hub.video2).getVideoPath() != null, 10000));
        return hub;
    }

    /** The screen the hub asked for: its class, or the action and address of an implicit intent. */
    private static String opened() {
        Intent intent = AppRunner.nextStarted();
        // Explicit intents come back as a short class name such as ".activity.ActivityMore".
        // Implicit ones come back as action, a space, then data; a share chooser has no data,
        // giving "android.intent.action.CHOOSER null". If nothing was started, intent is null and
        // this throws.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Throws away the intents started so far, such as those from setup, so that each later
     * opened() call sees only the intent from the click just made. nextStarted consumes the intent
     * it returns, so the loop needs no body.
     */
    private static void drain() {
        while (AppRunner.nextStarted() != null) {
        }
    }

    /** Draws the view as the display would for a second of frames; the drawer slides only while drawn. */
    private static void frames(View view) {
        // The bitmap matches the decor view's size, so the view must already be laid out;
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms is about 960 ms of main-looper time. The isDrawerOpen assertions that
        // follow a call to frames depend on the slide having finished within it.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.draw(canvas);
        }
    }

    private static File fallingStars() {
        // The first theme's video is saved to this path in the public Downloads folder; the tests
        // treat the file's existence as proof that the download ran.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video/Falling Stars.mp4");
    }

    @Test
    public void tilesHotlinksAndDrawerOpenTheirScreens() {
        AllHotlink link = new AllHotlink();
        link.setAppName("Flash Light");
        link.setPackageName("com.example.flash");
        link.setIcon(base + "media/app1_icon.png");
        // Added before the hub opens so the trending grid is built with this single entry.
        AppUtils.hotlinkList.add(link);
        ActivityAllOption hub = openHub();
        String shown = AppRunner.texts(hub.getWindow().getDecorView());
        for (String text : new String[]{"Caller Info", "More Caller Themes", "Personalize Caller Screen", "Location Info", "Number Locator", "Mobile Tools", "Flash Light"}) {
            assertTrue(text, shown.contains(text));
        }
        // Clears the intents started during setup, among them the role request, before the tiles
        // are clicked.
        drain();
        // The order here matches the order of the expected class names below.
        int[] tiles = {R.id.numberlocator, R.id.mobiletools, R.id.rl_personalized, R.id.rl_locationinfo, R.id.mainCardone};
        List<String> screens = new ArrayList<>();
        for (int id : tiles) {
            hub.findViewById(id).performClick();
            screens.add(opened());
        }
        assertEquals(Arrays.asList(".activity.ActivityInsideNumberLocator", ".activity.ActivityInsideMobileTools",
                ".CallerScreen.HomeBannerActivity", ".livelocation.DashboardActivity", ".CallerScreen.NewDiffernetCallerActivity"), screens);

        RecyclerView grid = hub.findViewById(R.id.recyclerView_Trending);
        grid.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.flash", opened());

        DrawerLayout drawer = hub.findViewById(R.id.drawer_layout);
        hub.imgDrawer.performClick();
        // Without these drawn frames the drawer would not move, and isDrawerOpen would still be
        // false.
        frames(hub.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ListView entries = hub.findViewById(R.id.left_drawer);
        assertTrue(AppRunner.texts(entries).contains("Privacy Policy"));
        screens.clear();
        // Entries 1 to 7 in turn: personalize, location, number locator, share chooser, rate page,
        // more apps, and the privacy page under base. Entry 0 is not clicked. getChildAt(position)
        // needs the list's rows to exist, which the frames above made sure of.
        for (int position = 1; position <= 7; position++) {
            entries.performItemClick(entries.getChildAt(position), position, position);
            screens.add(opened());
        }
        assertEquals(Arrays.asList(".CallerScreen.HomeBannerActivity", ".livelocation.DashboardActivity", ".activity.NewNumLocatorActivity",
                Intent.ACTION_CHOOSER + " null", Intent.ACTION_VIEW + " market://details?id=com.melbetra.callername", ".activity.ActivityMore",
                Intent.ACTION_VIEW + " " + base + "privacy_policy.html"), screens);
        // The last item click also closed the drawer, and the slide shut likewise needs drawn
        // frames.
        frames(hub.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void previewsPlayTheThemeVideosAndOpenThePreview() throws Exception {
        ActivityAllOption hub = openHub();
        VideoView[] videos = {hub.video, hub.video1, hub.video2};
        List<String> playing = new ArrayList<>();
        // Every preview must be started and have a path; the paths are kept in view order for the
        // per-theme checks below.
        for (VideoView video : videos) {
            assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
            playing.add(shadowOf(video).getVideoPath());
        }
        // Compared as sets here; the link between each view and its theme index is checked after
        // the click below.
        assertEquals(new HashSet<>(Arrays.asList(live + "falling_stars/themeImage/live.mp4", live + "red_glow/themeImage/live.mp4",
                live + "green_wave/themeImage/live.mp4")), new HashSet<>(playing));

        // The player reports itself prepared, then its first frame: the preview loops and its spinner goes.
        DataSource source = DataSource.toDataSource(shadowOf(hub.video1).getVideoPath());
        // ShadowMediaPlayer needs media info for a data source before prepare(); this registers a
        // 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(shadowOf(hub.video1).getVideoPath());
        player.prepare();
        // The hub's prepared listener is handed the test's own player, so the looping flag and the
        // info listener it installs can be checked on that player.
        shadowOf(hub.video1).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        // Rendering start hides only progress1, the spinner of video1; progress2 stays visible, so
        // each spinner follows its own player.
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(View.GONE, hub.progress1.getVisibility());
        assertEquals(View.VISIBLE, hub.progress2.getVisibility());

        drain();
        // The second card sets selectedPosition to 1 and opens the image preview with type ".mp4".
        hub.mainCard1.performClick();
        Intent preview = AppRunner.nextStarted();
        assertEquals(".CallerScreen.NewImageShowActivity", preview.getComponent().getShortClassName());
        assertEquals(".mp4", preview.getStringExtra("type"));
        assertEquals(1, AppUtils.selectedPosition);
        assertEquals(3, AppUtils.themeList.size());
        // themeList order matches the views: playing.get(i) belongs to theme i. For example,
        // "…/live/falling_stars/themeImage/live.mp4" minus the live prefix, split on "/", gives
        // the folder "falling_stars", from which the thumbnail and theme image URLs are rebuilt.
        for (int i = 0; i < 3; i++) {
            Theme theme = AppUtils.themeList.get(i);
            assertEquals(playing.get(i), theme.getSortVideoUrl());
            String folder = theme.getSortVideoUrl().substring(live.length()).split("/")[0];
            assertEquals(live + folder + "/thumbnail/thumb.png", theme.getThumbnail());
            assertEquals(live + folder + "/themeImage/live.mp4", theme.getThemeImage());
        }
    }

    /** First run as a user meets it: dialer role, the ten permissions, the download, the disclaimer, the auto-start dialog. */
    @Test
    public void firstRunAsksRoleAndPermissionsDownloadsAndShowsTheDialogs() throws Exception {
        ActivityAllOption hub = openHub();
        ShadowActivity screen = shadowOf(hub);
        // The first activity started for a result is the dialer role request, under
        // DEFAULT_APP_REQ.
        ShadowActivity.IntentForResult role = screen.getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, role.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        assertEquals(ActivityAllOption.DEFAULT_APP_REQ, role.requestCode);
        ((ShadowRoleManager) Shadow.extract(hub.getSystemService(RoleManager.class))).addHeldRole(RoleManager.ROLE_DIALER);
        screen.receiveResult(role.intent, Activity.RESULT_OK, null);

        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        assertArrayEquals(TEN, asked.requestedPermissions);
        // The grant is applied both to the shadow application and to the results array. A new
        // int[10] is all zeros, which is PackageManager.PERMISSION_GRANTED for every entry, so the
        // hub's checks agree with the results it is handed.
        shadowOf(app).grantPermissions(TEN);
        hub.onRequestPermissionsResult(asked.requestCode, TEN, new int[10]);
        // Having all ten permissions starts the download. The saved file must match the server's
        // bytes exactly.
        assertTrue(AppRunner.runUntil(() -> fallingStars().exists(), 10000));
        assertArrayEquals(Files.readAllBytes(StubServer.DATA.resolve("themes/live/falling_stars/themeImage/live.mp4")),
                Files.readAllBytes(fallingStars().toPath()));
        // After the download, the hub asks for display over other apps, with data "package:" plus
        // its own package name.
        ShadowActivity.IntentForResult overlay = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:com.melbetra.callername", overlay.intent.getDataString());

        // Back without granting the overlay: the disclaimer asks for both accesses.
        screen.receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        String texts = AppRunner.texts(disclaimer.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Allow notification access") && texts.contains("Allow display over other apps"));
        TextView allow = disclaimer.findViewById(R.id.allow);
        // Allow stays disabled until both accesses are granted.
        assertFalse(allow.isEnabled());
        // textView1 opens the notification listener settings, started for a result.
        disclaimer.findViewById(R.id.textView1).performClick();
        ShadowActivity.IntentForResult listeners = screen.getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", listeners.intent.getAction());
        // The user grants both there.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "com.melbetra.callername/.Listener");
        ShadowSettings.setCanDrawOverlays(true);
        screen.receiveResult(listeners.intent, Activity.RESULT_OK, null);
        // After the result, tick1 shows permission_accept, and with overlays also allowed, Allow
        // becomes enabled.
        assertEquals(R.drawable.permission_accept, shadowOf(((ImageView) disclaimer.findViewById(R.id.tick1)).getDrawable()).getCreatedFromResId());
        assertTrue(allow.isEnabled());

        // On a maker that stops apps from starting on their own, the auto-start dialog follows.
        ShadowBuild.setManufacturer("Xiaomi");
        allow.performClick();
        assertFalse(disclaimer.isShowing());
        Dialog autoStart = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(autoStart.getWindow().getDecorView()).contains("Your device requires additional AUTO START permission"));
        ((CheckBox) autoStart.findViewById(R.id.skip)).setChecked(true);
        drain();
        autoStart.findViewById(R.id.tvallow).performClick();
        // Confirming opens the maker's auto-start management component and shows a toast telling
        // the user what to turn on.
        assertEquals("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
                AppRunner.nextStarted().getComponent().flattenToString());
        assertEquals("Turn on autostart for this app from the list", ShadowToast.getTextOfLatestToast());
        assertEquals("checked", new Preference(app).getString("skipMessage", ""));
        // With skipMessage now "checked", deviceCheck shows no new dialog, so the latest dialog is
        // still the earlier one.
        hub.deviceCheck();
        assertEquals(autoStart, ShadowDialog.getLatestDialog());
    }

    // The rules the hub rests on.

    @Test
    public void permissionGateNeedsAllTen() {
        // Grants nine of the ten, leaving out only coarse location.
        shadowOf(app).grantPermissions(Arrays.copyOf(TEN, 9));
        ActivityAllOption hub = openHub();
        ShadowActivity screen = shadowOf(hub);
        ShadowActivity.IntentForResult role = screen.getNextStartedActivityForResult();
        screen.receiveResult(role.intent, Activity.RESULT_CANCELED, null);
        // Nine of ten is not enough: the ten are asked for, whether or not the role was given.
        assertArrayEquals(TEN, screen.getLastRequestedPermission().requestedPermissions);
        // oneDenied[9] is -1, PackageManager.PERMISSION_DENIED, for ACCESS_COARSE_LOCATION; every
        // other entry is 0, or granted.
        int[] oneDenied = new int[10];
        oneDenied[9] = -1;
        hub.onRequestPermissionsResult(123, TEN, oneDenied);
        // The resume runs the hub's permission check again against the real grant state, which is
        // still nine of ten.
        controller.pause().resume();
        // The condition is never true, so this waits the full second; that gives a download time
        // to appear if one had wrongly started.
        AppRunner.runUntil(() -> false, 1000);
        assertFalse(fallingStars().exists());
        // Consumes every remaining started-for-result intent, and none of them may be the overlay
        // request.
        for (ShadowActivity.IntentForResult next; (next = screen.getNextStartedActivityForResult()) != null; ) {
            assertFalse(Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.intent.getAction()));
        }

        // With all ten in hand, the next resume downloads the theme, and nothing more is asked.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        controller.pause().resume();
        assertTrue(AppRunner.runUntil(() -> fallingStars().exists(), 10000));
        ShadowActivity.PermissionsRequest before = screen.getLastRequestedPermission();
        // With all ten held, checkPermission makes no new request, so the last recorded request is
        // still the earlier one.
        hub.checkPermission();
        assertEquals(before, screen.getLastRequestedPermission());
    }

    @Test
    public void permissionRationaleExplainsFirst() {
        // Once a rationale is due for CAMERA, the hub explains itself in a dialog before
        // requesting anything.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        ActivityAllOption hub = openHub();
        ShadowActivity screen = shadowOf(hub);
        // The first started-for-result intent is the role request; answering it OK leads on to the
        // permission step.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertNull(screen.getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please grant those permissions", shadowOf(dialog).getTitle().toString());
        // The positive button leads to the real request, which may be posted, hence the wait of up
        // to 1000 ms.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(() -> screen.getLastRequestedPermission() != null, 1000);
        assertArrayEquals(TEN, screen.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backFromOverlaySettingsWithOverlayAsksForTheRoleAgain() {
        ActivityAllOption hub = openHub();
        ShadowActivity screen = shadowOf(hub);
        screen.getNextStartedActivityForResult();
        ShadowSettings.setCanDrawOverlays(true);
        // A result under code 2000 with overlays already allowed makes the hub request the dialer
        // role again instead of showing the disclaimer.
        screen.callOnActivityResult(2000, Activity.RESULT_OK, null);
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, screen.getNextStartedActivityForResult().intent.getAction());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disclaimerNotificationFirstThenOverlayTicksAndEnablesAllow() {
        ActivityAllOption hub = openHub();
        ShadowActivity screen = shadowOf(hub);
        screen.getNextStartedActivityForResult();
        // Neither access yet (the listener list is read through a cache that outlives a test).
        ShadowSettings.setCanDrawOverlays(false);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // With both accesses off, a result under code 2000 opens the disclaimer.
        screen.callOnActivityResult(2000, Activity.RESULT_CANCELED, null);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        disclaimer.findViewById(R.id.textView1).performClick();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "com.melbetra.callername/.Listener");
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // textView2 is the overlay entry; its settings screen returns after overlays were allowed.
        disclaimer.findViewById(R.id.textView2).performClick();
        ShadowSettings.setCanDrawOverlays(true);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.permission_accept, shadowOf(((ImageView) disclaimer.findViewById(R.id.tick2)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) disclaimer.findViewById(R.id.allow)).isEnabled());
        // Both ticks set do not close the disclaimer; only Allow closes it.
        assertTrue(disclaimer.isShowing());
    }

    @Test
    public void withoutTheThemeDocumentPreviewsWaitAndCardsSayOffline() {
        // The theme document is requested under base URL + path, so this subpath leaves the hub
        // with no themes.
        new AppPrefrence(app).set_BASE_URL(base + "missing/");
        // Built directly, because openHub would wait for preview paths that never come.
        ActivityAllOption hub = Robolectric.buildActivity(ActivityAllOption.class).setup().get();
        // Gives the failed request two seconds to settle before the previews are checked.
        AppRunner.runUntil(() -> false, 2000);
        assertNull(shadowOf(hub.video).getVideoPath());
        assertEquals(View.VISIBLE, hub.progress.getVisibility());
        drain();
        // With an empty themeList, a card starts nothing and shows the offline toast.
        hub.mainCard.performClick();
        assertNull(AppRunner.nextStarted());
        assertEquals("Please Check Your Internet Connection!!", ShadowToast.getTextOfLatestToast());
    }
}
