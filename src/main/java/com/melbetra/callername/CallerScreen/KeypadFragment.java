/*
 * Fragment that builds the dialer keypad from stored preferences and handles key presses and the
 * call button. onCreateView reads the background and key style from the "sharedPrefs" file and
 * wires every child of the key grid to pressKey. pressKey reads the tone and vibration flags
 * through SharedPref at the time of each press. The ToneGenerator exists only between onResume and
 * onPause, so pressKey checks it for null before playing. call passes the typed text to
 * ACTION_CALL.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.melbetra.callername.R;

/**
 * Keypad page of the photo dialer. Its look comes from the "sharedPrefs" file: "type" "gallery"
 * shows the picture at "path" (PhotoPhoneDialer_HomeActivity), "bg" the one at "bg1" (theme
 * store), otherwise the default background "defaultBG" (PhotoPhoneDialer_DefaultBGActivity); the
 * keys wear the button style "button" (PhotoPhoneDialer_ButtonActivity). Key tone and key
 * vibration follow SharedPref's sound and vibration (PhotoPhoneDialer_SettingActivity). A number
 * the dialer was opened with (NewPhotoPhoneDilerActivity.finalValue) is shown at start.
 */
public class KeypadFragment extends Fragment {
    private TextView dialNumber;
    private SharedPref sharedPref;
    private ToneGenerator toneGenerator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keypad, container, false);
        sharedPref = new SharedPref(requireContext());
        dialNumber = view.findViewById(R.id.dialNumber);
        if (NewPhotoPhoneDilerActivity.finalValue != null) {
            dialNumber.setText(NewPhotoPhoneDilerActivity.finalValue);
        }

        SharedPreferences prefs = requireContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // Resolved for every type because it is also Glide's error image; the stored index must
        // stay within the range of BACKGROUNDS.
        int background = PhotoPhoneDialer_DefaultBGActivity.BACKGROUNDS[prefs.getInt("defaultBG", 0)];
        String type = prefs.getString("type", "default");
        ImageView keypadBg = view.findViewById(R.id.keypadBg);
        if (type.equals("gallery") || type.equals("bg")) {
            // "gallery" reads "path" and "bg" reads "bg1"; a missing key gives null.
            String path = prefs.getString(type.equals("gallery") ? "path" : "bg1", null);
            // The error drawable is shown when the path is null or the image cannot be loaded, so
            // the keypad always has a background.
            Glide.with(this).load(path).error(background).into(keypadBg);
        } else {
            keypadBg.setImageResource(background);
        }

        int buttonStyle = PhotoPhoneDialer_ButtonActivity.STYLES[prefs.getInt("button", 0)];
        ViewGroup grid = view.findViewById(R.id.keyGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every child of keyGrid must be a TextView whose first character is its key; any
            // other view throws ClassCastException.
            TextView key = (TextView) grid.getChildAt(i);
            key.setBackgroundResource(buttonStyle);
            // The label is read at click time; for example, a key labelled "5" passes '5' to
            // pressKey.
            key.setOnClickListener(v -> pressKey(key.getText().charAt(0)));
        }
        view.findViewById(R.id.keyDelete).setOnClickListener(v -> {
            CharSequence number = dialNumber.getText();
            if (number.length() > 0) {
                // Removes one trailing character; on an empty number the button does nothing.
                dialNumber.setText(number.subSequence(0, number.length() - 1));
            }
        });
        view.findViewById(R.id.keyCall).setOnClickListener(v -> call());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Volume 80 on ToneGenerator's 0 to 100 scale, played on the DTMF stream.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
        } catch (RuntimeException e) {
            // No audio output available: keys stay silent.
            toneGenerator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on pause so the audio resource is not held while the keypad is not showing.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void pressKey(char key) {
        dialNumber.append(String.valueOf(key));
        // Checked on each press, so a settings change applies without recreating the fragment.
        if (sharedPref.getSound() && toneGenerator != null) {
            toneGenerator.startTone(toneFor(key), 150);
        }
        if (sharedPref.getVibration()) {
            Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // VibrationEffect exists from API 26; older versions use the millisecond overload
                // with the same 40 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(40);
                }
            }
        }
    }

    /**
     * Maps a key to a DTMF tone: '*' and '#' by name, digits by offset from TONE_DTMF_0, so '7'
     * gives TONE_DTMF_0 + 7.
     */
    private static int toneFor(char key) {
        if (key == '*') {
            return ToneGenerator.TONE_DTMF_S;
        }
        if (key == '#') {
            return ToneGenerator.TONE_DTMF_P;
        }
        // TONE_DTMF_0 .. TONE_DTMF_9 are consecutive.
        return ToneGenerator.TONE_DTMF_0 + (key - '0');
    }

    private void call() {
        String number = dialNumber.getText().toString();
        // An empty number shows a prompt instead of starting a call intent with no number.
        if (number.isEmpty()) {
            Toast.makeText(requireContext(), "Enter a number", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_CALL places the call without a confirmation screen and needs the CALL_PHONE
        // permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
    }
}
