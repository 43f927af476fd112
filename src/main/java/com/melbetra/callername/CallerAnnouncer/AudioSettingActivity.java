/*
 * Lets the user choose speech speed and pitch for a text-to-speech engine from five fixed steps,
 * and hear a test phrase. onCreate sets the layout, ad views and back handling, then initViews
 * finds the labels, starts the engine and wires the rows and the test button. Both settings live
 * in PreferenceStore under "audio_speed" and "audio_pitch" as Float values 0.5, 0.7, 1.0, 1.5 or
 * 2.0. showVoiceOptionDialog writes them, refreshVoiceLabels turns them into label text, and
 * applyVoiceSettings pushes them to the engine. The engine created in initViews is shut down in
 * onDestroy.
 */
package com.melbetra.callername.CallerAnnouncer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

public class AudioSettingActivity extends AppCompatActivity {

    /**
     * Created in initViews and shut down in onDestroy; every speak, pitch and rate call goes
     * through this one engine.
     */
    public TextToSpeech textToSpeech;


    public ImageView backButton;


    /**
     * Assigned in initViews together with pitchTextView; refreshVoiceLabels writes to both, so it
     * must not run before initViews has found them.
     */
    public TextView speedTextView;

    public TextView pitchTextView;

    /**
     * Reads both stored values on each call, so after a change in the dialog the next spoken text
     * uses the new pitch and rate; the language is set to English every time. The casts expect a
     * Float under each key.
     */
    public final void applyVoiceSettings() {
        this.textToSpeech.setLanguage(Locale.ENGLISH);
        this.textToSpeech.setPitch((Float) PreferenceStore.get(getApplicationContext(), "audio_pitch"));
        this.textToSpeech.setSpeechRate((Float) PreferenceStore.get(getApplicationContext(), "audio_speed"));
    }

