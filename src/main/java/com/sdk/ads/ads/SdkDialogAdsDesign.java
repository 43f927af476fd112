/*
 * Builds and shows full-screen ad dialogs from a DialogueAd. One variant plays a cached video or
 * shows an image, and the other plays a Lottie animation fetched from a URL. Both run the same
 * sequence: inflate a data-bound layout into a non-cancelable dialog, start an optional skip
 * countdown that later reveals the close button, load the creative, look up the ad group's
 * redirect target through SdkCommonPlace, wire the click handlers, then show the dialog. Tapping
 * the creative dismisses the dialog and routes the user, while tapping close only dismisses it.
 */
package com.sdk.ads.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.sdk.ads.R;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.SdkController;
import com.sdk.ads.Shared;
import com.sdk.ads.databinding.SdkNativeDialogAdViewBinding;
import com.sdk.ads.databinding.SdkNativeDialogAdViewLottieBinding;
import com.sdk.ads.sdkmodels.DialogueAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.danikula.videocache.CacheListener;
import androidx.core.content.ContextCompat;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.danikula.videocache.HttpProxyCacheServer;
import com.airbnb.lottie.LottieListener;
import com.squareup.picasso.Picasso;
import androidx.databinding.DataBindingUtil;
import com.squareup.picasso.RequestCreator;

/**
 * Holds no fields, so each call builds its own dialog, binding and click flag, and one instance
 * can serve any number of ads.
 */
public class SdkDialogAdsDesign {


