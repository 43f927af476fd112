/*
 * Shows an interstitial ad as a full-screen dialog and sends taps on it to the ad's redirect
 * target. The ad is drawn either as a semi-screen card (icon, title, description, gradient, random
 * rating, and a video or image) or as a full-screen video. The constructor settles the redirect
 * type and URL and, for video ads, a caching-proxy URL. onCreate then inflates the layout, wires
 * every view and listener, sizes the window to the display and captures the content view used by
 * the show and dismiss animations. A countdown built from the ad's skip value drives the static
 * SdkCommonPlace.closeFlag, and the close button and back key do nothing until that flag is true.
 * Each redirect tap, close or back release is reported to the optional OnCloseListener, which
 * decides what happens next.
 */
package com.sdk.ads.interstitialAds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.sdk.ads.R;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.SdkController;
import com.sdk.ads.Shared;
import com.sdk.ads.databinding.SdkInterstitial3Binding;
import com.sdk.ads.sdkmodels.InterstitialAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import androidx.databinding.DataBindingUtil;
import com.danikula.videocache.CacheListener;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.danikula.videocache.HttpProxyCacheServer;

public class InterstitialAdsWithRedirectAds extends Dialog implements CacheListener {

    /**
     * Ad model passed to the constructor; every title, link, color and size setting shown by the
     * dialog is read from it.
     */
    public InterstitialAd allNativeAds;
    public SdkInterstitial3Binding binding;
    /**
     * Set through setOnCloseListener and may stay null, so every caller checks it before use.
     */
    private OnCloseListener listener_positive;
    /**
     * Defaults to false, so show and dismiss are instant unless setAnimationEnable(true) is called
     * before showing.
     */
    private boolean mIsShowAnim;
    /**
     * Stays null when the ad has no skip delay, because fn_countdown then unlocks closing at once.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both sets are built once in the constructor; animation_OUT only gets its end listener in
     * onCreate.
     */
    private final AnimationSet animation_IN;
    private final AnimationSet animation_OUT;

    public Context mContext;
    /**
     * Null until the end of onCreate, so nothing can animate before then.
     */
    private View view_dialog;
    public int endTime = 250;
    /**
     * Start as the ad's own redirect values and are replaced together by the ad group's values
     * when the ad's URL is empty.
     */
    public String redirectUrl, adsType;
    public int videoAdsPos = 0;

    public InterstitialAdsWithRedirectAds(Context context, int themeResId, InterstitialAd allAds) {
        super(context, themeResId);
        this.mContext = context;
        allNativeAds = allAds;

        adsType = allNativeAds.getRedirectType();
        redirectUrl = allNativeAds.getRedirectUrl();

        // An empty URL makes both the type and the URL come from the group data looked up by the
        // ad's group id, so the two never mix sources.
        if (redirectUrl.equals("")) {
            RedirectUrlDatum datum = SdkCommonPlace.getSdkAdsGroupData(mContext, allNativeAds.getAdGId());
            adsType = datum.getAdsType();
            redirectUrl = datum.getRedirectUrl();
            allNativeAds.getAFMID();
            allNativeAds.getFormName();

            Shared shared = new Shared(mContext);
            shared.getPackageName();
        }
        // "Video" in any letter case. Only then is proxyUrl assigned.
        if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
            video_Ads_Dialog(mContext, videoAdsPos);
        }