    /**
     * Needs the layout from onCreate to be set first. The engine starts asynchronously, so its
     * listener runs later, while the rows and test button are wired at once and the labels and
     * voice values are loaded from the store at the end.
     */
    public final void initViews() {
        final EditText editText = (EditText) findViewById(R.id.audioSettingEditText1);
        this.pitchTextView = (TextView) findViewById(R.id.voicePitchText);
        this.speedTextView = (TextView) findViewById(R.id.voiceSpeedTextView03);
        this.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The engine started: the welcome line is spoken at pitch and rate 1.0, then the
                    // stored values are applied again for the test text.
                    AudioSettingActivity.this.textToSpeech.setPitch(1.0f);
                    AudioSettingActivity.this.textToSpeech.setSpeechRate(1.0f);
                    AudioSettingActivity.this.textToSpeech.speak("welcome to the audio settings", TextToSpeech.QUEUE_FLUSH, null);
                    AudioSettingActivity.this.applyVoiceSettings();
                    return;
                }
                // Any status other than SUCCESS only shows this short message; nothing else is set
                // up in that case.
                Toast.makeText(AudioSettingActivity.this, "Sorry,Audio is not recognized!!", Toast.LENGTH_SHORT).show();
            }
        });
        ((LinearLayout) findViewById(R.id.voiceSpeedLayout01)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AudioSettingActivity.this.showVoiceOptionDialog(true);
            }
        });
        ((LinearLayout) findViewById(R.id.voicePitchLayout)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AudioSettingActivity.this.showVoiceOptionDialog(false);
            }
        });
        ((TextView) findViewById(R.id.audioSettingVoiceTestButtonTextView1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // QUEUE_FLUSH drops anything still being spoken, such as the welcome line, before
                // reading the current text of the box.
                AudioSettingActivity.this.textToSpeech.speak(editText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        refreshVoiceLabels();
        applyVoiceSettings();
    }

    /**
     * Builds a new full-screen dialog on each call, so no tick state carries over between
     * openings. The stored value for the chosen key decides which of the five rows starts ticked,
     * by exact float match: a stored 1.5f ticks the Fast row, while a value outside the five steps
     * leaves every row unticked.
     */
    public void showVoiceOptionDialog(boolean isSpeedChange) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View inflate = LayoutInflater.from(this).inflate(R.layout.volume_speed_dialod, null);
        dialog.setContentView(inflate);
        LinearLayout verySlowLayout = (LinearLayout) inflate.findViewById(R.id.verySlowLayout);
        LinearLayout slowLayout = (LinearLayout) inflate.findViewById(R.id.slowLayout);
        LinearLayout normalLayout = (LinearLayout) inflate.findViewById(R.id.normalLayout);
        LinearLayout fastLayout = (LinearLayout) inflate.findViewById(R.id.fastLayout);
        final ImageView verySlowImage = (ImageView) inflate.findViewById(R.id.verySlowImageView04);
        final ImageView slowImage = (ImageView) inflate.findViewById(R.id.slowImageView03);
        final ImageView normalImage = (ImageView) inflate.findViewById(R.id.normalImageView02);
        final ImageView fastImage = (ImageView) inflate.findViewById(R.id.fastImageView01);
        final ImageView veryFastImage = (ImageView) inflate.findViewById(R.id.veryFastImageView1);
        final TextView verySlowText = (TextView) inflate.findViewById(R.id.verySlowTextView04);
        final TextView slowText = (TextView) inflate.findViewById(R.id.slowTextView03);
        final TextView normalText = (TextView) inflate.findViewById(R.id.normalTextView02);
        final TextView fastText = (TextView) inflate.findViewById(R.id.fastTextView01);
        LinearLayout veryFastLayout = (LinearLayout) inflate.findViewById(R.id.veryFastLayout);
        final TextView veryFastText = (TextView) inflate.findViewById(R.id.veryFastTextView1);
        float audioValue = ((Float) PreferenceStore.get(getApplicationContext(), isSpeedChange ? "audio_speed" : "audio_pitch")).floatValue();
        Log.e("value", "" + audioValue);
        // The five steps map to rows in order: 0.5 very slow, 0.7 slow, 1.0 normal, 1.5 fast, 2.0
        // very fast. The click listeners below store these same float literals, which keeps the
        // exact comparisons matching.
        if (audioValue == 0.5f) {
            verySlowText.setTextColor(Color.rgb(0, 0, 0));
            verySlowImage.setImageBitmap(BitmapLoader.load(getApplicationContext(), R.drawable.checkbox_checked));
        } else if (audioValue == 0.7f) {
            slowText.setTextColor(Color.rgb(0, 0, 0));
            slowImage.setImageBitmap(BitmapLoader.load(getApplicationContext(), R.drawable.checkbox_checked));
        } else if (audioValue == 1.0f) {
            normalText.setTextColor(Color.rgb(0, 0, 0));
            normalImage.setImageBitmap(BitmapLoader.load(getApplicationContext(), R.drawable.checkbox_checked));
        } else if (audioValue == 1.5f) {
            fastText.setTextColor(Color.rgb(0, 0, 0));
            fastImage.setImageBitmap(BitmapLoader.load(getApplicationContext(), R.drawable.checkbox_checked));
        } else if (audioValue == 2.0f) {
            veryFastText.setTextColor(Color.rgb(0, 0, 0));
            veryFastImage.setImageBitmap(BitmapLoader.load(getApplicationContext(), R.drawable.checkbox_checked));
        }
        // Each row closes the dialog, ticks itself and stores its step under the key chosen by
        // isSpeedChange; the tick only touches this dialog's own views.
        verySlowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                verySlowText.setTextColor(Color.rgb(0, 0, 0));
                verySlowImage.setImageBitmap(BitmapLoader.load(AudioSettingActivity.this.getApplicationContext(), R.drawable.checkbox_checked));
                PreferenceStore.put(AudioSettingActivity.this.getApplicationContext(), isSpeedChange ? "audio_speed" : "audio_pitch", 0.5f);
            }
        });
        slowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                slowText.setTextColor(Color.rgb(0, 0, 0));
                slowImage.setImageBitmap(BitmapLoader.load(AudioSettingActivity.this.getApplicationContext(), R.drawable.checkbox_checked));
                PreferenceStore.put(AudioSettingActivity.this.getApplicationContext(), isSpeedChange ? "audio_speed" : "audio_pitch", 0.7f);
            }
        });
        normalLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                normalText.setTextColor(Color.rgb(0, 0, 0));
                normalImage.setImageBitmap(BitmapLoader.load(AudioSettingActivity.this.getApplicationContext(), R.drawable.checkbox_checked));
                PreferenceStore.put(AudioSettingActivity.this.getApplicationContext(), isSpeedChange ? "audio_speed" : "audio_pitch", 1.0f);
            }
        });
        fastLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                fastText.setTextColor(Color.rgb(0, 0, 0));
                fastImage.setImageBitmap(BitmapLoader.load(AudioSettingActivity.this.getApplicationContext(), R.drawable.checkbox_checked));
                PreferenceStore.put(AudioSettingActivity.this.getApplicationContext(), isSpeedChange ? "audio_speed" : "audio_pitch", 1.5f);
            }
        });
        veryFastLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                veryFastText.setTextColor(Color.rgb(0, 0, 0));
                veryFastImage.setImageBitmap(BitmapLoader.load(AudioSettingActivity.this.getApplicationContext(), R.drawable.checkbox_checked));
                PreferenceStore.put(AudioSettingActivity.this.getApplicationContext(), isSpeedChange ? "audio_speed" : "audio_pitch", 2.0f);
            }
        });
        // Closing the dialog, whether by a row click or otherwise, refreshes both labels and
        // reapplies the stored values to the engine.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                AudioSettingActivity.this.refreshVoiceLabels();
            }
        });
        dialog.show();
    }

    /**
     * Reads the store afresh for every comparison. Pitch labels reuse the speed words, so a stored
     * pitch of 0.7f shows "Slow". A value outside the five steps leaves the earlier label text
     * untouched. The closing applyVoiceSettings call means each refresh also updates the engine.
     */
    public void refreshVoiceLabels() {
        if (((Float) PreferenceStore.get(getApplicationContext(), "audio_speed")).floatValue() == 0.5f) {
            this.speedTextView.setText("Very Slow");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_speed")).floatValue() == 0.7f) {
            this.speedTextView.setText("Slow");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_speed")).floatValue() == 1.0f) {
            this.speedTextView.setText("Normal");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_speed")).floatValue() == 1.5f) {
            this.speedTextView.setText("Fast");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_speed")).floatValue() == 2.0f) {
            this.speedTextView.setText("Very Fast");
        }
        if (((Float) PreferenceStore.get(getApplicationContext(), "audio_pitch")).floatValue() == 0.5f) {
            this.pitchTextView.setText("Very Slow");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_pitch")).floatValue() == 0.7f) {
            this.pitchTextView.setText("Slow");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_pitch")).floatValue() == 1.0f) {
            this.pitchTextView.setText("Normal");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_pitch")).floatValue() == 1.5f) {
            this.pitchTextView.setText("Fast");
        } else if (((Float) PreferenceStore.get(getApplicationContext(), "audio_pitch")).floatValue() == 2.0f) {
            this.pitchTextView.setText("Very Fast");
        }
        applyVoiceSettings();
    }

    /**
     * System back goes through the ad helper with "True"; if that throws, the activity finishes
     * itself so back still leaves the screen.
     */
    public void onBackPressed() {
        try {
            AllAdsKeyPlace.CloseActivityWithAds(AudioSettingActivity.this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    /**
     * The layout must be set before any findViewById, and initViews runs last so the views it
     * looks up already exist.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_setting);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(AudioSettingActivity.this,(FrameLayout)findViewById(R.id.adsContainer));

        // The header back icon finishes directly, without the ad path used by system back.
        backButton = (ImageView) findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The gift-box flag is compared ignoring case, so "ON" also shows the more-apps button.
        // Any other value hides it with INVISIBLE, which keeps its space in the layout.
        if (new AppPrefrence(AudioSettingActivity.this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);

            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AudioSettingActivity.this, ActivityMore.class);
                    startActivity(intent);
                }
            });
        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }

        initViews();
    }

    public void onDestroy() {
        // The engine started in initViews lets its service go with the screen.
        this.textToSpeech.shutdown();
        super.onDestroy();
    }
}