    /**
     * Returns the seconds within the current minute as two digits. For example, 5,300 ms gives 5 -
     * 0 = "05", and 65,000 ms gives 65 - 60 = "05", so whole minutes drop out.
     */
    private String hmsTimeFormatter(long milliSeconds) {

        return String.format("%02d",
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
    }

    /**
     * Needs activity to be an Activity when the ad is a video, because the display size is read
     * from its window manager. defaultBg is a drawable resource that Picasso uses as both
     * placeholder and error image.
     */
    public void DialogNativeAds(Context activity, int defaultBg, DialogueAd Ad) {


        final Dialog dialog = new Dialog(activity, R.style.fulldialog);
        SdkNativeDialogAdViewBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_native_dialog_ad_view, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        // Back press and outside touches are both disabled here, so until the catch below relaxes
        // this, the close button or a tap on the ad is what closes the dialog.
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        // Edits the window's layout attributes in place so the dialog enters and leaves with the
        // sliding animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;


        // One-element array because the click lambdas may only capture effectively final locals
        // but still need to flip this flag. The first tap on any of the three targets sets it to
        // true.
        boolean clicked[] = {false};


        try {


            // A blank SkipAfter reveals the close button at once through the else branch.
            // Otherwise the value must parse as an integer, and a non-numeric value throws
            // straight into the catch.
            if (!Ad.getSkipAfter().trim().equalsIgnoreCase("")) {
                int SkipAfter = Integer.parseInt(Ad.getSkipAfter().trim());
                // Adds one second so the displayed seconds start at SkipAfter. For 5, the timer
                // runs 6,000 ms, early ticks report just under 6,000 ms and show "05", and the
                // progress value (remaining ms / 100) falls from about 59 toward 0.
                long countdownMillis = (SkipAfter + 1) * 1000;
                new CountDownTimer(countdownMillis, 100) {
                    public void onTick(long millisUntilFinished) {
                        dialogBinding.tvTimer.setText(hmsTimeFormatter(millisUntilFinished));
                        dialogBinding.progressBarCircle.setProgress((int) (millisUntilFinished / 100));
                    }

                    public void onFinish() {
                        // Records in shared static state that closing is now possible, then swaps
                        // the countdown ring and text for the close icon on a transparent
                        // background.
                        SdkCommonPlace.closeFlag = true;
                        dialogBinding.progressBarCircle.setVisibility(View.GONE);
                        dialogBinding.tvTimer.setVisibility(View.GONE);
                        dialogBinding.rlClose.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                        dialogBinding.ImgClose.setVisibility(View.VISIBLE);
                    }

                }.start();
            } else {
                // Same reveal as onFinish, done immediately because there is no countdown.
                SdkCommonPlace.closeFlag = true;
                dialogBinding.progressBarCircle.setVisibility(View.GONE);
                dialogBinding.tvTimer.setVisibility(View.GONE);
                dialogBinding.rlClose.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                dialogBinding.ImgClose.setVisibility(View.VISIBLE);

            }


            // The comparison is case-insensitive, and any other content type takes the static
            // image path below.
            if (Ad.getAdContentType().equalsIgnoreCase("Video")) {
                // Plays through the shared caching proxy from SdkController. Spaces in the link
                // are encoded as %20 both here and in getProxyUrl, so the listener and the proxy
                // URL refer to the same address.
                HttpProxyCacheServer proxy = SdkController.getProxy(activity);
                proxy.registerCacheListener(new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    }
                }, Ad.getVideoLink().replaceAll(" ", "%20"));

                // This cast requires an Activity context. Of the two sizes read, only the width is
                // used, to set the card margins.
                Display display = ((Activity) activity).getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();

                // Card spans the width minus a 5% margin on each side
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // For a 1080 px wide display, this gives 54 px on each side.
                linearParams.setMargins((5 * width) / 100, 0, (5 * width) / 100, 0);
                dialogBinding.LLCard.setLayoutParams(linearParams);
                String proxyUrl = proxy.getProxyUrl(Ad.getVideoLink().replaceAll(" ", "%20"));
                // The video view takes the place of the static image layout, and playback starts
                // before the dialog is shown.
                dialogBinding.imgVideo.setVisibility(View.VISIBLE);
                dialogBinding.NativeAdsInterstitalLayout.setVisibility(View.GONE);
                dialogBinding.imgVideo.setVideoPath(proxyUrl);
                dialogBinding.imgVideo.start();

                // The end-of-video image is optional, and with an empty link no image request is
                // made.
                if (!Ad.getDialogImageLink().equals("")) {
                    RequestCreator imageRequest = Picasso.get().load(Ad.getDialogImageLink());
                    imageRequest.placeholder(defaultBg);
                    imageRequest.error(defaultBg);
                    imageRequest.into(dialogBinding.NativeAdsInterstitalLayout1);
                }

                // When playback ends, the end image fades in over the video. The video view is
                // hidden only after the fade finishes, so it stays underneath until the image is
                // fully shown.
                dialogBinding.imgVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        dialogBinding.NativeAdsInterstitalLayout1.setVisibility(View.VISIBLE);

                        Animation animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        dialogBinding.NativeAdsInterstitalLayout1.startAnimation(animFadeIn);
                        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                dialogBinding.NativeAdsInterstitalLayout1.setVisibility(View.VISIBLE);
                                dialogBinding.imgVideo.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }


                });

                // A playback error gets the same fallback as completion: the end image fades in
                // and the video view is then hidden.
                dialogBinding.imgVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        dialogBinding.NativeAdsInterstitalLayout1.setVisibility(View.VISIBLE);
                        Animation animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        dialogBinding.NativeAdsInterstitalLayout1.startAnimation(animFadeIn);
                        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                dialogBinding.NativeAdsInterstitalLayout1.setVisibility(View.VISIBLE);
                                dialogBinding.imgVideo.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        return false;
                    }
                });
            } else {
                // Image ads hide the video card and load the creative straight into
                // NativeAdsInterstitalLayout, using defaultBg while loading and on failure.
                dialogBinding.LLCard.setVisibility(View.GONE);
                dialogBinding.NativeAdsInterstitalLayout.setVisibility(View.VISIBLE);
                RequestCreator imageRequest = Picasso.get().load(Ad.getDialogImageLink());
                imageRequest.placeholder(defaultBg);
                imageRequest.error(defaultBg);
                imageRequest.into(dialogBinding.NativeAdsInterstitalLayout);
            }

            // Where a tap leads comes from the ad group looked up by the ad's group id, not from
            // the ad itself. AdsType and RedirectUlr are read once here and captured by every
            // click lambda below.
            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, Ad.getAdGId());
            String AdsType = sdkGroupData.getAdsType();
            String RedirectUlr = sdkGroupData.getRedirectUrl();

            String AFMID = Ad.getAFMID();
            String FormName = Ad.getFormName();
            String pname = new Shared(activity).getPackageName();


            // A tap on the static image dismisses first and then routes the user. An AdsType of
            // "App" in any case goes to getApp, and anything else goes to RedirectTestScreen with
            // an empty second argument.
            dialogBinding.NativeAdsInterstitalLayout.setOnClickListener(view -> {

                String AFMID1 = Ad.getAFMID();
                String FormName1 = Ad.getFormName();
                if (Ad.getAdContentType().equalsIgnoreCase("Video")) {
                    // Playback position as a whole percent of duration, using integer division.
                    // For example, 3,000 ms into a 12,000 ms video gives "25". This runs only for
                    // video ads.
                    String mPosition1 = String.valueOf((100 * dialogBinding.imgVideo.getCurrentPosition()) / dialogBinding.imgVideo.getDuration());
                }

                String pname1 = new Shared(activity).getPackageName();
                if (!clicked[0]) {
                    clicked[0] = true;
                }
                dialog.dismiss();
                if (AdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, RedirectUlr);
                } else {
                    SdkCommonPlace.RedirectTestScreen(RedirectUlr, "", activity);
                }
            });

            // A tap on the video card routes the same way as the image tap, but it also pauses the
            // video if it is still playing when the dialog is dismissed.
            dialogBinding.LLCard.setOnClickListener(view -> {

                String AFMID1 = Ad.getAFMID();
                String FormName1 = Ad.getFormName();
                if (Ad.getAdContentType().equalsIgnoreCase("Video")) {
                    String mPosition1 = String.valueOf((100 * dialogBinding.imgVideo.getCurrentPosition()) / dialogBinding.imgVideo.getDuration());
                }

                String pname1 = new Shared(activity).getPackageName();
                if (!clicked[0]) {
                    clicked[0] = true;
                }
                dialog.dismiss();
                if (dialogBinding.imgVideo.isPlaying())
                    dialogBinding.imgVideo.pause();
                if (AdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, RedirectUlr);
                } else {
                    SdkCommonPlace.RedirectTestScreen(RedirectUlr, "", activity);
                }
            });

            // The close button dismisses without any redirect. It becomes visible after the
            // countdown ends, or at once when SkipAfter is blank.
            dialogBinding.ImgClose.setOnClickListener(view -> {

                String AFMID1 = Ad.getAFMID();
                String FormName1 = Ad.getFormName();
                if (Ad.getAdContentType().equalsIgnoreCase("Video")) {
                    String mPosition1 = String.valueOf((100 * dialogBinding.imgVideo.getCurrentPosition()) / dialogBinding.imgVideo.getDuration());

                }
                String pname1 = new Shared(activity).getPackageName();
                if (!clicked[0]) {
                    clicked[0] = true;
                }
                dialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Setup stopped before the close button was wired, so back closes the dialog instead.
            dialog.setCancelable(true);
        }
        // Runs whether or not setup threw, so the dialog also appears after a failed setup.
        dialog.show();

    }


    /**
     * Lottie version of the same dialog: it has the same countdown, close reveal and routing, but
     * the creative is an animation loaded from Ad.getLottieZipLink() and no placeholder resource
     * is taken.
     */
    public void DialogNativeAdsLottie(Context activity, DialogueAd Ad) {
        final Dialog dialog = new Dialog(activity, R.style.fulldialog);
        SdkNativeDialogAdViewLottieBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_native_dialog_ad_view_lottie, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;

        boolean clicked[] = {false};
        try {


            // Same countdown rules as the video dialog: a blank value makes close available at
            // once, and otherwise the timer runs SkipAfter + 1 seconds with 100 ms ticks.
            if (!Ad.getSkipAfter().trim().equalsIgnoreCase("")) {
                int SkipAfter = Integer.parseInt(Ad.getSkipAfter().trim());
                long countdownMillis = (SkipAfter + 1) * 1000;
                new CountDownTimer(countdownMillis, 100) {
                    public void onTick(long millisUntilFinished) {
                        binding.tvTimer.setText(hmsTimeFormatter(millisUntilFinished));
                        binding.progressBarCircle.setProgress((int) (millisUntilFinished / 100));
                    }

                    public void onFinish() {
                        SdkCommonPlace.closeFlag = true;
                        binding.progressBarCircle.setVisibility(View.GONE);
                        binding.tvTimer.setVisibility(View.GONE);
                        binding.rlClose.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                        binding.ImgClose.setVisibility(View.VISIBLE);
                    }

                }.start();
            } else {
                SdkCommonPlace.closeFlag = true;
                binding.progressBarCircle.setVisibility(View.GONE);
                binding.tvTimer.setVisibility(View.GONE);
                binding.rlClose.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                binding.ImgClose.setVisibility(View.VISIBLE);

            }

            // The composition is fetched asynchronously, so the animation view stays empty until
            // this listener runs. On success it is set to loop without end, since a repeat count
            // of -1 means infinite.
            LottieCompositionFactory.fromUrl(activity, Ad.getLottieZipLink()).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    binding.lottieAnimationView.playAnimation();
                    binding.lottieAnimationView.loop(true);
                    binding.lottieAnimationView.setRepeatCount(-1);
                    binding.lottieAnimationView.setComposition(result);
                }
            });

            // The redirect target again comes from the ad group data, and these values are
            // captured by both lambdas below.
            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, Ad.getAdGId());
            String AdsType = sdkGroupData.getAdsType();
            String RedirectUlr = sdkGroupData.getRedirectUrl();

            String AFMID = Ad.getAFMID();
            String FormName = Ad.getFormName();
            String pname = new Shared(activity).getPackageName();

            // A tap on the animation dismisses and routes like the image tap in the video dialog.
            // Here mPosition1 holds the raw SkipAfter string rather than a playback percentage.
            binding.lottieAnimationView.setOnClickListener(view -> {

                String AFMID1 = Ad.getAFMID();
                String FormName1 = Ad.getFormName();
                String mPosition1 = Ad.getSkipAfter();
                String pname1 = new Shared(activity).getPackageName();
                if (!clicked[0]) {
                    clicked[0] = true;
                }
                dialog.dismiss();
                if (AdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, RedirectUlr);
                } else {
                    SdkCommonPlace.RedirectTestScreen(RedirectUlr, "", activity);
                }
            });
            // Close only dismisses the dialog, and it is reachable once the countdown has revealed
            // ImgClose.
            binding.ImgClose.setOnClickListener(view -> {
                String AFMID1 = Ad.getAFMID();
                String FormName1 = Ad.getFormName();
                String mPosition1 = Ad.getSkipAfter();
                String pname1 = new Shared(activity).getPackageName();
                if (!clicked[0]) {
                    clicked[0] = true;
                }
                dialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Setup stopped before the close button was wired, so back closes the dialog instead.
            dialog.setCancelable(true);
        }
        // Shown even when setup threw, in which case the animation and close handler may never
        // have been wired.
        dialog.show();

    }


}
