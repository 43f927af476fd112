/*
 * Robolectric tests that drive the caller-screen and photo-dialer screens through clicks, activity
 * results and broadcasts, and check what the screens start, store and show. A stub server serves
 * the theme document, the theme files and the ad config. Its address is written as the SDK base
 * URL before and after every test. Static state the screens share is reset around each test so
 * that a change made by one test cannot reach the next. This includes the theme list and selected
 * position, the dialer's parsed number, the ad counter and SDK_INT. The Rows provider answers
 * contact and gallery queries with rows each test sets. Helpers open screens, find list items and
 * pager pages, and answer role requests.
 */
package com.melbetra.callername.CallerScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melbetra.callername.AppRunner;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.OnlineAbstractActivity;
import com.melbetra.callername.activity.OnlineLiveWallpaperActivity;
import com.melbetra.callername.activity.OnlineThemeActivity;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.CustomViewPager;
import com.sdk.ads.SDKInitForServerData;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.interstitialAds.NewSDKFullScreenAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.SdkMainModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Jobs C.16–C.25 from their screens: the personalize hub, the photo dialer, its menu and settings, the caller-screen
 * settings, the theme store, the online grids, the preview, the downloaded and custom themes; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerScreenJobsTest {
    /**
     * The ten permissions the dialer asks for, in the order it asks. The permission test compares
     * this order exactly and indexes results by it: 1 is READ_CONTACTS, and 3 and 4 are the two
     * storage permissions.
     */
    static final String[] DIALER_PERMISSIONS = Stream.of("CAMERA", "READ_CONTACTS", "WRITE_CONTACTS", "WRITE_EXTERNAL_STORAGE",
            "READ_EXTERNAL_STORAGE", "CALL_PHONE", "READ_PHONE_STATE", "MODIFY_AUDIO_SETTINGS", "ACCESS_FINE_LOCATION",
            "ACCESS_COARSE_LOCATION").map(name -> "android.permission." + name).toArray(String[]::new);
    /**
     * Ends with "/", so relative paths such as "themes/..." are appended directly.
     */
    static String baseUrl;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        baseUrl = StubServer.address(StubServer.start()) + "/";
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Static state the screens share: cleared before each test and after it, for the tests that follow. */
    @Before
    @After
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // Points the SDK at the stub server. Running again after each test also undoes a test that
        // moved the base URL to a missing folder.
        new AppPrefrence(app).set_BASE_URL(baseUrl);
        NewPhotoPhoneDilerActivity.finalValue = null;
        ShadowToneGenerator.reset();
        AppUtils.themeList.clear();
        AppUtils.selectedPosition = 0;
        SDKInitForServerData.adsNew = null;
        AllAdsKeyPlace.intertitialCounter = 0;
        // Restores the emulated API level, undoing tests that set SDK_INT to 25 or 28; the @After
        // run does this even when such a test fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
    }

    /** A content provider answering every query with the rows the test gives: the device's contacts, a gallery picture. */
    public static class Rows extends ContentProvider {
        /**
         * Static, so every instance registered in a test, under any authority, returns the same
         * cursor; a query before set() returns null.
         */
        static MatrixCursor rows;

        static void set(String[] columns, Object[]... values) {
            rows = new MatrixCursor(columns);
            for (Object[] row : values) {
                rows.addRow(row);
            }
        }

        /**
         * Ignores the URI, projection and selection and always returns the one stored cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // After setup, runs 300 ms of looper time (three steps) so that loads posted during
        // creation can finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppRunner.runUntil(() -> false, 300);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        // The default intent names only the class, with no action or data.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static String started() {
        // getShortClassName gives ".CallerScreen.Name" for classes in this package; removing that
        // part leaves the simple name the tests compare.
        return AppRunner.nextStarted().getComponent().getShortClassName().replace(".CallerScreen.", "");
    }

    @Test
    public void personalizeHubOpensCallerScreenAndDialerHomes() {
        HomeBannerActivity hub = open(HomeBannerActivity.class);
        // Each click only queues an intent and started() pops it, so the order of clicks and
        // checks must match.
        hub.findViewById(R.id.photocallmaker).performClick();
        assertEquals("PhotoCallscreen_HomeActivity", started());
        hub.findViewById(R.id.photophonedailer).performClick();
        assertEquals("PhotoPhoneDialer_HomeActivity", started());
        PhotoCallscreen_HomeActivity home = open(PhotoCallscreen_HomeActivity.class);
        int[] tiles = {R.id.tileThemeStore, R.id.tileDownloaded, R.id.tileCallerSettings};
        String[] screens = {"NewDiffernetCallerActivity", "DownloadedCallerActivity", "PhotoCallerScreen_SettingsActivity"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], started());
        }
    }

    @Test
    public void dialerMenuOpensItsScreensStoresGalleryBackgroundAndPinsShortcutOnce() {
        PhotoPhoneDialer_HomeActivity menu = open(PhotoPhoneDialer_HomeActivity.class);
        menu.findViewById(R.id.dialpad).performClick();
        // peek leaves the intent queued, so started() on the next line still finds it.
        assertEquals("direct", shadowOf(app).peekNextStartedActivity().getStringExtra("type"));
        assertEquals("NewPhotoPhoneDilerActivity", started());
        menu.findViewById(R.id.defaultBG).performClick();
        assertEquals("PhotoPhoneDialer_DefaultBGActivity", started());
        menu.findViewById(R.id.chooseBtn).performClick();
        assertEquals("PhotoPhoneDialer_ButtonActivity", started());

        // The gallery hands back a picture; its file path is stored as the keypad background.
        Robolectric.buildContentProvider(Rows.class).create("t8.gallery");
        Rows.set(new String[]{"_data"}, new Object[]{"/sdcard/Pictures/beach.jpg"});
        menu.findViewById(R.id.chooseBG).performClick();
        Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://t8.gallery/images/7")));
        SharedPreferences prefs = menu.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        assertEquals("/sdcard/Pictures/beach.jpg", prefs.getString("path", null));
        assertEquals("gallery", prefs.getString("type", null));
        assertEquals("Background Selected", ShadowToast.getTextOfLatestToast());

        ShortcutManager shortcuts = menu.getSystemService(ShortcutManager.class);
        // A request no launcher takes (before API 26 one must answer the install-shortcut broadcast): nothing is added.
        menu.findViewById(R.id.CreateShortCut).performClick();
        // SDK_INT is lowered only for the tap, so the pre-26 path runs, and it is restored before
        // the assertion.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        ShadowDialog.getLatestDialog().findViewById(R.id.cnstAdd).performClick();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        assertEquals("launcher does not support short cut icon", ShadowToast.getTextOfLatestToast());
        // Asked twice: pinned once, then told it is there.
        for (String expected : new String[]{"Shortcut Added", "Already Added Shortcut!!"}) {
            menu.findViewById(R.id.CreateShortCut).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.cnstAdd).performClick();
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals("DialPad", shortcuts.getPinnedShortcuts().get(0).getShortLabel());
    }

    @Test
    public void dialerFromMenuListsContactsAndCallsOnTap() {
        shadowOf(app).grantPermissions(DIALER_PERMISSIONS);
        Robolectric.buildContentProvider(Rows.class).create("com.android.contacts");
        // Columns _id, display_name and data1 are the contact fields the dialer reads, and the
        // list shows the rows in this order.
        Rows.set(new String[]{"_id", "display_name", "data1"}, new Object[]{1, "Asha", "9811112222"}, new Object[]{2, "Ravi", "9833334444"});
        NewPhotoPhoneDilerActivity dialer = open(NewPhotoPhoneDilerActivity.class, new Intent(app, NewPhotoPhoneDilerActivity.class));
        ListView list = dialer.findViewById(R.id.contactList);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(AppRunner.texts(list).contains("Ravi\n9833334444"));
        // Tapping position 1 (id 2) calls the second row's number as a tel: URI, unchanged.
        list.performItemClick(list.getChildAt(1), 1, 2);
        Intent call = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9833334444", call.getData().toString());
    }

    @Test
    public void telIntentLandsOnKeypadWhichDialsWithChosenLookToneAndVibration() {
        shadowOf(app).grantPermissions(DIALER_PERMISSIONS);
        // Background "Sunset" and button style "Ring", chosen on their screens.
        PhotoPhoneDialer_DefaultBGActivity backgrounds = open(PhotoPhoneDialer_DefaultBGActivity.class);
        ViewGroup bgList = backgrounds.findViewById(R.id.dialerBgList);
        // Index 2 is the third background row and index 3 the fourth style row. Each shows its
        // selection in its own text, and the choice carries over to the dialer.
        bgList.getChildAt(2).performClick();
        assertEquals("Sunset  ✓ Selected", ((TextView) bgList.getChildAt(2)).getText().toString());
        PhotoPhoneDialer_ButtonActivity styles = open(PhotoPhoneDialer_ButtonActivity.class);
        ViewGroup styleList = styles.findViewById(R.id.dialerButtonList);
        styleList.getChildAt(3).performClick();
        assertEquals("Ring\n✓ Selected", ((TextView) styleList.getChildAt(3).findViewById(R.id.styleName)).getText().toString());

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+919876543210"));
        // Checks that the manifest routes ACTION_DIAL with a tel: URI to this activity.
        assertEquals(NewPhotoPhoneDilerActivity.class.getName(), app.getPackageManager().resolveActivity(dial, 0).activityInfo.name);
        NewPhotoPhoneDilerActivity dialer = open(NewPhotoPhoneDilerActivity.class, dial("tel:+919876543210"));
        // A dial intent with a number opens on page 1, the keypad, not page 0.
        assertEquals(1, ((ViewPager) dialer.findViewById(R.id.viewPager)).getCurrentItem());
        assertKeypadTabSelected(dialer);
        TextView number = dialer.findViewById(R.id.dialNumber);
        // "+91" is stripped: tel:+919876543210 leaves 9876543210.
        assertEquals("9876543210", number.getText().toString());
        assertEquals(R.drawable.dialer_bg_sunset,
                shadowOf(((ImageView) dialer.findViewById(R.id.keypadBg)).getDrawable()).getCreatedFromResId());
        ViewGroup keys = dialer.findViewById(R.id.keyGrid);
        assertEquals(R.drawable.dialer_btn_ring, shadowOf(keys.getChildAt(0).getBackground()).getCreatedFromResId());

        // Delete drops the last digit 0, then key index 4 appends 5: 987654321 becomes 9876543215.
        dialer.findViewById(R.id.keyDelete).performClick();
        keys.getChildAt(4).performClick(); // "5"
        assertEquals("9876543215", number.getText().toString());
        // The tone list was reset before the test and only one key was pressed, so entry 0 is the
        // 5 key's DTMF tone.
        assertEquals(ToneGenerator.TONE_DTMF_5, ShadowToneGenerator.getPlayedTones().get(0).type());
        // With sound and vibration at their defaults, a key press vibrates for 40 ms.
        assertEquals(40, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        dialer.findViewById(R.id.keyCall).performClick();
        assertEquals("tel:9876543215", AppRunner.nextStarted().getData().toString());
    }

    @Test
    public void dialerSettingsTurnKeyToneAndVibrationOff() {
        PhotoPhoneDialer_SettingActivity settings = open(PhotoPhoneDialer_SettingActivity.class);
        SwitchCompat sound = settings.findViewById(R.id.switchOnOff);
        // Sound starts on when nothing is stored.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertEquals("Off", ShadowToast.getTextOfLatestToast());
        // The vibration control is an image: a click flips the stored value and swaps in the off
        // icon.
        settings.findViewById(R.id.ivVibration).performClick();
        SharedPref pref = new SharedPref(app);
        assertFalse(pref.getSound());
        assertFalse(pref.getVibration());
        assertEquals(R.drawable.ic_off1, shadowOf(((ImageView) settings.findViewById(R.id.ivVibration)).getDrawable()).getCreatedFromResId());
        // A fresh screen reads the stored off value back into the vibration switch.
        assertFalse(open(PhotoPhoneDialer_SettingActivity.class).<SwitchCompat>findViewById(R.id.vswitchOnOff).isChecked());

        shadowOf(app).grantPermissions(DIALER_PERMISSIONS);
        NewPhotoPhoneDilerActivity dialer = open(NewPhotoPhoneDilerActivity.class, dial("tel:123"));
        ((ViewGroup) dialer.findViewById(R.id.keyGrid)).getChildAt(9).performClick(); // "*"
        assertEquals("123*", ((TextView) dialer.findViewById(R.id.dialNumber)).getText().toString());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /** The pages are built once all ten permissions are held, or when the request grants contacts and calls: storage may stay denied. */
    @Test
    public void dialerPagesWaitForContactsAndCallPermissions() {
        NewPhotoPhoneDilerActivity dialer = open(NewPhotoPhoneDilerActivity.class, dial("tel:555"));
        ViewPager pager = dialer.findViewById(R.id.viewPager);
        // Without permissions the pager has no adapter, and the activity asks for all ten at once.
        assertNull(pager.getAdapter());
        String[] asked = shadowOf(dialer).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(DIALER_PERMISSIONS), Arrays.asList(asked));
        // A new int array is all zeros, which is PERMISSION_GRANTED, so only the entries set below
        // are denied.
        int[] results = new int[10];
        results[1] = PackageManager.PERMISSION_DENIED;
        // Denying READ_CONTACTS (index 1) leaves the pages unbuilt.
        dialer.onRequestPermissionsResult(123, asked, results);
        assertNull(pager.getAdapter());
        results = new int[10];
        // Denying only the two storage permissions still builds the pages, because contacts and
        // calls are granted.
        results[3] = results[4] = PackageManager.PERMISSION_DENIED;
        dialer.onRequestPermissionsResult(123, asked, results);
        // Building the pages and selecting the tab run on the looper, so it is advanced before
        // checking.
        AppRunner.runUntil(() -> false, 300);
        assertEquals(1, pager.getCurrentItem());
        assertKeypadTabSelected(dialer);
        assertEquals("555", ((TextView) dialer.findViewById(R.id.dialNumber)).getText().toString());
    }

    static Intent dial(String uri) {
        // setClass makes the intent explicit, so open() builds the dialer whatever the system
        // would resolve.
        return new Intent(Intent.ACTION_DIAL, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), NewPhotoPhoneDilerActivity.class);
    }

    static void assertKeypadTabSelected(NewPhotoPhoneDilerActivity dialer) {
        assertEquals(1, dialer.tabLayout.getSelectedTabPosition());
        TextView keypad = dialer.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt);
        // The selected tab's label turns white; the test reads the color with the single-argument
        // getColor.
        assertEquals(dialer.getResources().getColor(R.color.white), keypad.getCurrentTextColor());
    }

    @Test
    public void callerScreenSettingsStoreFlashVibrationAndRandomVideo() {
        PhotoCallerScreen_SettingsActivity settings = open(PhotoCallerScreen_SettingsActivity.class);
        // Flash and random video are switched on; vibration is left alone and stays off, its
        // default.
        settings.findViewById(R.id.switchFlash).performClick();
        settings.findViewById(R.id.switchRandomVideo).performClick();
        SharedPref pref = new SharedPref(app);
        assertTrue(pref.getDFlash());
        assertFalse(pref.getDVibration());
        assertTrue(pref.getRandomVideo());
        PhotoCallerScreen_SettingsActivity again = open(PhotoCallerScreen_SettingsActivity.class);
        assertTrue(again.<SwitchCompat>findViewById(R.id.switchFlash).isChecked());
        assertFalse(again.<SwitchCompat>findViewById(R.id.switchVibration).isChecked());
    }

    /** The number a tel: link or dial request carries: the scheme and every "+91" go; other data stays as it is. */
    @Test
    public void numberTakenFromDialIntent() {
        // %2B is the escaped "+", which Uri decodes, so both forms give 9876543210; a value
        // without "tel:" only loses its "+91".
        String[][] cases = {{"tel:+919876543210", "9876543210"}, {"tel:%2B919876543210", "9876543210"}, {"tel:12345", "12345"}, {"+91555", "555"}};
        for (String[] c : cases) {
            // defaultPos 1 is the keypad page; ACTION_VIEW with data takes the same path as
            // ACTION_DIAL.
            assertEquals(1, open(NewPhotoPhoneDilerActivity.class, dial(c[0]).setAction(Intent.ACTION_VIEW)).defaultPos);
            assertEquals(c[0], c[1], NewPhotoPhoneDilerActivity.finalValue);
        }
        NewPhotoPhoneDilerActivity.finalValue = null;
        // With no data, defaultPos is 0 and finalValue stays null, which is why it was cleared
        // just before.
        assertEquals(0, open(NewPhotoPhoneDilerActivity.class, new Intent(app, NewPhotoPhoneDilerActivity.class).setAction(Intent.ACTION_DIAL)).defaultPos);
        assertNull(NewPhotoPhoneDilerActivity.finalValue);
    }

    /** A picked picture without a file path (no "_data" column) changes neither the keypad background nor the custom list. */
    @Test
    public void galleryPickWithoutFilePathChangesNothing() {
        Robolectric.buildContentProvider(Rows.class).create("t8.gallery");
        // Only an _id column, so the path lookup finds no _data and both screens show a toast.
        Rows.set(new String[]{"_id"}, new Object[]{7});
        Intent picked = new Intent().setData(Uri.parse("content://t8.gallery/images/7"));
        open(PhotoPhoneDialer_HomeActivity.class).onActivityResult(1, Activity.RESULT_OK, picked);
        assertNull(app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("path", null));
        assertEquals("No image found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        NewDiffernetCallerActivity store = open(NewDiffernetCallerActivity.class);
        store.onActivityResult(20, Activity.RESULT_OK, picked);
        // The custom list still holds only the ADD placeholder.
        assertEquals(1, store.getCustomList().size());
        assertEquals("No image found", ShadowToast.getTextOfLatestToast());
    }

    static int count(RecyclerView list) {
        // A list without an adapter counts as 0, so polling loops can wait on it.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View item(RecyclerView list, int position) {
        // RecyclerView binds holders only near the visible range, so it scrolls first and then
        // waits up to 2 s of looper time; if no holder appears, the next line throws
        // NullPointerException.
        list.scrollToPosition(position);
        AppRunner.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Theme theme(String name, String image) {
        Theme theme = new Theme();
        theme.setName(name);
        theme.setThemeImage(image);
        return theme;
    }

    /** Saves the custom list with the "ADD" placeholder first, then the photos named p1..pN, oldest first. */
    private ArrayList<Theme> saveCustom(int photos) {
        ArrayList<Theme> list = new ArrayList<>();
        // ADD sits at index 0 with a null image, and the photos fill indexes 1 to N.
        list.add(theme("ADD", null));
        for (int i = 1; i <= photos; i++) {
            list.add(theme("Image", "/sdcard/Pictures/p" + i + ".jpg"));
        }
        // Stored as Gson JSON under "custom" in the CUSTOM preferences, the form the screens read;
        // commit() writes it before any screen opens.
        app.getSharedPreferences("CUSTOM", Context.MODE_PRIVATE).edit().putString("custom", new Gson().toJson(list)).commit();
        return list;
    }

    /** A copy of one of the served theme files, as a file on the device. */
    static File copy(String served, File file) throws Exception {
        file.getParentFile().mkdirs();
        // The path is relative to the working directory, so tests must run from the folder that
        // holds stubs/data/themes; an existing target file makes Files.copy throw.
        Files.copy(Paths.get("stubs/data/themes", served), file.toPath());
        return file;
    }

    // Under native graphics, as the start run: decoding the gallery's photo needs java.io opened.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeStoreShowsDocumentRowsAndCustomPhotosJoinSavedList() throws Exception {
        NewDiffernetCallerActivity store = open(NewDiffernetCallerActivity.class);
        // Waits until the document loads: 3 wallpaper rows, with 3 live and 4 theme rows from the
        // same document.
        assertTrue(AppRunner.runUntil(() -> count(store.rvWallpaper) == 3, 10000));
        assertEquals(3, count(store.rvLiveTheme));
        assertEquals(4, count(store.rvTheme));
        item(store.rvWallpaper, 1).performClick();
        // Tapping wallpaper row 1 opens the preview with type ".jpeg" and loads the caller list
        // into AppUtils, selected at that position.
        assertEquals(".jpeg", AppRunner.nextStarted().getStringExtra("type"));
        assertEquals(store.callerArrayList.get(1), AppUtils.themeList.get(AppUtils.selectedPosition));

        // The custom row: a photo taken, then one picked from the gallery.
        assertEquals(1, count(store.rvCustom));
        for (int option = 0; option < 2; option++) {
            // The last item of the custom row is the add card; the dialog's option 0 takes a photo
            // and option 1 picks one from the gallery.
            item(store.rvCustom, count(store.rvCustom) - 1).findViewById(R.id.customCrd).performClick();
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            choice.getListView().performItemClick(null, option, option);
            Intent asked = shadowOf(store).getNextStartedActivityForResult().intent;
            if (option == 0) {
                assertEquals("android.media.action.IMAGE_CAPTURE", asked.getAction());
                // The camera returns a small bitmap in the "data" extra, and the screen writes it
                // to a file whose path it stores.
                shadowOf(store).receiveResult(asked, Activity.RESULT_OK,
                        new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            } else {
                assertEquals(Intent.ACTION_PICK, asked.getAction());
                Robolectric.buildContentProvider(Rows.class).create("t8.gallery");
                Rows.set(new String[]{"_data"}, new Object[]{copy("images/caller/themeImage/1.png", new File(app.getCacheDir(), "beach.png")).getPath()});
                shadowOf(store).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://t8.gallery/images/3")));
            }
        }
        ArrayList<Theme> saved = store.getCustomList();
        // ADD plus the two new photos, oldest first: the camera photo at 1 and the gallery picture
        // at 2.
        assertEquals(3, saved.size());
        assertTrue(new File(saved.get(1).getThemeImage()).isFile());
        assertEquals(new File(app.getCacheDir(), "beach.png").getPath(), saved.get(2).getThemeImage());
        // After these additions, the sharedPrefs "type" value reads "bg".
        assertEquals("bg", app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("type", null));

        // The "more" links.
        int[] links = {R.id.liveMore, R.id.wallPaperMore, R.id.callerMore, R.id.imggDownload};
        Class<?>[] screens = {OnlineLiveWallpaperActivity.class, OnlineThemeActivity.class, OnlineAbstractActivity.class, DownloadedCallerActivity.class};
        for (int i = 0; i < links.length; i++) {
            store.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), AppRunner.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void onlineGridsListThemeDocumentAndOpenPreviewAtTappedPosition() {
        Class<?>[] screens = {OnlineAbstractActivity.class, OnlineLiveWallpaperActivity.class, OnlineThemeActivity.class};
        // Expected counts and preview types for the three grids, in the order of screens.
        int[] sizes = {3, 3, 4};
        String[] types = {".jpeg", ".mp4", ".webp"};
        for (int i = 0; i < screens.length; i++) {
            Activity grid = open(screens[i].asSubclass(Activity.class));
            RecyclerView list = grid.findViewById(R.id.differentCallerRecyclerview);
            assertTrue(AppRunner.runUntil(() -> count(list) > 0, 10000));
            assertEquals(sizes[i], count(list));
            // Tapping item 2 fills AppUtils.themeList with the whole grid and selects 2, checked
            // as "size/2".
            item(list, 2).findViewById(R.id.mainCard).performClick();
            Intent preview = AppRunner.nextStarted();
            // Class name and type are joined so that one assertion reports both on failure.
            assertEquals(NewImageShowActivity.class.getName() + types[i], preview.getComponent().getClassName() + preview.getStringExtra("type"));
            assertEquals(sizes[i] + "/2", AppUtils.themeList.size() + "/" + AppUtils.selectedPosition);
        }
    }

    @Test
    public void previewUnlocksThroughInterstitialFallbackDownloadsAndSetsCaller() throws Exception {
        OnlineAbstractActivity grid = open(OnlineAbstractActivity.class);
        RecyclerView list = grid.findViewById(R.id.differentCallerRecyclerview);
        assertTrue(AppRunner.runUntil(() -> count(list) == 3, 10000));
        item(list, 1).findViewById(R.id.mainCard).performClick();
        NewImageShowActivity preview = (NewImageShowActivity) AppRunner.open(AppRunner.nextStarted());
        // Lets the pager settle on the selected page before it is read.
        AppRunner.runUntil(() -> false, 300);
        ViewPager pager = preview.findViewById(R.id.cardViewPager);
        assertEquals(1, pager.getCurrentItem());
        View card = page(pager);
        TextView watch = card.findViewById(R.id.txtWatch);

        // Turns ads on so that the watch button goes through the ad path.
        adsOn();
        card.findViewById(R.id.cnsWatch).performClick();
        assertEquals("Loading Ads...", watch.getText().toString());
        // The rewarded ad never fills: the house interstitial shows, and the download waits for it to close.
        AppRunner.runUntil(() -> false, 300);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof NewSDKFullScreenAds && ad.isShowing());
        assertEquals("Watch AD", watch.getText().toString());
        // A video house ad reads its length when closed; the host's video view knows none.
        shadowOf((VideoView) ad.findViewById(R.id.videoView)).setDuration(5000);
        View close = ad.findViewById(R.id.ImgClose);
        assertTrue(AppRunner.runUntil(() -> close.getVisibility() == View.VISIBLE, 6000));
        close.performClick();
        // Closing the ad starts the download; the label becomes "Set As Screen" once the file is
        // written.
        assertEquals("Downloading.", watch.getText().toString());
        assertTrue(AppRunner.runUntil(() -> watch.getText().toString().equals("Set As Screen"), 10000));
        // The file is saved in Downloads/My_Wallpaper under the theme's name plus ".jpeg", with
        // the same size as the served image.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Wallpaper/" + AppUtils.themeList.get(1).getName() + ".jpeg");
        assertEquals(Files.size(Paths.get("stubs/data/themes/images/caller/themeImage/2.png")), file.length());
        assertEquals("Download Successful", ShadowToast.getTextOfLatestToast());

        // A second tap on the same button now sets the caller screen, once the dialer role is
        // granted.
        card.findViewById(R.id.cnsWatch).performClick();
        grantDialerRole(preview);
        assertEquals(file.getPath(), new SharedPref(app).getCallerScreen());
        assertEquals("Successfull Set Caller", ShadowToast.getTextOfLatestToast());
        AppRunner.runUntil(() -> false, 300);
        // The page is looked up again, since the pager may have rebuilt its children.
        assertEquals(View.VISIBLE, page(pager).findViewById(R.id.rlDone).getVisibility());
    }

    /** Before API 29 the change-dialer prompt answers: a refusal stores nothing and the card can ask again. */
    @Test
    public void previewBeforeApi29StoresCallerOnlyWhenDialerChangeAccepted() {
        AppUtils.themeList.add(theme("T1", "/sdcard/t1.jpg"));
        NewImageShowActivity preview = open(NewImageShowActivity.class, new Intent(app, NewImageShowActivity.class).putExtra("type", "custom"));
        // SDK_INT 28 is set after the screen opens, so only the set action takes the pre-29 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        View set = page(preview.findViewById(R.id.cardViewPager)).findViewById(R.id.cnsWatch);
        int[] answers = {Activity.RESULT_CANCELED, Activity.RESULT_OK};
        for (int answer : answers) {
            set.performClick();
            Intent asked = shadowOf(preview).getNextStartedActivityForResult().intent;
            assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, asked.getAction());
            shadowOf(preview).receiveResult(asked, answer, null);
            // Only an OK answer stores the path; after a cancel the button must stay enabled for
            // another try.
            assertEquals(answer == Activity.RESULT_OK, "/sdcard/t1.jpg".equals(new SharedPref(app).getCallerScreen()));
            assertTrue(answer == Activity.RESULT_OK || set.isEnabled());
        }
    }

    /** A theme whose file the server lacks: the download fails, and the card says so and offers it again. */
    @Test
    public void previewDownloadFailureIsToldAndCardOffersItAgain() {
        // A URL on the stub server that it does not serve, so the download fails.
        AppUtils.themeList.add(theme("Gone", baseUrl + "themes/missing.jpeg"));
        NewImageShowActivity preview = open(NewImageShowActivity.class, new Intent(app, NewImageShowActivity.class).putExtra("type", ".jpeg"));
        View card = page(preview.findViewById(R.id.cardViewPager));
        card.findViewById(R.id.cnsWatch).performClick();
        assertTrue(AppRunner.runUntil(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the failure the spinner is hidden and the button is enabled again.
        assertEquals(View.GONE, card.findViewById(R.id.circularProgress).getVisibility());
        assertTrue(card.findViewById(R.id.cnsWatch).isEnabled());
    }

    @Test
    public void downloadedThemesListFilesAndCustomPhotosAndSetOne() throws Exception {
        DownloadedCallerActivity empty = open(DownloadedCallerActivity.class);
        // With no downloads and no custom photos, the shelf shows its no-data text.
        assertTrue(AppRunner.runUntil(() -> empty.txtNodta.getVisibility() == View.VISIBLE, 5000));

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Files are put where downloads are saved: images in My_Wallpaper and videos in My_Video.
        File wallpaper = copy("images/caller/themeImage/2.png", new File(downloads, "My_Wallpaper/Teal Diamond.jpeg"));
        File video = copy("live/red_glow/themeImage/live.mp4", new File(downloads, "My_Video/Red Glow.mp4"));
        // One custom photo joins the two files, so the shelf lists three paths.
        saveCustom(1);
        DownloadedCallerActivity shelf = open(DownloadedCallerActivity.class);
        RecyclerView list = shelf.differentCallerRecyclerview;
        assertTrue(AppRunner.runUntil(() -> count(list) == 3, 5000));
        assertTrue(shelf.liveArrayList.containsAll(List.of(wallpaper.getPath(), video.getPath(), "/sdcard/Pictures/p1.jpg")));

        // Row order is not fixed, so the row is found by the file's path.
        int row = shelf.liveArrayList.indexOf(wallpaper.getPath());
        item(list, row).findViewById(R.id.cnsWatch).performClick();
        grantDialerRole(shelf);
        assertEquals(wallpaper.getPath(), new SharedPref(app).getCallerScreen());
        assertEquals(View.VISIBLE, item(list, row).findViewById(R.id.rlDone).getVisibility());
    }

    @Test
    public void customThemesShowAllPhotosNewestFirst() {
        // With nothing stored, the custom grid shows its empty view.
        assertEquals(View.VISIBLE, open(CustomThemeActivity.class).findViewById(R.id.customEmpty).getVisibility());
        // Twelve photos: the grid shows all 12 without ADD, newest first, so item 0 is p12.
        saveCustom(12);
        RecyclerView grid = open(CustomThemeActivity.class).findViewById(R.id.customGrid);
        assertEquals(12, count(grid));
        item(grid, 0).performClick();
        assertEquals("custom", AppRunner.nextStarted().getStringExtra("type"));
        assertEquals("/sdcard/Pictures/p12.jpg", AppUtils.themeList.get(AppUtils.selectedPosition).getThemeImage());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        Class<?>[] screens = {NewDiffernetCallerActivity.class, OnlineAbstractActivity.class, OnlineLiveWallpaperActivity.class,
                OnlineThemeActivity.class, NewImageShowActivity.class, DownloadedCallerActivity.class};
        // Entry n, from 1 to 7, opens expected[n-1]. Each result is matched by the ending of its
        // class name, data URI or action.
        String[] expected = {"HomeBannerActivity", "DashboardActivity", "NewNumLocatorActivity", Intent.ACTION_CHOOSER,
                "market://details?id=com.melbetra.callername", "ActivityMore", baseUrl + "privacy_policy.html"};
        // One theme lets the preview screen open with type "custom"; the other screens ignore the
        // extra.
        AppUtils.themeList.add(theme("T1", "/sdcard/t1.jpg"));
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class),
                    new Intent(app, screen).putExtra("type", "custom"));
            ListView drawer = activity.findViewById(R.id.left_drawer);
            for (int entry = 1; entry <= 7; entry++) {
                drawer.performItemClick(null, entry, entry);
                Intent opened = AppRunner.nextStarted();
                // A screen intent is compared by class, a link by its data URI, and a chooser by
                // its action.
                String seen = opened.getComponent() != null ? opened.getComponent().getClassName()
                        : opened.getData() != null ? opened.getData().toString() : opened.getAction();
                assertTrue(screen.getSimpleName() + " entry " + entry + ": " + seen, seen.endsWith(expected[entry - 1]));
            }
        }
    }

    @Test
    public void drawerIconClosesOpenDrawer() {
        AppUtils.themeList.add(theme("T1", "/sdcard/t1.jpg"));
        NewImageShowActivity preview = open(NewImageShowActivity.class, new Intent(app, NewImageShowActivity.class).putExtra("type", "custom"));
        DrawerLayout drawer = preview.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully visible at once.
        drawer.openDrawer(GravityCompat.START, false);
        preview.findViewById(R.id.imgDrawer).performClick();
        // Closing animates, so the loop advances 20 ms and calls computeScroll, for up to 1 s or
        // until the drawer is hidden.
        for (int t = 0; t < 1000 && drawer.isDrawerVisible(GravityCompat.START); t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll(); // the closing slide advances as frames are drawn
        }
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    /** Every fourth card from the fourth on (4, 8, ...) is an ad page; reaching one locks swiping for two seconds. */
    @Test
    public void adPagesLockSwipeBriefly() {
        // Nine themes, starting at position 2: the swipes go to 3 and then to ad page 4.
        for (int i = 0; i < 9; i++) {
            AppUtils.themeList.add(theme("T" + i, "/sdcard/t" + i + ".jpg"));
        }
        AppUtils.selectedPosition = 2;
        NewImageShowActivity preview = open(NewImageShowActivity.class, new Intent(app, NewImageShowActivity.class).putExtra("type", "custom"));
        CustomViewPager pager = preview.findViewById(R.id.cardViewPager);
        View stop = preview.findViewById(R.id.stopProgress);
        // Swipe 0 reaches 3 and swipe 1 lands on ad page 4, which locks for 2 s. Swipes 2 and 3
        // are ignored. The 1000 ms wait after swipe 3 takes the time past two seconds, so the
        // overlay is gone and swipe 4 reaches 5.
        int[] expected = {3, 4, 4, 4, 5};
        long[] waits = {600, 600, 600, 1000, 600};
        for (int i = 0; i < expected.length; i++) {
            swipeLeft(pager);
            for (int t = 0; t < waits[i]; t += 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                pager.computeScroll(); // the settling scroll advances as frames are drawn
            }
            assertEquals("swipe " + i, expected[i], pager.getCurrentItem());
            boolean locked = i >= 1 && i <= 2;
            assertEquals(locked ? View.VISIBLE : View.GONE, stop.getVisibility());
            // consMain is hidden only on the ad page.
            assertEquals(expected[i] == 4 ? View.GONE : View.VISIBLE, page(pager).findViewById(R.id.consMain).getVisibility());
        }
        // Jumping to 8, the next ad position, also turns swiping off.
        pager.setCurrentItem(8, false);
        assertFalse(pager.swipeEnabled);
    }

    static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        // Drags along the middle from 90% to 10% of the width in ten moves 10 ms apart, then lifts
        // at 110 ms; a right-to-left drag moves to the next page.
        float from = pager.getWidth() * 0.9f, to = pager.getWidth() * 0.1f, y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The custom list is kept oldest first with "ADD" at 0 and shown newest first, at most ten photos then a "more" card; ten stored entries show "more". */
    @Test
    public void customListRoundTrip() {
        NewDiffernetCallerActivity first = open(NewDiffernetCallerActivity.class);
        // With nothing stored, the list is just the ADD placeholder.
        assertEquals(1, first.getCustomList().size());
        assertEquals("ADD", first.getCustomList().get(0).getName());

        // Ten photos: the row holds 11 items with the "more" card shown, newest first, so item 1
        // is p9. The tap fills themeList with the 10 photos only.
        ArrayList<Theme> stored = saveCustom(10);
        NewDiffernetCallerActivity store = open(NewDiffernetCallerActivity.class);
        assertEquals(new Gson().toJson(stored), new Gson().toJson(store.getCustomList()));
        assertEquals(View.VISIBLE, store.customMore.getVisibility());
        assertEquals(11, count(store.rvCustom));
        item(store.rvCustom, 1).findViewById(R.id.mainCard).performClick();
        assertEquals(10, AppUtils.themeList.size());
        assertEquals("/sdcard/Pictures/p9.jpg", AppUtils.themeList.get(AppUtils.selectedPosition).getThemeImage());
        store.customMore.performClick();
        assertEquals(CustomThemeActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());

        // With eight photos there is no "more" link, and the add card sits after them at index 8.
        saveCustom(8);
        NewDiffernetCallerActivity fewer = open(NewDiffernetCallerActivity.class);
        assertEquals(View.GONE, fewer.customMore.getVisibility());
        assertEquals(9, count(fewer.rvCustom));
        assertEquals(View.VISIBLE, item(fewer.rvCustom, 8).findViewById(R.id.customCrd).getVisibility());
    }

    /** Each row's addresses are built from the document's base URLs and folder names; without the document the grids say so. */
    @Test
    public void themeDocumentParsing() {
        NewDiffernetCallerActivity store = open(NewDiffernetCallerActivity.class);
        assertTrue(AppRunner.runUntil(() -> count(store.rvWallpaper) == 3, 10000));
        Theme live = named(store.liveArrayList, "Red Glow");
        // Each address is the base URL, then "themes/", then the folder path and the file name.
        assertEquals(baseUrl + "themes/live/red_glow/thumbnail/thumb.png", live.getThumbnail());
        assertEquals(baseUrl + "themes/live/red_glow/themeImage/live.mp4", live.getSortVideoUrl());
        assertEquals(baseUrl + "themes/images/category/3.webp", named(store.wallArrayList, "3").getThemeImage());
        assertEquals(baseUrl + "themes/images/caller/thumbnail/3.png", named(store.callerArrayList, "Orange Triangle").getThumbnail());

        // A base URL whose theme document is missing: the grid hides the list and spinner and
        // shows its empty text.
        new AppPrefrence(app).set_BASE_URL(baseUrl + "missing/");
        OnlineThemeActivity grid = open(OnlineThemeActivity.class);
        assertTrue(AppRunner.runUntil(() -> grid.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, grid.themeRecyclerView.getVisibility());
        assertEquals(View.GONE, grid.progressBar.getVisibility());
    }

    static Theme named(ArrayList<Theme> themes, String name) {
        for (Theme theme : themes) {
            if (theme.getName().equals(name)) {
                return theme;
            }
        }
        // Fails the test, naming the theme that was not found.
        throw new AssertionError(name);
    }

    /** The card in view: the page nearest the pager's scroll position. */
    static View page(ViewPager pager) {
        View near = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The child whose left edge is closest to the scroll position wins, and ties keep the
            // earlier child; child order need not follow page order.
            if (near == null || Math.abs(child.getLeft() - pager.getScrollX()) < Math.abs(near.getLeft() - pager.getScrollX())) {
                near = child;
            }
        }
        return near;
    }

    /** Answers the default-dialer request the screen made, with the dialer role now held. */
    private void grantDialerRole(Activity screen) {
        // Pops the queued role request, grants the dialer role on the RoleManager shadow, then
        // answers OK so that the screen stores its choice.
        Intent role = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.getAction());
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(screen).receiveResult(role, Activity.RESULT_OK, null);
    }

    /** Ads on with the house ads of the server config, as the splash stores them. */
    private void adsOn() throws Exception {
        // Fills the config's ${server} placeholder with the base URL minus its trailing slash.
        String config = new String(Files.readAllBytes(Paths.get("stubs/data/config/com.melbetra.callername.json")))
                .replace("${server}", baseUrl.substring(0, baseUrl.length() - 1));
        // The instance is not kept: only its constructor runs, given a null first argument, the
        // config's ads and the package name.
        new SDKInitForServerData(null, new Gson().fromJson(config, SdkMainModel.class).getAds(), app.getPackageName());
        // Both switches are set to "on" so that the ad path runs.
        new AppPrefrence(app).setAds_On_Off("on");
        new AppPrefrence(app).setSDK_Show("on");
    }
}
