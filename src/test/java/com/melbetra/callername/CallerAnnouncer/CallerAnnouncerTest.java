/*
 * Robolectric tests of the caller announcer. The home screen's switch starts and stops the
 * announcing service and stores the on flag. The voice settings screen's dialogs store speed and
 * pitch and pass them to the text-to-speech engine. The service speaks a ringing caller's contact
 * name, or the number when no contact matches. Each test starts from cleared preferences, granted
 * permissions and an empty started-service queue. Engine start-up is driven by calling the
 * shadow's captured OnInitListener directly, and idle() advances the main looper by hand.
 */
package com.melbetra.callername.CallerAnnouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbetra.callername.AppRunner;
import com.melbetra.callername.CallerAnnouncer.recivers.TextToSpeechServices;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityInsideMobileTools;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The announcer's home, its voice settings, and the announcing service. */
@RunWith(RobolectricTestRunner.class)
public class CallerAnnouncerTest {
    private Application app;

    /** Contacts with one known number, answering PhoneLookup's filter query. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("+15550100".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Alice Smith"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void setUp() {
        // Granting the home screen's permissions up front keeps a permission request from
        // interrupting the switch clicks.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(HomeScreenActivity.PERMISSIONS);
        // commit() writes synchronously, so speed, pitch and the on flag stored by an earlier test
        // are gone before this one reads them.
        PreferenceStore.prefs(app).edit().clear().commit();
        // Emptying the started-service queue makes getNextStartedService return this test's start
        // and not one left over.
        shadowOf(app).clearStartedServices();
    }

    private static void idle() {
        // One second of looper time lets posted work run, such as dialog callbacks and broadcast
        // receivers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int engine(TextToSpeech tts, String key) {
        // Reads the engine's private mParams bundle by reflection. setSpeechRate and setPitch
        // store their value times 100 there, so a stored 0.5 reads back as 50.
        return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(key);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AudioSettingActivity settings(int initStatus) {
        // The engine is created while the activity is built, but its init callback is fired by
        // hand with the given status, so each test chooses between success and failure.
        AudioSettingActivity screen = Robolectric.buildActivity(AudioSettingActivity.class).setup().get();
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(initStatus);
        idle();
        return screen;
    }

    /** Picks an option (a row id of volume_speed_dialod) in the dialog the layout opens. */
    private static Dialog choose(Activity screen, int layoutId, int optionId) {
        screen.findViewById(layoutId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An optionId of 0 only opens the dialog, so the test can inspect which row is marked
        // before dismissing it.
        if (optionId != 0) {
            dialog.findViewById(optionId).performClick();
            idle();
        }
        return dialog;
    }

    // The mobile-tools tile opens the announcer; its switch starts and stops the service; the button opens the settings.
    @Test
    public void announcerHomeSwitchesServiceAndOpensSettings() throws Exception {
        ActivityInsideMobileTools tools = Robolectric.buildActivity(ActivityInsideMobileTools.class).setup().get();
        tools.findViewById(R.id.callannouncer).performClick();
        // The tile only queues an intent; open() builds the announcer home from it.
        HomeScreenActivity home = (HomeScreenActivity) AppRunner.open(AppRunner.nextStarted());
        // The first click turns the announcer on: the service start is queued and the on flag
        // becomes true. The second click reverses both.
        home.findViewById(R.id.announcerSwitch).performClick();
        assertEquals(TextToSpeechServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(true, PreferenceStore.get(app, PreferenceStore.KEY_ON));
        home.findViewById(R.id.announcerSwitch).performClick();
        assertEquals(TextToSpeechServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(false, PreferenceStore.get(app, PreferenceStore.KEY_ON));
        home.findViewById(R.id.announcerSettings).performClick();
        assertEquals(AudioSettingActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }

    // Welcome phrase, the two dialogs store a choice and refresh the labels, the test text is spoken with them.
    @Test
    public void voiceSettingsDialogsAndTestText() {
        AudioSettingActivity screen = settings(TextToSpeech.SUCCESS);
        // The welcome phrase is spoken as soon as init succeeds, before any control is touched.
        assertEquals("welcome to the audio settings", shadowOf(screen.textToSpeech).getLastSpokenText());
        choose(screen, R.id.voiceSpeedLayout01, R.id.verySlowLayout);
        choose(screen, R.id.voicePitchLayout, R.id.fastLayout);
        assertEquals("Very Slow", text(screen, R.id.voiceSpeedTextView03));
        assertEquals("Fast", text(screen, R.id.voicePitchText));
        // Very Slow is stored as 0.5 and Fast as 1.5, which the engine later reads back as 50 and
        // 150.
        assertEquals(0.5f, PreferenceStore.get(app, PreferenceStore.KEY_SPEED));
        assertEquals(1.5f, PreferenceStore.get(app, PreferenceStore.KEY_PITCH));
        Dialog reopened = choose(screen, R.id.voiceSpeedLayout01, 0);
        // Reopening the dialog marks the stored option: only its image holds a bitmap drawable.
        assertTrue(((ImageView) reopened.findViewById(R.id.verySlowImageView04)).getDrawable() instanceof BitmapDrawable);
        assertFalse(((ImageView) reopened.findViewById(R.id.normalImageView02)).getDrawable() instanceof BitmapDrawable);
        reopened.dismiss();
        ((EditText) screen.findViewById(R.id.audioSettingEditText1)).setText("testing one two");
        screen.findViewById(R.id.audioSettingVoiceTestButtonTextView1).performClick();
        assertEquals("testing one two", shadowOf(screen.textToSpeech).getLastSpokenText());
        assertEquals(50, engine(screen.textToSpeech, "rate"));
        assertEquals(150, engine(screen.textToSpeech, "pitch"));
    }

    // While on, a ringing call speaks the contact's name or the number, with the stored voice; the notification's BlankActivity stops it.
    @Test
    public void incomingCallIsAnnouncedAndBlankActivityStopsIt() throws Exception {
        // Registers the contacts provider under the contacts authority so the service's
        // PhoneLookup query reaches it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // These values are stored before the service starts, so it reads 0.7 and 2.0 and the
        // engine shows 70 and 200.
        PreferenceStore.put(app, PreferenceStore.KEY_SPEED, 0.7f);
        PreferenceStore.put(app, PreferenceStore.KEY_PITCH, 2.0f);
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        home.findViewById(R.id.announcerSwitch).performClick();
        // The switch only queued the service; startNextService creates and starts it, because
        // Robolectric does not start services by itself.
        TextToSpeechServices service = (TextToSpeechServices) AppRunner.startNextService();
        assertEquals("Caller announcer is on", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
        shadowOf(service.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // This number is the one the provider knows, so the contact name is spoken; the next
        // number has no contact and is spoken as given.
        ring(TelephonyManager.EXTRA_STATE_RINGING, "+15550100");
        assertEquals("Alice Smith", shadowOf(service.textToSpeech).getLastSpokenText());
        assertEquals(70, engine(service.textToSpeech, "rate"));
        assertEquals(200, engine(service.textToSpeech, "pitch"));
        ring(TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        assertEquals("5550199", shadowOf(service.textToSpeech).getLastSpokenText());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Reads the intent held in the notification's PendingIntent, the one a tap would launch.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // That activity stops the service and finishes during setup, so it is already finishing
        // when returned.
        assertTrue(AppRunner.open(tap).isFinishing());
        assertEquals(TextToSpeechServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // onDestroy is called by hand, and it must leave no notification behind.
        service.onDestroy();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private void ring(String state, String number) {
        // Sends the same phone-state broadcast the system sends, with the state and
        // incoming-number extras; idle() then lets the receiver run.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    // Rule: nothing stored reads as 1.0 (Normal) for both labels and the engine.
    @Test
    public void nothingStoredIsNormal() {
        AudioSettingActivity screen = settings(TextToSpeech.SUCCESS);
        assertEquals("Normal", text(screen, R.id.voiceSpeedTextView03));
        assertEquals("Normal", text(screen, R.id.voicePitchText));
        assertEquals(100, engine(screen.textToSpeech, "rate"));
        assertEquals(100, engine(screen.textToSpeech, "pitch"));
    }

    // Rule: each stored value maps to its word; pitch reuses the speed words; the engine keeps the stored values after the welcome.
    @Test
    public void storedValuesMapToLabels() {
        // Speed walks up the five values while pitch walks down, so one loop checks every label
        // for both. At i=0, speed 0.5 reads Very Slow and pitch 2.0 reads Very Fast.
        float[] values = {0.5f, 0.7f, 1.0f, 1.5f, 2.0f};
        String[] words = {"Very Slow", "Slow", "Normal", "Fast", "Very Fast"};
        for (int i = 0; i < values.length; i++) {
            PreferenceStore.put(app, PreferenceStore.KEY_SPEED, values[i]);
            PreferenceStore.put(app, PreferenceStore.KEY_PITCH, values[values.length - 1 - i]);
            // A fresh screen on each pass, so the labels come from what was stored and not from
            // the previous screen.
            AudioSettingActivity screen = settings(TextToSpeech.SUCCESS);
            assertEquals(words[i], text(screen, R.id.voiceSpeedTextView03));
            assertEquals(words[values.length - 1 - i], text(screen, R.id.voicePitchText));
            // Applies the same float-times-100 cast as the engine, so any float rounding is the
            // same on both sides.
            assertEquals((int) (values[i] * 100), engine(screen.textToSpeech, "rate"));
        }
    }

    // Leaving the settings shuts their engine down.
    @Test
    public void leavingSettingsShutsTheEngineDown() {
        ActivityController<AudioSettingActivity> controller = Robolectric.buildActivity(AudioSettingActivity.class).setup();
        // Takes the activity through pause, stop and destroy; by then the engine must be shut
        // down.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(controller.get().textToSpeech).isShutdown());
    }

    // Error path: an engine that fails to start says so and speaks nothing.
    @Test
    public void failedEngineShowsToast() {
        AudioSettingActivity screen = settings(TextToSpeech.ERROR);
        // On ERROR a toast is shown and the welcome phrase is never spoken, so the last spoken
        // text stays null.
        assertEquals("Sorry,Audio is not recognized!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.textToSpeech).getLastSpokenText());
    }

    // Rules of the service: a call before the engine is ready is spoken once it is; no number speaks nothing; hanging up stops speech.
    @Test
    public void serviceWaitsForEngineAndStopsOnHangUp() throws Exception {
        // startService only queues the intent; startNextService then creates the service, whose
        // engine has not yet reported ready.
        app.startService(new Intent(app, TextToSpeechServices.class));
        TextToSpeechServices service = (TextToSpeechServices) AppRunner.startNextService();
        // The call rings before init: nothing is spoken yet, and the pending number is spoken once
        // init succeeds.
        ring(TelephonyManager.EXTRA_STATE_RINGING, "5550123");
        assertNull(shadowOf(service.textToSpeech).getLastSpokenText());
        shadowOf(service.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("5550123", shadowOf(service.textToSpeech).getLastSpokenText());
        // Clearing the last spoken text means a null afterwards proves the ring without a number
        // spoke nothing.
        shadowOf(service.textToSpeech).clearLastSpokenText();
        ring(TelephonyManager.EXTRA_STATE_RINGING, null);
        assertNull(shadowOf(service.textToSpeech).getLastSpokenText());
        // Moving to OFFHOOK stops the engine's speech.
        ring(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertTrue(shadowOf(service.textToSpeech).isStopped());
    }
}
