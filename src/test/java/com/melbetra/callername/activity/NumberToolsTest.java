/*
 * Exercises the two tool menus, the number locator, the ISD and STD code lists, and the caller
 * video preview. Small helpers click tiles and collect the started screens, type into fields, and
 * read every text under the content view after idling the main looper. Assertions therefore
 * compare the full visible text in order, including the search field's own text.
 */
package com.melbetra.callername.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbetra.callername.AppRunner;
import com.melbetra.callername.R;
import com.melbetra.callername.CallerScreen.SharedPref;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** B.11–B.13 and B.15: the two tool menus, the number locator, the ISD and STD lists, the caller video preview. */
@RunWith(RobolectricTestRunner.class)
public class NumberToolsTest {

    /**
     * First drains earlier intents, then clicks each tile and records the short class name it
     * starts. A tile that starts nothing makes getComponent throw on null.
     */
    private static List<String> tilesOpen(Activity menu, int... tiles) {
        while (AppRunner.nextStarted() != null) {
        }
        List<String> screens = new ArrayList<>();
        for (int id : tiles) {
            menu.findViewById(id).performClick();
            screens.add(AppRunner.nextStarted().getComponent().getShortClassName());
        }
        return screens;
    }

    private static String shown(Activity screen) {
        // Idling first lets filter results posted to the main looper reach the list before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The assertions show each text followed by "\n", in layout order: for example the title,
        // then the typed query, then the matching rows.
        return AppRunner.texts(screen.findViewById(android.R.id.content));
    }

