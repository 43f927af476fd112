/*
 * Holds one static SharedPreferences.Editor shared between screens; it is null until a screen
 * assigns it, and edits take effect only once apply or commit is called on it.
 */
package com.melbetra.callername.CallerScreen;

import android.content.SharedPreferences;

/**
 * Editor of the dialer's "sharedPrefs" file, the file the keypad reads its background from
 * ("type" and the path keys). NewDiffernetCallerActivity sets it in onCreate before its gallery
 * pick writes "bg1" and "type" = "bg" through it.
 */
public class Comman {
    public static SharedPreferences.Editor editor;
}
