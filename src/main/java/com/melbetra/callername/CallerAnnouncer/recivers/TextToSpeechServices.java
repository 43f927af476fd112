/*
 * Foreground service that listens to phone-state broadcasts while it runs and turns a ringing call
 * into speech. onCreate builds the TextToSpeech engine, registers phoneStateReceiver and posts the
 * ongoing notification. onPhoneState then looks the number up with callerName and passes the text
 * to speak. The engine starts up asynchronously, so speak parks text in pendingText until onInit
 * reports success. onDestroy undoes what onCreate set up and writes KEY_ON false, which is how the
 * home screen's switch learns that the announcer is off.
 */
package com.melbetra.callername.CallerAnnouncer.recivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import com.melbetra.callername.CallerAnnouncer.BlankActivity;
import com.melbetra.callername.CallerAnnouncer.PreferenceStore;
import com.melbetra.callername.R;

/**
 * The caller announcer. While it runs, a ringing phone makes it speak the caller's contact name,
 * or the number when the caller is not a contact, with the stored speed and pitch. Answering,
 * hanging up or stopping the service (BlankActivity, the home screen's switch) stops the speech.
 */
public class TextToSpeechServices extends Service {
    public TextToSpeech textToSpeech;
    /**
     * Written by the engine's init callback and read by speak; it stays false after a failed init,
     * so later text only lands in pendingText.
     */
    public boolean ttsReady;
    /**
     * A name asked for before the engine was ready; spoken once it is.
     */
    public String pendingText;

    public final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_INCOMING_NUMBER is null without call-log access and on the ringing copy that
            // carries no number; onPhoneState skips such events.
            onPhoneState(intent.getStringExtra(TelephonyManager.EXTRA_STATE), intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Started rather than bound: returning null means no client can bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                TextToSpeechServices.this.ttsReady = status == TextToSpeech.SUCCESS;
                if (TextToSpeechServices.this.ttsReady && TextToSpeechServices.this.pendingText != null) {
                    speak(TextToSpeechServices.this.pendingText);
                }
                // Cleared whether or not init worked, so a name parked before a failed init is
                // dropped.
                TextToSpeechServices.this.pendingText = null;
            }
        });
        // Registered at runtime, so broadcasts arrive only while the service lives; onDestroy
        // unregisters this same receiver object.
        registerReceiver(this.phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // While on, it runs in the foreground with a notification that says so; tapping it opens
        // BlankActivity, which stops the announcer.
        NotificationManager notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; on older versions NotificationCompat ignores
        // the "announcer" channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            notifications.createNotificationChannel(new NotificationChannel("announcer", "Caller announcer", NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        PendingIntent stop = PendingIntent.getActivity(this, 0, new Intent(this, BlankActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Id 1 must match the cancel in onDestroy. setOngoing stops the user from swiping the
        // notification away.
        startForeground(1, new NotificationCompat.Builder(this, "announcer").setSmallIcon(R.drawable.ic_phone).setOngoing(true)
                .setContentTitle("Caller announcer is on").setContentText("Tap to turn it off").setContentIntent(stop).build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed; onCreate
        // then runs again and registers everything anew.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistered before the engine shuts down, so a late broadcast cannot call into a
        // stopped TextToSpeech.
        unregisterReceiver(this.phoneStateReceiver);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
        this.textToSpeech.stop();
        this.textToSpeech.shutdown();
        // Written here so every path that destroys the service leaves KEY_ON false for the switch.
        PreferenceStore.put(this, PreferenceStore.KEY_ON, false);
        super.onDestroy();
    }

    /**
     * Ringing with a number announces the caller; any other state silences the announcer.
     */
    public void onPhoneState(String state, String number) {
        // Example: RINGING with "5551234" speaks the matching contact name; OFFHOOK or IDLE falls
        // through to the silencing below.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // Android 10+ sends the ringing broadcast twice, once without the number.
            if (number != null && !number.trim().isEmpty()) {
                speak(callerName(number));
            }
            return;
        }
        // Dropping pendingText as well keeps a name parked before init from being spoken after the
        // call was already answered or ended.
        this.pendingText = null;
        this.textToSpeech.stop();
    }

    /**
     * The contact name of the number, or the number itself when there is none.
     */
    public String callerName(String number) {
        // Uri.encode escapes characters such as '+' and '#', so the whole number forms one path
        // segment of the PhoneLookup filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor on every path and accepts the null that query may
        // return; the check below handles that null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first match is used; a match whose display name is null falls back to the
            // number.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // No contacts permission or no contacts provider: the number is spoken.
        }
        return number;
    }

    public void speak(String text) {
        if (!this.ttsReady) {
            this.pendingText = text;
            return;
        }
        // Read on every call, so speed or pitch changed in settings applies to the next caller
        // without restarting the service; the casts rely on put having stored Floats.
        this.textToSpeech.setSpeechRate((Float) PreferenceStore.get(this, PreferenceStore.KEY_SPEED));
        this.textToSpeech.setPitch((Float) PreferenceStore.get(this, PreferenceStore.KEY_PITCH));
        // QUEUE_FLUSH drops anything still being spoken, so a new ring replaces the previous
        // announcement instead of queueing behind it; "caller" is the utterance id.
        this.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "caller");
    }
}