    @Test
    public void numberLocatorMenuTilesOpenTheirScreens() throws Exception {
        Activity menu = Robolectric.buildActivity(ActivityInsideNumberLocator.class).setup().get();
        List<String> screens = tilesOpen(menu, R.id.NumberLocator, R.id.Location, R.id.STD_Code, R.id.ISD_Code);
        assertEquals(Arrays.asList(".activity.NewNumLocatorActivity", ".activity.ActivityLocationDetails",
                ".activity.ActivitySTDstatepinlist", ".activity.ActivityStateISDCode"), screens);
        menu.findViewById(R.id.imgBack).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void mobileToolsMenuTilesOpenTheirScreens() {
        Activity menu = Robolectric.buildActivity(ActivityInsideMobileTools.class).setup().get();
        List<String> screens = tilesOpen(menu, R.id.callannouncer, R.id.callblock, R.id.setting, R.id.callerSetting);
        assertEquals(Arrays.asList(".CallerAnnouncer.HomeScreenActivity", ".eb.activity.MainActivity",
                ".CallerScreen.PhotoPhoneDialer_SettingActivity", ".CallerScreen.PhotoCallerScreen_SettingsActivity"), screens);
        menu.findViewById(R.id.imgBack).performClick();
        assertTrue(menu.isFinishing());
    }

    private static String locate(NewNumLocatorActivity screen, String typed) {
        ((EditText) screen.findViewById(R.id.numLocatorInput)).setText(typed);
        screen.findViewById(R.id.numLocatorFind).performClick();
        return ((TextView) screen.findViewById(R.id.numLocatorResult)).getText().toString();
    }

    @Test
    public void numberLocatorTellsWhereANumberIsFrom() {
        NewNumLocatorActivity screen = Robolectric.buildActivity(NewNumLocatorActivity.class).setup().get();
        // A US number is formatted internationally with its country and region, and an Indian
        // mobile number with its carrier.
        assertEquals("Number: +1 650-253-0000\nCountry: United States\nRegion: Mountain View, CA", locate(screen, "+1 650-253-0000"));
        assertEquals("Number: +91 98100 12345\nCountry: India\nCarrier: Airtel", locate(screen, "+91 98100 12345"));
        // Input that cannot be parsed is echoed in quotes with a plain message.
        assertEquals("\"hello\" is not a phone number.", locate(screen, "hello"));
    }

    private static String search(Activity screen, String typed) {
        ((EditText) screen.findViewById(R.id.codeSearch)).setText(typed);
        return shown(screen);
    }

    @Test
    public void isdCodesFilterByNameOrCode() {
        Activity screen = Robolectric.buildActivity(ActivityStateISDCode.class).setup().get();
        // The unfiltered list shows each country name followed by its code on the next line.
        assertTrue(shown(screen).contains("Afghanistan\n+93\n"));
        // Names match as a case-insensitive substring, so "india" also finds British Indian Ocean
        // Territory, which comes before India in the list.
        assertEquals("ISD Codes\nindia\nBritish Indian Ocean Territory\n+246\nIndia\n+91\n", search(screen, "india"));
        // A query starting with "+" matches codes; five territories share +44.
        assertEquals("ISD Codes\n+44\nGuernsey\n+44\nIsle of Man\n+44\nJersey\n+44\nUnited Kingdom\n+44\n", search(screen, "+44"));
        // "91" without the plus still finds +91, with no other country shown.
        assertEquals("ISD Codes\n91\nIndia\n+91\n", search(screen, "91"));
        // A query with no match leaves a single "No match" row.
        assertEquals("ISD Codes\nzzz\nNo match\n", search(screen, "zzz"));
    }

    @Test
    public void stdListFiltersByStateCityStdOrPin() {
        Activity screen = Robolectric.buildActivity(ActivitySTDstatepinlist.class).setup().get();
        assertTrue(shown(screen).contains("Visakhapatnam\nAndhra Pradesh  ·  STD 0891  ·  PIN 530001\n"));
        String guwahati = "Guwahati\nAssam  ·  STD 0361  ·  PIN 781001\n";
        // State, city, STD code with or without its leading 0, and a PIN prefix all narrow the
        // list to the same single row.
        for (String typed : new String[]{"assam", "guwahati", "0361", "361", "7810"}) {
            assertEquals(typed, "STD & PIN Codes\n" + typed + "\n" + guwahati, search(screen, typed));
        }
        assertEquals("STD & PIN Codes\nzzz\nNo match\n", search(screen, "zzz"));
    }

    @Test
    public void previewPlaysTheDownloadedVideoTogglesAndSetsCaller() throws Exception {
        // With pos 2, the screen plays Downloads/My_Video/video2.mp4, so the file is created at
        // that path first. The four bytes only make the file exist; the test never reads them
        // back.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video/video2.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardPreviewActivity.class).putExtra("pos", 2);
        DashboardPreviewActivity screen = Robolectric.buildActivity(DashboardPreviewActivity.class, intent).setup().get();
        assertEquals("Close\nSet Caller\n", shown(screen));
        assertEquals(video.getAbsolutePath(), shadowOf(screen.binding.videoView).getVideoPath());
        // The player of that file gets ready: it plays, and starts again when it ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getAbsolutePath());
        player.prepare();
        // Preparing starts playback. After a pause, the completion callback starts it again, so
        // the video loops.
        shadowOf(screen.binding.videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        player.pause();
        shadowOf(screen.binding.videoView).getOnCompletionListener().onCompletion(player);
        assertTrue(player.isPlaying());

        SharedPref prefs = new SharedPref(screen);
        // The flash icon starts off; a click sets the flash preference in SharedPref and switches
        // the icon to on.
        assertEquals(R.drawable.ic_flashoff, icon(screen.binding.imgFlash));
        screen.binding.imgFlash.performClick();
        assertTrue(prefs.getDFlash());
        assertEquals(R.drawable.ic_flashon, icon(screen.binding.imgFlash));
        assertEquals(R.drawable.ic_phonevibration, icon(screen.binding.imgVibration));
        screen.binding.imgVibration.performClick();
        // The name the caller-screen settings read too.
        assertTrue(prefs.getDVibration());
        assertEquals(R.drawable.ic_phone, icon(screen.binding.imgVibration));

        prefs.setRandomVideo(true);
        // Set Caller stores the file path as the caller screen and clears the random-video flag
        // set just before.
        screen.binding.btnSetCaller.performClick();
        assertEquals(video.getAbsolutePath(), prefs.getCallerScreen());
        assertFalse(prefs.getRandomVideo());
        assertEquals("Successfull Set Caller", ShadowToast.getTextOfLatestToast());
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // The rules the jobs rest on.

    @Test
    public void previewWithoutTheVideoSaysSo() {
        // No file exists for pos 5, so the screen shows a message and hides Set Caller.
        DashboardPreviewActivity screen = Robolectric.buildActivity(DashboardPreviewActivity.class,
                new Intent().putExtra("pos", 5)).setup().get();
        assertEquals("No video downloaded\nClose\n", shown(screen));
        assertEquals(View.GONE, screen.binding.btnSetCaller.getVisibility());
    }

    @Test
    public void numberParsing() {
        NewNumLocatorActivity screen = Robolectric.buildActivity(NewNumLocatorActivity.class).setup().get();
        // Without a country code a number is read as Indian, with or without the trunk 0.
        assertEquals("Number: +91 98100 12345\nCountry: India\nCarrier: Airtel", locate(screen, "9810012345"));
        // A leading trunk 0 is dropped: "080 2222 3333" becomes +91 80 2222 3333.
        assertEquals("Number: +91 80 2222 3333\nCountry: India\nRegion: Bangalore, Karnataka", locate(screen, "080 2222 3333"));
        // A number too short for its country gets the "not a valid number" message.
        assertEquals("+91 12345 is not a valid number.", locate(screen, "+91 12345"));
        // Nothing typed: the field asks for a number and the last answer stays.
        assertEquals("+91 12345 is not a valid number.", locate(screen, "  "));
        assertEquals("Enter a number", ((EditText) screen.findViewById(R.id.numLocatorInput)).getError().toString());
    }
}
