/*
 * Screen for blocking one number by hand: the user types a number and a name, and the insert
 * button normalises the number and stores it through BlacklistDatabase. The database handle is
 * opened in onResume and closed in onPause, so it is open only while the screen is in the
 * foreground, which is when the buttons can be pressed. A new insert returns RESULT_OK so the
 * caller can reload its list.
 */
package com.melbetra.callername.eb.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.melbetra.callername.R;

import com.melbetra.callername.activity.BaseActivity;
import com.melbetra.callername.eb.BlacklistDatabase;

public class BlacklistAdd extends BaseActivity {
    /**
     * Created in onCreate but opened only in onResume, so any database call must happen between
     * onResume and onPause.
     */
    public BlacklistDatabase blacklistDb;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title bar. It is requested before setContentView, as the
        // framework requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.blacklist_add);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (ViewGroup) findViewById(R.id.adsContainer), (ViewGroup) findViewById(R.id.rlBanner));
        this.blacklistDb = new BlacklistDatabase(this);
        ((AppCompatButton) findViewById(R.id.btnBlacklistInputCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the default cancelled result, so the caller
                // does not reload.
                BlacklistAdd.this.finish();
            }
        });
        ((AppCompatButton) findViewById(R.id.btnBlacklistInputInsert)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCompatEditText numberInput = (AppCompatEditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumber);
                AppCompatEditText nameInput = (AppCompatEditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumberName);
                // Every "+91" and every space is removed, not only a leading prefix: "+91 12345
                // 67890" becomes "1234567890".
                String rmCountryCode = numberInput.getText().toString().replace("+91", "").replace(" ", "").trim();
                // An empty field shakes and the screen stays open for another try.
                if (numberInput.length() < 1) {
                    numberInput.startAnimation(AnimationUtils.loadAnimation(BlacklistAdd.this.getApplicationContext(), R.anim.shake));
                } else {
                    long insertedId = BlacklistAdd.this.blacklistDb.addNumber(rmCountryCode, String.valueOf(nameInput.getText()));
                    // A positive row id means a new entry; zero or less is reported as already
                    // blocked and sends no result.
                    if (insertedId > 0) {
                        Toast.makeText(BlacklistAdd.this, numberInput.getText() + " " + BlacklistAdd.this.getString(R.string.blocked), Toast.LENGTH_LONG).show();
                        BlacklistAdd.this.setResult(RESULT_OK);
                    } else {
                        Toast.makeText(BlacklistAdd.this, numberInput.getText() + " " + BlacklistAdd.this.getString(R.string.is_already_blocked), Toast.LENGTH_LONG).show();
                    }
                    // The screen closes after either outcome.
                    BlacklistAdd.this.finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        this.blacklistDb.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.blacklistDb.open();
    }
}
