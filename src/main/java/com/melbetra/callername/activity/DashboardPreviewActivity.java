/*
 * Previews the video saved for the position passed in the intent, plays it in a loop, and lets the
 * user toggle the flash and vibration settings and make that file the caller-screen video. Both
 * the initial icons and each toggle read these settings from SharedPref, so the icons match the
 * stored values. Back goes through the ad helper and falls back to finish if it throws.
 */
package com.melbetra.callername.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.melbetra.callername.CallerScreen.SharedPref;
import com.melbetra.callername.R;

import java.io.File;

import com.melbetra.callername.databinding.ActivityPreviewNewBinding;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class DashboardPreviewActivity extends AppCompatActivity {
    public ActivityPreviewNewBinding binding;
    public int position;
    public SharedPref sharedPref;
    public File videoFile;

    @Override
    public void onBackPressed() {
        try {
            // If the ad helper throws, the activity finishes directly so the back key still closes
            // it.
            AllAdsKeyPlace.CloseActivityWithAds(DashboardPreviewActivity.this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_new);

        AllAdsKeyPlace.LoadInterstitialAds(DashboardPreviewActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(DashboardPreviewActivity.this);

        sharedPref = new SharedPref(this);
        // The icons follow the stored flags: flash true shows ic_flashon, and vibration true shows
        // ic_phone.
        binding.imgFlash.setImageResource(sharedPref.getDFlash() ? R.drawable.ic_flashon : R.drawable.ic_flashoff);
        binding.imgVibration.setImageResource(sharedPref.getDVibration() ? R.drawable.ic_phone : R.drawable.ic_phonevibration);

        position = getIntent().getIntExtra("pos", 0);
        // The file is Download/My_Video/video<pos>.mp4 on shared storage, e.g. position 2 gives
        // video2.mp4, and a missing "pos" extra gives video0.mp4.
        this.videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video/video" + position + ".mp4");
        // When the file is missing, none of these views is changed, so the set button and toggles
        // keep their layout visibility.
        if (this.videoFile.exists()) {
            binding.btnSetCaller.setVisibility(View.VISIBLE);
            binding.imgFlash.setVisibility(View.VISIBLE);
            binding.imgVibration.setVisibility(View.VISIBLE);
            binding.noVideoLayout.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.setVideoPath(this.videoFile.getAbsolutePath());
            // Restarting on completion makes the preview loop; the prepared listener starts the
            // first playback.
            binding.videoView.setOnCompletionListener(mediaPlayer -> mediaPlayer.start());
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        }

        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibration);
        binding.btnClose.startAnimation(shake);
        binding.btnBack.startAnimation(shake);

        binding.btnClose.setOnClickListener(view -> onCloseClicked(view));
        binding.btnBack.setOnClickListener(view -> onBackClicked(view));
        binding.imgVibration.setOnClickListener(view -> toggleVibration(view));
        binding.imgFlash.setOnClickListener(view -> toggleFlash(view));
        binding.btnSetCaller.setOnClickListener(view -> setCallerVideo(view));
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void toggleVibration(View view) {
        // Stores the negated value, then reads it back to pick the icon, so the icon reflects what
        // was saved.
        sharedPref.setDVibration(!sharedPref.getDVibration());
        binding.imgVibration.setImageResource(sharedPref.getDVibration() ? R.drawable.ic_phone : R.drawable.ic_phonevibration);
    }

    private void toggleFlash(View view) {
        sharedPref.setDFlash(!sharedPref.getDFlash());
        binding.imgFlash.setImageResource(sharedPref.getDFlash() ? R.drawable.ic_flashon : R.drawable.ic_flashoff);
    }

    /**
     * videoFile is set in onCreate before this listener is attached. Random-video mode is switched
     * off if it was on, then this file's absolute path is stored as the caller screen.
     */
    private void setCallerVideo(View view) {
        if (sharedPref.getRandomVideo()) {
            sharedPref.setRandomVideo(false);
        }
        sharedPref.setCallerScreen(this.videoFile.getAbsolutePath());
        Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
    }
}
