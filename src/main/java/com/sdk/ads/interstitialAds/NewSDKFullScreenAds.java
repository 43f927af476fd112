/*
 * Shows one InterstitialAd as a dialog that fills the display: either a "semi screen" card (icon,
 * title, description, rating, gradient, and a video or image) or a full-screen video. The
 * constructor looks up the redirect URL and ad type from the ad's group and, for video ads, gets a
 * caching proxy URL. onCreate then inflates the binding, wires every view and listener through
 * Show_Video_Ads_Dialog, and sizes the window. A countdown built from the ad's skip time controls
 * when closing is allowed, through the static SdkCommonPlace.closeFlag. Clicks open the redirect
 * target and notify the OnCloseListener. dismiss can play an exit animation before the dialog
 * really closes, so setAnimationEnable and setOnCloseListener must be called before show().
 */
package com.sdk.ads.interstitialAds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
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
import com.sdk.ads.databinding.SdkInterstitialBinding;
import com.sdk.ads.sdkmodels.InterstitialAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import com.squareup.picasso.Picasso;
import androidx.core.content.ContextCompat;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Also registered with the shared video proxy as a cache listener for this ad's video link, but
 * onCacheAvailable ignores the progress reports.
 */
public class NewSDKFullScreenAds extends Dialog implements CacheListener {
    /**
     * Ad model supplying every link, colour code, text, size, content type and skip time that the
     * views read.
     */
    public InterstitialAd allNativeAds;

    /**
     * Both are filled in the constructor from the ad group found by the ad's group id; every
     * click-through handler branches on adsType and opens redirectUrl.
     */
    public String redirectUrl, adsType;
    public int endTime = 250, videoAdsPos = 0;
    /**
     * Receives close, click-through and back-key callbacks; null until setOnCloseListener is
     * called, and every call site checks for null.
     */
    private OnCloseListener listener_positive;
    /**
     * Read in onStart and dismiss; it only has an effect if setAnimationEnable runs before the
     * dialog is shown.
     */
    private boolean mIsShowAnim;
    /**
     * Stays null when the ad has a blank skip time, because no timer is started then.
     */
    private CountDownTimer countDownTimer;
    /**
     * The window's content view, looked up at the end of onCreate; it is null before that, which
     * matters to dismissWithAnimation.
     */
    private View view_dialog;
    /**
     * Built once in the constructor because they are final; listener_anim later attaches the
     * listener that finishes dismissal to animation_OUT.
     */
    private final AnimationSet animation_IN, animation_OUT;


    public Context mContext;
    /**
     * This ad's own video URL, set in the constructor for video ads and played by onCreate.
     */
    public String proxyUrl;
    /**
     * Set to true by the first close, back or click-through handler that runs; it is never reset,
     * so it marks whether the user has interacted at least once.
     */
    public boolean flag = false;
    public SdkInterstitialBinding binding;


    /**
     * Runs before onCreate, so the views do not exist yet; only the data lookups and the proxy URL
     * are prepared here. The ad group lookup must return non-null, because getAdsType is called on
     * its result at once.
     */
    public NewSDKFullScreenAds(Context context, int themeResId, InterstitialAd interstitialAds) {
        super(context, themeResId);
        mContext = context;
        this.allNativeAds = interstitialAds;
        RedirectUrlDatum sdkAdsGroupData = SdkCommonPlace.getSdkAdsGroupData(mContext, allNativeAds.getAdGId());
        adsType = sdkAdsGroupData.getAdsType();
        redirectUrl = sdkAdsGroupData.getRedirectUrl();
        String afmId = allNativeAds.getAFMID();
        String formName = allNativeAds.getFormName();
        String packageName = new Shared(mContext).getPackageName();

        // This check ignores case, as the checks in Show_Video_Ads_Dialog do.
        if(allNativeAds.getAdContentType().equalsIgnoreCase("Video")){
            video_Ads_Dialog(mContext, videoAdsPos);
        }
        animation_IN = animation_in_get(getContext());
        animation_OUT = animation_out_get(getContext());

    }


