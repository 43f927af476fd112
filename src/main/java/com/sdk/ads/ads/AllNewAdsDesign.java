/*
 * Builds ready-to-attach Android views for native, native-banner and banner ads from SDK model
 * objects, with one public method per layout and variant. Each method inflates a data-binding
 * layout without a parent. It then fills text and images through Picasso, or plays a Lottie
 * animation, or plays a video through a caching proxy, and sets a click listener on the root
 * container. The click target is resolved once, when the view is built, from the ad's group record
 * through SdkCommonPlace. Every method wraps its work in one try block that only prints the stack
 * trace, so a failure at any step still returns the inflated root with the later steps undone.
 */
package com.sdk.ads.ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sdk.ads.R;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.SdkController;
import com.sdk.ads.Shared;
import com.sdk.ads.databinding.SdkBannerAdViewBinding;
import com.sdk.ads.databinding.SdkNativeAdViewBinding;
import com.sdk.ads.databinding.SdkNativeAdViewLottieBinding;
import com.sdk.ads.databinding.SdkNativeBannerAdViewBinding;
import com.sdk.ads.sdkmodels.BannerAd;
import com.sdk.ads.sdkmodels.NativeAd;
import com.sdk.ads.sdkmodels.NativeBannerAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.Random;

import com.airbnb.lottie.LottieComposition;
import androidx.databinding.DataBindingUtil;
import com.danikula.videocache.CacheListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Holds no fields. Each call builds an independent view, and the only objects a view shares with
 * its later callbacks are the binding, context and ad model that the listeners capture.
 */
public class AllNewAdsDesign {

    /**
     * Builds the native ad view with Picasso's default loading (no placeholder) and routes clicks
     * through handleNativeAdClick. The ad's content type decides between a cached video with a
     * fallback image and a static banner image.
     */
    public View NativeAdsDesigns(final Context activity, final NativeAd nativeAd) {
        // Inflating with a null parent and attachToRoot false returns a detached root, so the
        // caller must add it to a container, and that container sets its layout params.
        SdkNativeAdViewBinding binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.sdk_native_ad_view, null, false);
        try {
            // The rating bar starts visible and is hidden only when a short description exists.
            // Each view therefore shows either the description or a rating, not both.
            binding.ratingBar.setVisibility(View.VISIBLE);
            // An empty title leaves the layout's own text in txtAppName. A null title throws here,
            // and the catch then skips everything after it, including the click listener.
            if (!nativeAd.getTitle().equalsIgnoreCase("")) {
                binding.txtAppName.setText(nativeAd.getTitle());
            }
            if (!nativeAd.getShortDescription().equalsIgnoreCase("")) {
                binding.ratingBar.setVisibility(View.GONE);
                binding.shortDesc.setText(nativeAd.getShortDescription());
            } else {
                // nextInt(2) yields 0 or 1, so randomNum is 4.0 or 5.0. Concatenating the float
                // gives text such as "(4.0)" or "(5.0)".
                Random myRandom = new Random();
                float randomNum = myRandom.nextInt(2) + 4;
                binding.ratingBar.setRating(randomNum);
                binding.shortDesc.setText("(" + randomNum + ")");
            }

            // Picasso loads asynchronously, so the icon appears after this method has returned. An
            // empty link makes Picasso throw, which the catch absorbs, leaving the media and the
            // click listener unset.
            Picasso.get().load(nativeAd.getIconLink()).into(binding.imgAppIcon);

            // The match is case-insensitive, so "video" or "VIDEO" also select this branch. Any
            // other value, including an empty one, shows the static banner instead.
            if (nativeAd.getAdContentType().equalsIgnoreCase("Video")) {
                HttpProxyCacheServer proxy = SdkController.getProxy(activity);

                // The listener is registered under the same space-encoded URL that getProxyUrl
                // receives below, so both refer to one cached resource. The callback does nothing
                // with the progress it receives.
                proxy.registerCacheListener(new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

                    }
                }, nativeAd.getVideoLink().replaceAll(" ", "%20"));

                // The video is played through the local caching proxy
                String videoUrl = proxy.getProxyUrl(nativeAd.getVideoLink().replaceAll(" ", "%20"));

