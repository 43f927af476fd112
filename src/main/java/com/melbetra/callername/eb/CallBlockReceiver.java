/*
 * Blocks listed callers. On a ringing phone-state broadcast it cleans the incoming number, looks
 * it up in BlacklistDatabase, ends the call through TelecomManager and records the blocked call
 * with its time. A screen must first call askPermissions so the grants that onReceive and endCall
 * check are in place. The database is opened for each broadcast and closed in a finally block, so
 * a failing lookup or insert still releases it.
 */
package com.melbetra.callername.eb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends an incoming call from a listed number and writes it to the calls log. The number is
 * cleaned as MainActivity and BlacklistAdd clean it ("+91" and spaces removed) before the lookup.
 * Ending a call needs API 28 and ANSWER_PHONE_CALLS; the incoming number needs READ_CALL_LOG.
 */
public class CallBlockReceiver extends BroadcastReceiver {
    /**
     * What blocking needs: the phone state, the incoming number and ending the call.
     */
    public static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.ANSWER_PHONE_CALLS"};

    /**
     * Asks for those of PERMISSIONS not yet granted (below API 23 they come with the install);
     * the block list does so when it opens.
     */
    public static void askPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answer comes back to the activity's onRequestPermissionsResult under request
            // code 3.
            activity.requestPermissions(missing.toArray(new String[0]), 3);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the ringing state matters; idle and off-hook broadcasts return here.
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())
                || !TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            return;
        }
        String incoming = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // Android 10+ sends the broadcast twice, once without the number.
        if (incoming == null) {
            return;
        }
        String number = cleanNumber(incoming);
        BlacklistDatabase blacklistDb = new BlacklistDatabase(context);
        blacklistDb.open();
        try {
            String name = blacklistDb.findName(number);
            // The && keeps endCall from running for unlisted numbers, and the log row is written
            // only when the call was actually ended.
            if (name != null && endCall(context)) {
                blacklistDb.addCallLog(number, name, System.currentTimeMillis());
            }
        } finally {
            blacklistDb.close();
        }
    }

    /**
     * The replacements run in order over the whole string, e.g. "+91 98765 43210" gives
     * "9876543210".
     */
    public static String cleanNumber(String number) {
        return number.replace("+91", "").replace(" ", "").trim();
    }

    /**
     * True when the call was ended; without API 28 or the permission nothing is done.
     */
    @SuppressWarnings("deprecation")
    public static boolean endCall(Context context) {
        // The platform check comes first, since checkSelfPermission on a Context exists only from
        // API 23 and TelecomManager.endCall only from API 28.
        if (Build.VERSION.SDK_INT < 28
                || context.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
    }
}
