/*
 * Provides a settings screen for two stored booleans in SharedPref, sound and vibration. Each one
 * has two controls, a switch and an on/off icon, and each control writes straight to SharedPref.
 * The screen also shows ads, the optional gift-box button and an ad-wrapped back exit.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import com.melbetra.callername.activity.BaseActivity;

public class PhotoPhoneDialer_SettingActivity extends BaseActivity {
    public SwitchCompat toneSwitch,vibrationSwitch;
    public ImageView imgBack,ivVibration,ivTone;

    public SharedPref sharedPref;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        sharedPref=new SharedPref(this);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        AllCommonAds.NativeAd(this,(ViewGroup) findViewById(R.id.adsContainer),(ViewGroup) findViewById(R.id.rlBanner));
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> finish());


        toneSwitch = findViewById(R.id.switchOnOff);
        ivVibration = findViewById(R.id.ivVibration);
        ivTone = findViewById(R.id.ivTone);

        // The switch is set from the stored value before its listener is attached below, so this
        // first setChecked writes nothing and shows no toast.
        toneSwitch.setChecked(sharedPref.getSound());

        AppPrefrence pref= new AppPrefrence(PhotoPhoneDialer_SettingActivity.this);
        // As on the home screen, any gift-box value other than "on" in any case hides the button
        // but keeps its space.
        if(pref.getGiftbox_Show().equalsIgnoreCase("on"))
        {
            findViewById(R.id.moread).setVisibility(View.VISIBLE);

            findViewById(R.id.moread).setOnClickListener(view -> startActivity(new Intent(PhotoPhoneDialer_SettingActivity.this, ActivityMore.class)));
        }
        else
        {
            findViewById(R.id.moread).setVisibility(View.INVISIBLE);
        }

        // On opening, each icon shows the stored state: ic_on1 for true and ic_off1 for false.
        if (sharedPref.getSound()) {
            ivTone.setImageResource(R.drawable.ic_on1);
        } else {
            ivTone.setImageResource(R.drawable.ic_off1);
        }
        if (sharedPref.getVibration()) {
            ivVibration.setImageResource(R.drawable.ic_on1);
        } else {
            ivVibration.setImageResource(R.drawable.ic_off1);
        }

        // A tap reads the stored value, writes its opposite and swaps the icon to match. For
        // example, sound true becomes false and the icon changes to ic_off1.
        ivTone.setOnClickListener(v -> {
            if (sharedPref.getSound()) {
                sharedPref.setSound(false);
                ivTone.setImageResource(R.drawable.ic_off1);
            } else {
                sharedPref.setSound(true);
                ivTone.setImageResource(R.drawable.ic_on1);
            }
        });
        ivVibration.setOnClickListener(v -> {
            if (sharedPref.getVibration()) {
                sharedPref.setVibration(false);
                ivVibration.setImageResource(R.drawable.ic_off1);
            } else {
                sharedPref.setVibration(true);
                ivVibration.setImageResource(R.drawable.ic_on1);
            }
        });


        // Each user toggle stores the switch's new state directly and confirms it with an On or
        // Off toast.
        toneSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sharedPref.setSound(isChecked);
            if (isChecked) {
                Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "On", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "Off", Toast.LENGTH_SHORT).show();
            }
        });

        vibrationSwitch = findViewById(R.id.vswitchOnOff);
        // As with the tone switch, setting the checked state before the listener keeps the first
        // set from writing or showing a toast.
        vibrationSwitch.setChecked(sharedPref.getVibration());
        vibrationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sharedPref.setVibration(isChecked);
            if (isChecked) {
                Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "On", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "Off", Toast.LENGTH_SHORT).show();
            }
        });


    }
    @Override
    public void onBackPressed() {
        try {
            // Back goes through the ad helper. If that throws, finish() still closes the screen.
            AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_SettingActivity.this,"True");

        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }
}