                // In video mode imgBanner stays hidden for good. imgBanner1 is the fallback image
                // that fades in over the video when playback ends or fails, or when the ad is
                // clicked.
                binding.imgVideo.setVisibility(View.VISIBLE);
                binding.imgBanner.setVisibility(View.GONE);
                binding.imgVideo.setVideoPath(videoUrl);
                binding.imgVideo.start();

                // The fallback is fetched only for a non-empty link, because Picasso throws on an
                // empty path. With no link, imgBanner1 still fades in later, showing only what the
                // layout gives it.
                if (!nativeAd.getImageLink().equals("")) {
                    Picasso.get().load(nativeAd.getImageLink()).into(binding.imgBanner1);
                }

                // A playback error swaps in the fallback image through the same fade that
                // completion uses.
                binding.imgVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e("Error", "Video Error");
                        binding.imgBanner1.setVisibility(View.VISIBLE);
                        // The listener is attached just after startAnimation. This still works
                        // because the animation begins on the next drawn frame, so onAnimationEnd
                        // is delivered to it.
                        Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        binding.imgBanner1.startAnimation(myAnim);
                        myAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The video is hidden only once the fade has ended, so the image
                                // covers the video while it appears and no empty gap shows in
                                // between.
                                binding.imgVideo.setVisibility(View.GONE);
                                binding.imgBanner1.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                        });
                        // Returning false reports the error as not handled, so the player's own
                        // error handling still runs after this callback.
                        return false;
                    }
                });

                // If both the error and completion callbacks fire, the second one only repeats the
                // same fade and visibility changes.
                binding.imgVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.imgBanner1.setVisibility(View.VISIBLE);
                        Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        binding.imgBanner1.startAnimation(myAnim);
                        myAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.imgVideo.setVisibility(View.GONE);
                                binding.imgBanner1.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                });
            } else {
                // In static mode the video view leaves the layout and the main image goes into
                // imgBanner. This load has no empty-link check, unlike the load for imgBanner1.
                binding.imgVideo.setVisibility(View.GONE);
                binding.imgBanner.setVisibility(View.VISIBLE);

                Picasso.get().load(nativeAd.getImageLink()).into(binding.imgBanner);
            }

            String databaseUrl = "";
            String AdsType = "";

            // The group record is fetched once per built view. If the record is null, getAdsType
            // throws and the catch returns the view with no click listener.
            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, nativeAd.getAdGId());

            AdsType = sdkGroupData.getAdsType();
            databaseUrl = sdkGroupData.getRedirectUrl();

            nativeAd.getAFMID();
            nativeAd.getFormName();
            new Shared(activity).getPackageName();

            // The lambda below can capture only effectively final locals, and AdsType and
            // databaseUrl are reassigned after their declarations. These copies are therefore what
            // it captures.
            String finalDatabaseUrl = databaseUrl;
            String finalAdsType = AdsType;
            // The captured strings fix the click target now, so later changes to the group data do
            // not reach a view that is already built.
            binding.LLMainContint.setOnClickListener(view -> handleNativeAdClick(nativeAd, binding, activity, finalAdsType, finalDatabaseUrl, view));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Builds the same native ad view as the two-argument overload, except that the banner image
     * requests use currentPlaceHolder as both placeholder and error drawable, and clicks go
     * through handleNativeAdClickAnimated. currentPlaceHolder must be a non-zero drawable resource
     * id, because Picasso rejects 0 with an exception that leaves the view unfinished.
     */
    public View NativeAdsDesigns(final Context activity, final int currentPlaceHolder, final NativeAd nativeAd) {
        SdkNativeAdViewBinding binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.sdk_native_ad_view, null, false);
        try {
            binding.ratingBar.setVisibility(View.VISIBLE);
            if (!nativeAd.getTitle().equalsIgnoreCase("")) {
                binding.txtAppName.setText(nativeAd.getTitle());
            }
            if (!nativeAd.getShortDescription().equalsIgnoreCase("")) {
                binding.ratingBar.setVisibility(View.GONE);
                binding.shortDesc.setText(nativeAd.getShortDescription());
            } else {
                Random myRandom = new Random();
                float randomNum = myRandom.nextInt(2) + 4;
                binding.ratingBar.setRating(randomNum);
                binding.shortDesc.setText("(" + randomNum + ")");
            }

            // The icon request, unlike the banner image requests in this method, sets no
            // placeholder.
            Picasso.get().load(nativeAd.getIconLink()).into(binding.imgAppIcon);

            if (nativeAd.getAdContentType().equalsIgnoreCase("Video")) {
                HttpProxyCacheServer proxy = SdkController.getProxy(activity);

                proxy.registerCacheListener(new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

                    }
                }, nativeAd.getVideoLink().replaceAll(" ", "%20"));

                // The video is played through the local caching proxy
                String videoUrl = proxy.getProxyUrl(nativeAd.getVideoLink().replaceAll(" ", "%20"));

                binding.imgVideo.setVisibility(View.VISIBLE);
                binding.imgBanner.setVisibility(View.GONE);
                binding.imgVideo.setVideoPath(videoUrl);
                binding.imgVideo.start();

                if (!nativeAd.getImageLink().equals("")) {
                    // While the download runs the placeholder is shown, and a failed download
                    // leaves that same drawable in imgBanner1 instead of an empty view.
                    RequestCreator imageRequest = Picasso.get().load(nativeAd.getImageLink());
                    imageRequest.placeholder(currentPlaceHolder);
                    imageRequest.error(currentPlaceHolder);
                    imageRequest.into(binding.imgBanner1);
                }

                binding.imgVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e("Error", "Video Error");
                        binding.imgBanner1.setVisibility(View.VISIBLE);
                        Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        binding.imgBanner1.startAnimation(myAnim);
                        myAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.imgVideo.setVisibility(View.GONE);
                                binding.imgBanner1.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                        });
                        return false;
                    }
                });

                binding.imgVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.imgBanner1.setVisibility(View.VISIBLE);
                        Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        binding.imgBanner1.startAnimation(myAnim);
                        myAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.imgVideo.setVisibility(View.GONE);
                                binding.imgBanner1.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                });
            } else {
                binding.imgVideo.setVisibility(View.GONE);
                binding.imgBanner.setVisibility(View.VISIBLE);

                // An empty link still throws inside load, before the placeholder is set, so the
                // same catch rule applies as in the other overload.
                RequestCreator imageRequest = Picasso.get().load(nativeAd.getImageLink());
                imageRequest.placeholder(currentPlaceHolder);
                imageRequest.error(currentPlaceHolder);
                imageRequest.into(binding.imgBanner);
            }

            String databaseUrl = "";
            String AdsType = "";

            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, nativeAd.getAdGId());

            AdsType = sdkGroupData.getAdsType();
            databaseUrl = sdkGroupData.getRedirectUrl();

            nativeAd.getAFMID();
            nativeAd.getFormName();
            new Shared(activity).getPackageName();

            String finalDatabaseUrl = databaseUrl;
            String finalAdsType = AdsType;

            // handleNativeAdClickAnimated performs the same steps as handleNativeAdClick.
            binding.LLMainContint.setOnClickListener(view -> handleNativeAdClickAnimated(nativeAd, binding, activity, finalAdsType, finalDatabaseUrl, view));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Builds the Lottie variant of the native ad. Its title, description or random rating, and
     * icon are filled as in NativeAdsDesigns, but the media area plays an animation fetched from
     * getLottieZipLink instead of a video or image. Clicks are routed inline rather than through a
     * helper, and the ad title is passed to RedirectTestScreen.
     */
    public View NativeAdsDesignsLottie(final Context activity, final NativeAd nativeAd) {
        SdkNativeAdViewLottieBinding binding = DataBindingUtil.inflate((LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.sdk_native_ad_view_lottie, null,
                false);
        try {
            binding.ratingBar.setVisibility(View.VISIBLE);
            if (!nativeAd.getTitle().equalsIgnoreCase("")) {
                binding.txtAppName.setText(nativeAd.getTitle());
            }
            if (!nativeAd.getShortDescription().equalsIgnoreCase("")) {
                binding.ratingBar.setVisibility(View.GONE);
                binding.shortDesc.setText(nativeAd.getShortDescription());
            } else {
                Random myRandom = new Random();
                float randomNum = myRandom.nextInt(2) + 4;
                binding.ratingBar.setRating(randomNum);
                binding.shortDesc.setText("(" + randomNum + ")");
            }

            Picasso.get().load(nativeAd.getIconLink()).into(binding.imgAppIcon);

            // fromUrl downloads and parses the animation in the background and calls onResult with
            // the parsed composition when it is ready. Only a success listener is added.
            LottieCompositionFactory.fromUrl(activity, nativeAd.getLottieZipLink()).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    // The play and repeat settings are applied before the composition arrives
                    // through setComposition, so the animation is already set to run as soon as
                    // its frames are present.
                    binding.lottieAnimationView.playAnimation();
                    binding.lottieAnimationView.loop(true);
                    // -1 repeats the animation forever
                    binding.lottieAnimationView.setRepeatCount(-1);
                    binding.lottieAnimationView.setComposition(result);
                }
            });

            String databaseUrl = "";
            String AdsType = "";

            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, nativeAd.getAdGId());

            AdsType = sdkGroupData.getAdsType();
            databaseUrl = sdkGroupData.getRedirectUrl();

            nativeAd.getAFMID();
            nativeAd.getFormName();
            new Shared(activity).getPackageName();

            String finalDatabaseUrl = databaseUrl;
            String finalAdsType = AdsType;

            binding.LLMainContint.setOnClickListener(v -> {
                nativeAd.getAFMID();
                nativeAd.getFormName();
                new Shared(activity).getPackageName();
                // The type and URL compared here were captured when the view was built, and this
                // check is not covered by the surrounding try block.
                if (finalAdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, finalDatabaseUrl);
                } else {
                    SdkCommonPlace.RedirectTestScreen(finalDatabaseUrl, nativeAd.getTitle(), activity);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Builds a native banner view that shows only getImageBannerLink in imgAppIcon, with
     * currentPlaceHolder as both placeholder and error drawable. It has no title, description or
     * video. Clicks open an "App" group with getApp and otherwise call RedirectTestScreen with an
     * empty title.
     */
    public View NativeBannerAdsDesigns(final Context activity, final int currentPlaceHolder, final NativeBannerAd nativeAd) {
        SdkNativeBannerAdViewBinding binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.sdk_native_banner_ad_view, null, false);
        try {

            // A zero currentPlaceHolder or an empty image link throws here, and the catch then
            // returns the view with no click listener.
            RequestCreator imageRequest = Picasso.get().load(nativeAd.getImageBannerLink());
            imageRequest.placeholder(currentPlaceHolder);
            imageRequest.error(currentPlaceHolder);
            imageRequest.into(binding.imgAppIcon);

            String databaseUrl = "";
            String AdsType = "";

            // The lookup uses the ad's group id, and the same null-record rule as in the native
            // views applies.
            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, nativeAd.getAdGId());

            AdsType = sdkGroupData.getAdsType();
            databaseUrl = sdkGroupData.getRedirectUrl();

            nativeAd.getAFMID();
            nativeAd.getFormName();
            new Shared(activity).getPackageName();

            String finalDatabaseUrl = databaseUrl;
            String finalAdsType = AdsType;

            binding.LLMainContint.setOnClickListener(view -> {
                nativeAd.getAFMID();
                nativeAd.getFormName();
                new Shared(activity).getPackageName();
                if (finalAdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, finalDatabaseUrl);
                } else {
                    // An empty title is passed here, where the native views pass
                    // nativeAd.getTitle().
                    SdkCommonPlace.RedirectTestScreen(finalDatabaseUrl, "", activity);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Builds the same native banner view but loads the image with Picasso's defaults, so the view
     * stays empty until the download completes, and stays empty if it fails.
     */
    public View NativeBannerAdsDesigns(final Context activity, final NativeBannerAd nativeAd) {
        SdkNativeBannerAdViewBinding binding = DataBindingUtil.inflate((LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.sdk_native_banner_ad_view, null,
                false);
        try {
            Picasso.get().load(nativeAd.getImageBannerLink()).into(binding.imgAppIcon);

            String databaseUrl = "";
            String AdsType = "";

            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, nativeAd.getAdGId());

            AdsType = sdkGroupData.getAdsType();
            databaseUrl = sdkGroupData.getRedirectUrl();

            nativeAd.getAFMID();
            nativeAd.getFormName();
            new Shared(activity).getPackageName();

            String finalDatabaseUrl = databaseUrl;
            String finalAdsType = AdsType;
            binding.LLMainContint.setOnClickListener(v -> {
                nativeAd.getAFMID();
                nativeAd.getFormName();
                new Shared(activity).getPackageName();

                if (finalAdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, finalDatabaseUrl);
                } else {
                    SdkCommonPlace.RedirectTestScreen(finalDatabaseUrl, "", activity);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Builds a plain banner view. getImage loads into imgAppIcon, and a click is routed by the
     * ad's group record, with an empty title for RedirectTestScreen.
     */
    public View BannerAdsDesigns(final Context activity, final BannerAd bannerAd) {
        SdkBannerAdViewBinding binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.sdk_banner_ad_view, null, false);
        try {
            Picasso.get().load(bannerAd.getImage()).into(binding.imgAppIcon);

            String databaseUrl = "";
            String AdsType = "";

            // The group id comes from the banner model, and the lookup happens once here rather
            // than on each click.
            RedirectUrlDatum sdkGroupData = SdkCommonPlace.getSdkAdsGroupData(activity, bannerAd.getAdGId());

            AdsType = sdkGroupData.getAdsType();
            databaseUrl = sdkGroupData.getRedirectUrl();

            bannerAd.getBMID();
            new Shared(activity).getPackageName();

            String finalDatabaseUrl = databaseUrl;
            String finalAdsType = AdsType;
            binding.LLMainContint.setOnClickListener(view -> {
                bannerAd.getBMID();
                new Shared(activity).getPackageName();
                // "App" is matched case-insensitively, and every other type, including an empty
                // one, falls through to RedirectTestScreen.
                if (finalAdsType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(activity, finalDatabaseUrl);
                } else {
                    SdkCommonPlace.RedirectTestScreen(finalDatabaseUrl, "", activity);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Runs when a NativeAdsDesigns view is clicked. For a video ad it first fades the fallback
     * image in over the video and hides the video when the fade ends. Without waiting for the
     * fade, it then opens the target: getApp for an "App" group type, otherwise RedirectTestScreen
     * with the ad title.
     */
    private void handleNativeAdClick(NativeAd nativeAd, SdkNativeAdViewBinding binding, Context activity, String AdsType, String databaseUrl, View view) {
        // Only video ads have a fallback image to reveal. For image ads the click goes straight to
        // the redirect below.
        if (nativeAd.getAdContentType().equalsIgnoreCase("Video")) {
            binding.imgBanner1.setVisibility(View.VISIBLE);
            Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
            binding.imgBanner1.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.imgVideo.setVisibility(View.GONE);
                    binding.imgBanner1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });
        }
        String AFM_ID = nativeAd.getAFMID();
        String formName = nativeAd.getFormName();
        Shared shared = new Shared(activity);
        String packageName = shared.getPackageName();

        // AdsType and databaseUrl are the strings captured when the view was built, not values
        // fetched again at click time.
        if (AdsType.equalsIgnoreCase("App")) {
            SdkCommonPlace.getApp(activity, databaseUrl);
        } else {
            SdkCommonPlace.RedirectTestScreen(databaseUrl, nativeAd.getTitle(), activity);
        }
    }

    /**
     * Click handler for the placeholder overload of NativeAdsDesigns. It fades the fallback image
     * in over a video ad, then opens the target chosen by the captured group type.
     */
    private void handleNativeAdClickAnimated(NativeAd nativeAd, SdkNativeAdViewBinding binding, Context activity, String AdsType, String databaseUrl, View view) {
        if (nativeAd.getAdContentType().equalsIgnoreCase("Video")) {
            binding.imgBanner1.setVisibility(View.VISIBLE);
            Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
            binding.imgBanner1.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.imgVideo.setVisibility(View.GONE);
                    binding.imgBanner1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });
        }
        String AFM_ID = nativeAd.getAFMID();
        String formName = nativeAd.getFormName();
        Shared shared = new Shared(activity);
        String packageName = shared.getPackageName();

        // The same routing rule applies: a case-insensitive "App" uses getApp, and anything else
        // uses RedirectTestScreen with the ad title.
        if (AdsType.equalsIgnoreCase("App")) {
            SdkCommonPlace.getApp(activity, databaseUrl);
        } else {
            SdkCommonPlace.RedirectTestScreen(databaseUrl, nativeAd.getTitle(), activity);
        }
    }

}