        // Built here, before onCreate, so dismiss has an out animation ready even on a dialog that
        // was never shown.
        animation_IN = animation_in_get(getContext());
        animation_OUT = animation_out_get(getContext());
    }

    /**
     * Must run after setContentView in onCreate; it sets the window to the display's pixel size
     * from screen_size_get so the dialog covers the whole screen.
     */
    private void Ads_Dialog_Resize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = screen_size_get(getContext()).x;
        params.height = screen_size_get(getContext()).y;
        getWindow().setAttributes(params);
    }

    /**
     * Needs the binding created in onCreate, so it can only run from there. The countdown is
     * started before any view is wired, so closing is locked from the start.
     */
    public void Show_Video_Ads_Dialog(Context context, int videoAdsPos) {

        fn_countdown();
        // "semi screen" in any letter case picks the card layout; any other size plays the video
        // full screen in videoView1.
        if (allNativeAds.getAdSize().equalsIgnoreCase("semi screen")) {
            binding.FlSemi.setVisibility(View.VISIBLE);
            binding.FLFullVideo.setVisibility(View.GONE);
            Picasso.get().load(allNativeAds.getIconLink()).into(binding.imgLogo);
            if (allNativeAds.getAdContentType().equalsIgnoreCase("video")) {
                binding.rlVideo.setVisibility(View.VISIBLE);
                binding.FlImage.setVisibility(View.GONE);
                // proxyUrl is the cached stream prepared by video_Ads_Dialog in the constructor.
                binding.videoView.setVideoPath(proxyUrl);
                binding.videoView.start();
                binding.videoView.setOnErrorListener((mp, what, extra) -> {

                    Log.e("Color", "Error -> ");
                    return false;
                });

                if (!allNativeAds.getImageLink().equals("")) {
                    Picasso.get().load(allNativeAds.getImageLink()).into(binding.imgButtom1);
                }

                // When playback ends, the bottom image fades in over the finished video so the
                // card still has something to tap.
                binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        binding.imgButtom1.setVisibility(View.VISIBLE);
                        Animation fade_in = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        binding.imgButtom1.startAnimation(fade_in);
                        fade_in.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.imgButtom1.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                });
                // On a playback error, the image fades in and the video is hidden only once the
                // fade ends. Returning false leaves VideoView's own error handling in place.
                binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        binding.imgButtom1.setVisibility(View.VISIBLE);
                        Animation fade_in = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        binding.imgButtom1.startAnimation(fade_in);
                        fade_in.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.videoView.setVisibility(View.GONE);
                                binding.imgButtom1.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        return false;
                    }
                });

            } else {
                binding.rlVideo.setVisibility(View.GONE);
                binding.FlImage.setVisibility(View.VISIBLE);
                Picasso.get().load(allNativeAds.getImageLink()).into(binding.imgButtom);
            }

            GradientDrawable gd = new GradientDrawable();
            // The color code must hold at least two comma-separated colors that Color.parseColor
            // accepts. For example, "#FF0000,#0000FF" runs red at the top-left to blue at the
            // bottom-right; fewer parts throws ArrayIndexOutOfBoundsException.
            String[] gradientColorStr = allNativeAds.getGradientColorCode().split(",");

            gd.setColors(new int[]{Color.parseColor(gradientColorStr[0]), Color.parseColor(gradientColorStr[1])});
            gd.setOrientation(GradientDrawable.Orientation.TL_BR);
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gd.setShape(GradientDrawable.RECTANGLE);
            binding.imgGradient.setImageDrawable(gd);

            binding.imgInstall1.setColorFilter(Color.parseColor(allNativeAds.getButtonColorCode()));
            binding.txtAppName.setText(allNativeAds.getTitle());
            binding.txtAppDesc.setText(allNativeAds.getShortDesc());
            // A TextView only runs a marquee while it is selected, so the title can scroll when it
            // is too long.
            binding.txtAppName.setSelected(true);


            Random random = new Random();
            // nextInt(2) yields 0 or 1, so the rating is 4 or 5, and float concatenation shows it
            // as "(4.0)" or "(5.0)".
            int randInt = random.nextInt(2) + 4;
            float ratingValue = randInt;

            binding.ratingBar.setRating(ratingValue);
            binding.txtRatings.setText("(" + ratingValue + ")");

        } else {
            binding.FlSemi.setVisibility(View.GONE);
            binding.FLFullVideo.setVisibility(View.VISIBLE);
            binding.videoView1.setVideoPath(proxyUrl);
            binding.videoView1.start();
            binding.videoView1.setOnErrorListener((mp, what, extra) -> {

                Log.e("Color", "Error -> ");
                return false;
            });
        }
        binding.ImgClose.setOnClickListener(this::handleCloseClick);
        // Replaces any key listener set earlier on this dialog.
        setOnKeyListener(new OnKeyListener() {
            // notify the listener when back is released and closing is allowed
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP makes one back press notify once instead of twice.
                    // Returning false lets the dialog's default back handling still run.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (SdkCommonPlace.closeFlag) {
                            String clickPer = "";
                            allNativeAds.getAFMID();
                            allNativeAds.getFormName();
                            if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                                // Integer percent of the video watched: a position of 3000 ms in a
                                // 12000 ms video gives 3000*100/12000 = 25, which becomes "25".
                                clickPer = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() + "";
                            }
                            Shared shared = new Shared(mContext);
                            shared.getPackageName();
                            // Once any tap, close or back release happens, flag stays true.
                            if (!flag) {
                                flag = true;
                            }
                            if (listener_positive != null) {
                                listener_positive.setOnKeyListener();
                            }
                        }
                    }
                }

                return false;
            }
        });

        // The whole card is tappable. After redirecting it only notifies onAdsCloseClick, so the
        // caller chooses whether to dismiss.
        binding.FlSemi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clickPer = "";
                allNativeAds.getAFMID();
                allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    clickPer = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() + "";
                }
                Shared shared = new Shared(mContext);
                shared.getPackageName();
                if (!flag) {
                    flag = true;
                }

                // "App" in any letter case opens the URL with an ACTION_VIEW intent; any other
                // type goes to SdkCommonPlace.RedirectTestScreen with the ad title.
                if (adsType.equalsIgnoreCase("App")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(redirectUrl));
                    mContext.startActivity(intent);
                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);
                }
                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });
        // Same redirect as the card, but it first swaps the video for the bottom image, so the
        // dialog shows the image if the user comes back.
        binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clickPer = "";
                allNativeAds.getAFMID();
                allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    clickPer = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() + "";
                }
                Shared shared = new Shared(mContext);
                shared.getPackageName();
                if (!flag) {
                    flag = true;
                }
                binding.videoView.setVisibility(View.GONE);
                binding.imgButtom1.setVisibility(View.VISIBLE);
                if (adsType.equalsIgnoreCase("App")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(redirectUrl));
                    mContext.startActivity(intent);
                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);
                }
                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });
        // Tap handler for the full-screen layout. The percent it records is read from videoView,
        // not from videoView1, which plays in this layout.
        binding.FLFullVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clickPer = "";
                allNativeAds.getAFMID();
                allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    clickPer = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() + "";
                }
                Shared shared = new Shared(mContext);
                shared.getPackageName();
                if (!flag) {
                    flag = true;
                }

                if (adsType.equalsIgnoreCase("App")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(redirectUrl));
                    mContext.startActivity(intent);
                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);
                }
                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });
        // The fallback image shown after completion or an error redirects in the same way as the
        // card.
        binding.imgButtom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clickPer = "";
                allNativeAds.getAFMID();
                allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    clickPer = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() + "";
                }
                Shared shared = new Shared(mContext);
                shared.getPackageName();
                if (!flag) {
                    flag = true;
                }

                if (adsType.equalsIgnoreCase("App")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(redirectUrl));
                    mContext.startActivity(intent);
                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);
                }
                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });
    }
    /**
     * Public, false until the first tap, close or back release sets it; the shown code only ever
     * sets it to true.
     */
    public boolean flag = false;
    /**
     * Taps are ignored while the countdown holds closeFlag false; after that each tap notifies
     * onAdsCloseClick and leaves dismissing to the listener.
     */
    private void handleCloseClick(View v) {

        if (SdkCommonPlace.closeFlag) {
            String clickPer = "";
            allNativeAds.getAFMID();
            allNativeAds.getFormName();
            if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                clickPer = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration() + "";
            }
            Shared shared = new Shared(mContext);
            shared.getPackageName();
            if (!flag) {
                flag = true;
            }

            if (listener_positive != null)
                listener_positive.onAdsCloseClick();
        }

    }

    /**
     * Returns only the seconds within the current minute, zero-padded to two digits: 5900 ms gives
     * "05", and 65000 ms gives 65 - 60 = 5, also "05".
     */
    private String hmsTimeFormatter(long milliSeconds) {

        return String.format("%02d",
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
    }

    /**
     * A skip value such as "5" gives (5 + 1) * 1000 = 6000 ms with a tick every 100 ms, so the
     * progress bar steps down from about 60 toward 0. A blank value unlocks closing at once, and a
     * non-numeric value throws NumberFormatException.
     */
    private void fn_countdown() {

        if (!allNativeAds.getSkipAfter().trim().equalsIgnoreCase("")) {
            int counterTime = (Integer.parseInt(allNativeAds.getSkipAfter().trim()) + 1) * 1000;
            countDownTimer = new CountDownTimer(counterTime, 100) {
                public void onTick(long millisUntilFinished) {
                    binding.tvTimer.setText(hmsTimeFormatter(millisUntilFinished));
                    binding.progressBarCircle.setProgress((int) (millisUntilFinished / 100));

                    // Set on every tick, so the shared flag stays locked for the whole countdown
                    // even if other code sets it meanwhile.
                    SdkCommonPlace.closeFlag = false;
                }

                public void onFinish() {
                    // Unlocks closing and swaps the timer and progress ring for the close button
                    // on a transparent background.
                    SdkCommonPlace.closeFlag = true;
                    binding.progressBarCircle.setVisibility(View.GONE);
                    binding.tvTimer.setVisibility(View.GONE);
                    binding.rlClose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    binding.ImgClose.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            SdkCommonPlace.closeFlag = true;
            binding.progressBarCircle.setVisibility(View.GONE);
            binding.tvTimer.setVisibility(View.GONE);
            binding.rlClose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            binding.ImgClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The real dismiss is posted to the view, so it runs after the animation callback returns.
     * callDismiss goes straight to Dialog.dismiss, because the overridden dismiss would start the
     * out animation again.
     */
    private void listener_anim() {
        animation_OUT.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view_dialog.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    private void startWithAnimation(boolean isAnim) {
        // Only the in animation plays here; with animation off the dialog simply appears.
        if (isAnim) view_dialog.startAnimation(animation_IN);
    }

    /**
     * On the animated path the method returns early and the listener from listener_anim finishes
     * the dismiss. If starting the animation throws, for example while view_dialog is still null,
     * it falls back to an immediate dismiss.
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            try {
                view_dialog.startAnimation(animation_OUT);
                return;
            } catch (Exception ignored) {
            }
        }
        super.dismiss();
    }

    /**
     * Pop-in lasting 300 ms in all, scaled around the view's center: fade 0–90 ms, swell 0.80→1.05
     * over 0–135 ms, shrink to 0.95 over 135–240 ms, then settle to 1.00 over 240–300 ms.
     */
    public AnimationSet animation_in_get(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(90);

        ScaleAnimation tinySwell = new ScaleAnimation(0.80f, 1.05f, 0.80f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        tinySwell.setDuration(135);

        ScaleAnimation wiggle = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        wiggle.setDuration(105);
        wiggle.setStartOffset(135);

        ScaleAnimation settle = new ScaleAnimation(0.95f, 1.00f, 0.95f, 1.00f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        settle.setDuration(60);
        settle.setStartOffset(240);

        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(tinySwell);
        animationSet.addAnimation(wiggle);
        animationSet.addAnimation(settle);

        return animationSet;
    }

    /**
     * Fades out and shrinks to 60% at the same time over 150 ms, around the view's center.
     */
    public AnimationSet animation_out_get(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(150);
        ScaleAnimation shrink = new ScaleAnimation(1.00f, 0.60f, 1.00f, 0.60f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(150);
        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(shrink);

        return animationSet;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("attach", "yes");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before Show_Video_Ads_Dialog runs, since that method reads every
        // view through it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sdk_interstitial3, null, false);
        setContentView(binding.getRoot());

        Show_Video_Ads_Dialog(mContext, videoAdsPos);
        Ads_Dialog_Resize();
        listener_anim();
        // Captured last, so the in and out animations target the window's content view.
        view_dialog = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so an enabled in animation replays each time the dialog is shown.
        startWithAnimation(mIsShowAnim);
    }

    public Point screen_size_get(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Reads the size of the default display through the window service; Ads_Dialog_Resize uses
        // it as the dialog's pixel size.
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    @Override
    public void dismiss() {
        // A countdown left running would flip the shared closeFlag under the next ad.
        if (countDownTimer != null) countDownTimer.cancel();
        // With animation on, the real dismiss happens later in callDismiss.
        dismissWithAnimation(mIsShowAnim);
    }

    private void callDismiss() {
        // Skips the overridden dismiss so the timer cancel and out animation do not run a second
        // time.
        super.dismiss();
    }

    public void video_Ads_Dialog(Context context, int videoAdsPos) {
        HttpProxyCacheServer proxy = SdkController.getProxy(context);
        // Spaces in the link are encoded the same way for the listener and the proxy URL, so cache
        // callbacks match this video. For example, "my ad.mp4" becomes "my%20ad.mp4".
        proxy.registerCacheListener(this, allNativeAds.getVideoLink().replaceAll(" ", "%20"));
        // HttpProxyCacheServer returns a URL served by its local caching proxy, which the
        // VideoView plays in place of the remote link.
        proxyUrl = proxy.getProxyUrl(allNativeAds.getVideoLink().replaceAll(" ", "%20"));
    }

    /**
     * This ad's own video URL, set in the constructor for video ads.
     */
    public String proxyUrl;

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
    }


    /**
     * Returns this so it can be chained with setAnimationEnable before show().
     */
    public InterstitialAdsWithRedirectAds setOnCloseListener(OnCloseListener listener) {
        this.listener_positive = listener;
        return this;
    }

    public InterstitialAdsWithRedirectAds setAnimationEnable(boolean isShowAnim) {
        mIsShowAnim = isShowAnim;
        return this;
    }

    /**
     * onAdsCloseClick fires after a redirect tap or an allowed close tap; setOnKeyListener fires
     * when back is released after closing is unlocked.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();

        void setOnKeyListener();
    }
}