    /**
     * Sets the window's width and height to the display size from screen_size_get, for example
     * 1080 by 2340 pixels, so the layout is not limited to the theme's default dialog size. It
     * must run after setContentView, which is why onCreate calls it after inflating.
     */
    private void Ads_Dialog_Resize() {
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = screen_size_get(getContext()).x;
        wlp.height = screen_size_get(getContext()).y;
        getWindow().setAttributes(wlp);
    }

    /**
     * Needs binding to exist, so it is only called from onCreate after inflation. It starts the
     * countdown first, then fills the layout for the ad size, and finally attaches all the click
     * and key handlers. The context and videoAdsPos arguments are used only for loading
     * animations.
     */
    public void Show_Video_Ads_Dialog(Context context, int videoAdsPos) {

        fn_countdown();

        // Any size other than "semi screen" (ignoring case) falls to the full-video branch, which
        // plays proxyUrl in videoView1.
        if (allNativeAds.getAdSize().equalsIgnoreCase("semi screen")) {
            binding.FlSemi.setVisibility(View.VISIBLE);
            binding.FLFullVideo.setVisibility(View.GONE);
            Picasso.get().load(allNativeAds.getIconLink())
                    .into(binding.imgLogo);

            if (allNativeAds.getAdContentType().equalsIgnoreCase("video")) {
                binding.rlVideo.setVisibility(View.VISIBLE);
                binding.FlImage.setVisibility(View.GONE);
                binding.videoView.setVideoPath(proxyUrl);
                binding.videoView.start();
                binding.videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
                    Log.e("Color", "Error -> ");
                    return false;
                });

                // The end-card image is loaded only for a non-empty link; the completion and error
                // handlers still make imgButtom1 visible either way.
                if (!allNativeAds.getImageLink().equals("")) {
                    Picasso.get().load(allNativeAds.getImageLink())
                            .into(binding.imgButtom1);
                }


                // When the video ends, imgButtom1 fades in over the video area. The visibility is
                // set again in onAnimationEnd so that the image stays shown after the fade
                // finishes.
                binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                        binding.imgButtom1.setVisibility(View.VISIBLE);
                        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        binding.imgButtom1.startAnimation(animation1);
                        animation1.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationEnd(Animation animation) {
                                binding.imgButtom1.setVisibility(View.VISIBLE);

                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationStart(Animation animation) {
                            }
                        });

                    }
                });


                // This error handler fades the end-card in and hides the video once the fade ends,
                // so a failed stream leaves the image rather than an empty player.
                binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        binding.imgButtom1.setVisibility(View.VISIBLE);
                        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        binding.imgButtom1.startAnimation(animation1);
                        animation1.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationEnd(Animation animation) {
                                binding.videoView.setVisibility(View.GONE);
                                binding.imgButtom1.setVisibility(View.VISIBLE);

                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationStart(Animation animation) {
                            }
                        });


                        return false;
                    }
                });

            } else {
                binding.rlVideo.setVisibility(View.GONE);
                binding.FlImage.setVisibility(View.VISIBLE);

                Picasso.get().load(allNativeAds.getImageLink())
                        .into(binding.imgButtom);
            }


            GradientDrawable gradientDrawable = new GradientDrawable();
            // Expects at least two comma-separated colours that Color.parseColor can read, for
            // example "#FF5722,#3F51B5", giving a top-left to bottom-right linear blend. With
            // fewer than two entries, gradient[1] throws ArrayIndexOutOfBoundsException, and an
            // unparsable entry makes parseColor throw IllegalArgumentException.
            String[] gradient = allNativeAds.getGradientColorCode().split(",");
            gradientDrawable.setColors(
                    new int[]{
                            Color.parseColor(gradient[0]),
                            Color.parseColor(gradient[1])
                    });
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            binding.imgGradient.setImageDrawable(gradientDrawable);
            binding.imgInstall1.setColorFilter(Color.parseColor(allNativeAds.getButtonColorCode()));


            binding.txtAppName.setText(allNativeAds.getTitle());
            binding.txtAppDesc.setText(allNativeAds.getShortDesc());

            // Selecting the title lets a TextView set to marquee scroll it when it is too long to
            // fit.
            binding.txtAppName.setSelected(true);

            // nextInt(2) returns 0 or 1, so the rating is 4.0 or 5.0 and the label reads "(4.0)"
            // or "(5.0)".
            Random random = new Random();
            int min = 4;
            float max = min + random.nextInt(2);


            binding.ratingBar.setRating(max);
            binding.txtRatings.setText("("+max+")");
        }else {
            binding.FlSemi.setVisibility(View.GONE);
            binding.FLFullVideo.setVisibility(View.VISIBLE);

            // Full-screen mode uses the second player, videoView1. The click-through handlers for
            // this mode are attached to the FLFullVideo container instead of the player.
            binding.videoView1.setVideoPath(proxyUrl);
            binding.videoView1.start();
            binding.videoView1.setOnErrorListener((mediaPlayer, what, extra) -> {
                Log.e("Color", "Error -> ");
                return false;
            });
        }


        // Closing goes through handleCloseClick, which does nothing until the countdown has set
        // closeFlag.
        binding.ImgClose.setOnClickListener(v -> {
            handleCloseClick(v);
        });

        setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Acts only on the release of the back key, so each press notifies the listener
                // once rather than on both down and up. It returns false in every case, which
                // leaves the key to the dialog's own back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (SdkCommonPlace.closeFlag) {


                            String afmId = allNativeAds.getAFMID();
                            String formName = allNativeAds.getFormName();
                            if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                                int position = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration();
                            }
                            String packageName = new Shared(mContext).getPackageName();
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


        // The four click-through handlers below share one sequence: mark flag, open redirectUrl,
        // then report onAdsCloseClick. An "App" ad type opens the URL in a Custom Tab; any other
        // type goes to SdkCommonPlace.RedirectTestScreen with the ad title.
        binding.imgButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String afmId = allNativeAds.getAFMID();
                String formName = allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    int position = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration();
                }
                String packageName = new Shared(mContext).getPackageName();
                if (!flag) {
                    flag = true;

                }

                if (adsType.equalsIgnoreCase("App")) {

                    CustomTabsIntent builder = new CustomTabsIntent.Builder().build();


                    builder.launchUrl(mContext, Uri.parse(redirectUrl));

                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);

                }

                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });

        binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String afmId = allNativeAds.getAFMID();
                String formName = allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    int position = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration();
                }
                String packageName = new Shared(mContext).getPackageName();
                if (!flag) {
                    flag = true;

                }

                // Unlike the other handlers, a tap on the semi-screen video also swaps the player
                // for the end-card image before leaving.
                binding.videoView.setVisibility(View.GONE);
                binding.imgButtom1.setVisibility(View.VISIBLE);
                if (adsType.equalsIgnoreCase("App")) {

                    CustomTabsIntent builder = new CustomTabsIntent.Builder().build();


                    builder.launchUrl(mContext, Uri.parse(redirectUrl));

                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);

                }

                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });

        binding.FLFullVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String afmId = allNativeAds.getAFMID();
                String formName = allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    int position = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration();
                }
                String packageName = new Shared(mContext).getPackageName();
                if (!flag) {
                    flag = true;

                }

                if (adsType.equalsIgnoreCase("App")) {

                    CustomTabsIntent builder = new CustomTabsIntent.Builder().build();


                    builder.launchUrl(mContext, Uri.parse(redirectUrl));

                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, allNativeAds.getTitle(), mContext);

                }

                if (listener_positive != null) {
                    listener_positive.onAdsCloseClick();
                }
            }
        });



        binding.imgButtom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String afmId = allNativeAds.getAFMID();
                String formName = allNativeAds.getFormName();
                if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                    int position = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration();
                }
                String packageName = new Shared(mContext).getPackageName();
                if (!flag) {
                    flag = true;

                }


                if (adsType.equalsIgnoreCase("App")) {

                    CustomTabsIntent builder = new CustomTabsIntent.Builder().build();


                    builder.launchUrl(mContext, Uri.parse(redirectUrl));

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
     * Runs only after the countdown has finished, or at once when there is no skip time; before
     * then a tap on the close image is ignored. The dialog is not dismissed here, because closing
     * is left to the listener's onAdsCloseClick.
     */
    private void handleCloseClick(View view) {

        if (SdkCommonPlace.closeFlag) {

            String afmId = allNativeAds.getAFMID();
            String formName = allNativeAds.getFormName();

            if (allNativeAds.getAdContentType().equalsIgnoreCase("Video")) {
                int position = binding.videoView.getCurrentPosition() * 100 / binding.videoView.getDuration();
            }
            String packageName = new Shared(mContext).getPackageName();
            if (!flag) {
                flag = true;
            }

            if (listener_positive != null) {
                listener_positive.onAdsCloseClick();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("attach", "yes");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root is inflated with a null parent and set as the whole content view, so the window
        // size set later in Ads_Dialog_Resize governs the layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sdk_interstitial, null, false);
        setContentView(binding.getRoot());

        Show_Video_Ads_Dialog(mContext, videoAdsPos);
        Ads_Dialog_Resize();
        listener_anim();

        // android.R.id.content is the frame that holds the inflated layout, so both animations
        // move the whole ad.
        view_dialog = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Returns the default display's size in pixels as reported by Display.getSize.
     */
    public Point screen_size_get(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(point);
        return point;
    }


    /**
     * Overrides Dialog.dismiss, so code elsewhere that dismisses the ad also gets the exit
     * animation.
     */
    public void dismiss() {
        // A countdown left running would flip the shared closeFlag under the next ad.
        if (countDownTimer != null) countDownTimer.cancel();
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean mIsShowAnim) {
        if (mIsShowAnim) {
            view_dialog.startAnimation(animation_IN);
        }
    }

    /**
     * With animation enabled, the method returns right after starting animation_OUT, and the real
     * dismissal happens later in the animation listener. If view_dialog is still null, because
     * dismiss came before onCreate, the resulting exception is caught and the dialog closes at
     * once.
     */
    private void dismissWithAnimation(boolean mIsShowAnim) {
        if (mIsShowAnim) {
            try {
                view_dialog.startAnimation(animation_OUT);
                return;
            } catch (Exception e) {
            }

        }
        super.dismiss();
    }

    /**
     * Runs for 300 ms in total. Opacity goes from 0 to 1 in the first 90 ms, while three scale
     * steps around the centre run back to back: 0.8 to 1.05 over 0 to 135 ms, 1.05 to 0.95 over
     * 135 to 240 ms, and 0.95 to 1.0 over 240 to 300 ms.
     */
    public AnimationSet animation_in_get(Context context) {
        AnimationSet animation_set = new AnimationSet(context, null);
        AlphaAnimation animation_alpha = new AlphaAnimation(0, 1.0f);
        animation_alpha.setDuration(90);
        ScaleAnimation animation_scale_start = new ScaleAnimation(.8f, 1.05f, .8f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation_scale_start.setDuration(135);
        ScaleAnimation animation_scale_center = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation_scale_center.setDuration(105);
        animation_scale_center.setStartOffset(135);
        ScaleAnimation animation_scale_end = new ScaleAnimation(.95f, 1.0f, .95f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation_scale_end.setDuration(60);
        animation_scale_end.setStartOffset(240);
        animation_set.addAnimation(animation_alpha);
        animation_set.addAnimation(animation_scale_start);
        animation_set.addAnimation(animation_scale_center);
        animation_set.addAnimation(animation_scale_end);
        return animation_set;
    }

    /**
     * Fades out and shrinks to 60 percent around the centre, both over the same 150 ms.
     */
    public AnimationSet animation_out_get(Context context) {
        AnimationSet animation_set = new AnimationSet(context, null);
        AlphaAnimation animation_alpha = new AlphaAnimation(1.0f, 0);
        animation_alpha.setDuration(150);
        ScaleAnimation animation_scale = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation_scale.setDuration(150);
        animation_set.addAnimation(animation_alpha);
        animation_set.addAnimation(animation_scale);
        return animation_set;
    }

    /**
     * Returns this so that it can be chained with setOnCloseListener before show().
     */
    public NewSDKFullScreenAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * Calls Dialog.dismiss directly; calling the overridden dismiss here would start the exit
     * animation again instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void listener_anim() {
        // dismiss the dialog once the exit animation has finished
        animation_OUT.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting to the view's queue runs the dismissal on the UI thread after the final
                // animation frame has been handled.
                view_dialog.post(new Runnable() {
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public NewSDKFullScreenAds setOnCloseListener(OnCloseListener listener) {
        this.listener_positive = listener;
        return this;
    }

    /**
     * A skip time of "5" gives (5 + 1) × 1000 = 6000 ms, ticking every 100 ms. The progress value
     * runs down from about 60 toward 0, and closeFlag is forced false on every tick until onFinish
     * shows the close image. A blank skip time shows the close image at once; a non-numeric one
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void fn_countdown() {

        if(!allNativeAds.getSkipAfter().trim().equalsIgnoreCase("")){
            int time = (Integer.parseInt(allNativeAds.getSkipAfter().trim()) +1) * 1000;
            countDownTimer = new CountDownTimer(time, 100) {
                public void onTick(long millisUntilFinished) {
                    binding.tvTimer.setText(hmsTimeFormatter(millisUntilFinished));
                    binding.progressBarCircle.setProgress((int) (millisUntilFinished / 100));
                    SdkCommonPlace.closeFlag = false;
                }
                public void onFinish() {
                    SdkCommonPlace.closeFlag = true;
                    binding.progressBarCircle.setVisibility(View.GONE);
                    binding.tvTimer.setVisibility(View.GONE);
                    binding.rlClose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    binding.ImgClose.setVisibility(View.VISIBLE);
                }
            }.start();
        }else {
            SdkCommonPlace.closeFlag = true;
            binding.progressBarCircle.setVisibility(View.GONE);
            binding.tvTimer.setVisibility(View.GONE);
            binding.rlClose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            binding.ImgClose.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Gives only the seconds within the current minute as two digits. For example, 5900 ms gives 5
     * - 0 = "05", and 65400 ms gives 65 - 60 = "05".
     */
    private String hmsTimeFormatter(long milliSeconds) {
        return String.format("%02d",
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        );
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {

    }


    /**
     * Spaces in the link are replaced by %20 in both calls, so the cache listener and the proxy
     * URL use the same key. SdkController supplies the shared HttpProxyCacheServer, whose URL the
     * VideoView then plays in place of the remote link.
     */
    public void video_Ads_Dialog(Context context, int videoAdsPos) {
        HttpProxyCacheServer proxy = SdkController.getProxy(context);
        proxy.registerCacheListener(this, allNativeAds.getVideoLink().replaceAll(" ", "%20"));

        proxyUrl = proxy.getProxyUrl(allNativeAds.getVideoLink().replaceAll(" ", "%20"));


    }






    /**
     * Callbacks from the dialog. onAdsCloseClick fires after an allowed close tap and after every
     * click-through, and setOnKeyListener fires on release of the back key once closing is
     * allowed.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();


        void setOnKeyListener();
    }
}
