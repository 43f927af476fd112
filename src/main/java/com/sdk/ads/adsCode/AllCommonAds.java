/*
 * Fills a container supplied by the caller with one ad view, choosing the source from the flags
 * and unit ids that AppPrefrence returns. Each ad method reads Ads_On_Off before it requests
 * anything and goes no further unless that value is "on". The native methods first try a Google
 * Mobile Ads native unit. If that fails they try a banner-style AdView, and if that fails too they
 * use a view built by SdkAllAdsClass, but only when SDK_Show is "on". BannerAds follows a shorter
 * path: an adaptive banner sized by getAdSize, or else the SdkAllAdsClass banner. Loads finish in
 * SDK callbacks, so the container is filled later, and every placement clears the container first,
 * which leaves it holding one child.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.ads.R;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.databinding.AdsAmActivityNativeAdsTempBinding;
import com.sdk.ads.databinding.SdkDefaultAdsContainer1Binding;
import com.sdk.ads.databinding.SdkDefaultAdsContainerBinding;
import com.sdk.ads.sdkData.AppPrefrence;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import androidx.databinding.DataBindingUtil;
import com.google.android.gms.ads.nativead.NativeAd;

//-------------------------------------------Banner Ads----------------------------------------------//
public class AllCommonAds {

    /**
     * Shows one banner in BannerContainer, gated by two flags. If AM_FB_Priority is "AM" and
     * AM_ADAPTIVE_BANNER is set, it loads an adaptive AdView and swaps it in on success, falling
     * back to sdkBanner on failure. Any other priority value goes straight to sdkBanner. The outer
     * try only covers work done before this method returns. Anything thrown inside the listener
     * later, when the SDK calls it, runs on a different stack and is not caught here.
     */
    public static void BannerAds(Context context, ViewGroup BannerContainer) {
        try {
            AppPrefrence appPrefrence = new AppPrefrence(context);
            // Ads_On_Off is the master switch for this method. equalsIgnoreCase lets "ON" or "On"
            // pass as well, while "yes" or an empty string do not, and in those cases the
            // container keeps whatever it already held.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                // Banner_Show is the second gate and is read from a separate AppPrefrence built
                // from the same context. If it is anything but "on" in some letter case, the
                // method returns without touching the container.
                if (new AppPrefrence(context).getBanner_Show().equalsIgnoreCase("on")) {
                    // Both parts must hold for the network path: the priority must equal "AM"
                    // ignoring case, and the unit id must not be empty. The id is tested with
                    // equals(""), so a value made only of spaces still counts as set and is passed
                    // to setAdUnitId as it is.
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM") && !appPrefrence.getAM_ADAPTIVE_BANNER().equals("")) {
                        AdView adView = new AdView(context);
                        // getAdSize casts context to Activity. With an application context it
                        // throws ClassCastException here, the outer catch prints it, and the
                        // method ends with no ad and no fallback placed. The container then keeps
                        // its previous content.
                        adView.setAdSize(getAdSize(context));
                        // The size and the unit id must both be set on an AdView before loadAd,
                        // which is why these two calls come ahead of the request.
                        adView.setAdUnitId(appPrefrence.getAM_ADAPTIVE_BANNER());
                        // A plain request with no extras. Any targeting or test-device options
                        // would have to be added on this builder before build().
                        adView.loadAd(new AdRequest.Builder().build());
                        // The listener decides what the container ends up with: the AdView itself
                        // on success, or the SdkAllAdsClass banner on failure. Until either
                        // happens, the container keeps its previous children.
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    // Clearing first keeps a single child in the container.
                                    // addView(View) with no layout params lets the container
                                    // generate its default params for the AdView.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView);
                                } catch (Exception e) {
                                    // An exception while swapping views is printed and swallowed.
                                    // If removeAllViews had already run, for example before
                                    // addView threw because adView had a parent, the container is
                                    // left empty.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                Log.e("AMBanner", "Error-" + adError);
                                // The whole LoadAdError is logged through its toString under tag
                                // AMBanner. The fallback then replaces any view in the container,
                                // so a failed load ends with the SdkAllAdsClass banner and not an
                                // empty slot.
                                sdkBanner(context, BannerContainer);
                            }
                        });
                    } else {
                        // Reached when the priority is anything other than "AM" or the adaptive id
                        // is empty. No network request is made on this path, and the
                        // SdkAllAdsClass banner is placed at once.
                        sdkBanner(context, BannerContainer);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous fallback that replaces the container's contents with the view from
     * SdkAllAdsClass.BannerAddView. Unlike the native fallbacks, neither this method nor BannerAds
     * checks SDK_Show first.
     */
    private static void sdkBanner(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().BannerAddView(context));
    }

    //-----------------------------------------------Native Ads----------------------------------------------//
    public static void NativeAd(Context context, ViewGroup BannerContainer) {
        // Fills BannerContainer with a large native ad, falling back step by step. First comes the
        // native unit AM_NATIVE_BIG_HOME. Next is the AM_RECT_BIG_HOME unit at size AdSize.MEDIUM_RECTANGLE. Last is
        // the SdkAllAdsClass native view, used only when SDK_Show is "on". An empty id skips its
        // step. Nothing here sits inside a try, so a null from any AppPrefrence getter throws to
        // the caller.
        AppPrefrence appPrefrence = new AppPrefrence(context);
        // Every callback below captures this inflater, so later inflations use the caller's
        // context even when they run long after this method has returned.
        LayoutInflater inflater = LayoutInflater.from(context);
        // The placeholder is inflated with attachToParent false and then added by hand. It fills
        // the container while requests are in flight and stays as the final content when no step
        // places anything. That happens when Ads_On_Off is off, or when both ids are empty and
        // SDK_Show is off.
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());

        // When ads are off, nothing is requested and the placeholder added above is what the user
        // sees.
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // An empty AM_NATIVE_BIG_HOME skips the native request entirely and goes to the
            // rectangle step in the else branch. equalsIgnoreCase("") behaves the same as
            // isEmpty() for a non-null string.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                // Both listeners are attached to this builder before build() and loadAd at the end
                // of the branch. The loader only knows about what was configured before build().
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The Google Mobile Ads SDK calls this on the main thread, which is what
                        // makes these direct view changes valid. This local binding shadows the
                        // placeholder binding of the enclosing method, and a new template root is
                        // inflated for each loaded ad.
                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        // The template layout holds four slots shared by native, rectangle and
                        // large-banner results. All of them are hidden first, so exactly one is
                        // revealed afterwards.
                        binding.cardLargeTemplate.setVisibility(View.GONE);
                        binding.cardSmallTemplate.setVisibility(View.GONE);
                        binding.rectangleContainer.setVisibility(View.GONE);
                        binding.largeBannerContainer.setVisibility(View.GONE);
                        // The style comes from an empty builder, so the template keeps its default
                        // look with no colours or fonts overridden.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // This removes the placeholder, or whatever an earlier call left, before
                        // the filled template goes in.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(binding.getRoot());
                        // The large card is revealed only after its root is attached. Styles are
                        // applied before the ad is bound, and the shown code keeps no reference to
                        // the NativeAd after handing it over.
                        binding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        binding.myTemplateLarge.setStyles(styles);
                        binding.myTemplateLarge.setNativeAd(nativeAd);
                    }
                });

                // Only the failure callback is overridden. Success is handled by forNativeAd
                // above, so this listener drives the rest of the fallback chain.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AMNative", "Error-" + adError.getMessage());
                        // AM_RECT_BIG_HOME is read at failure time, not when NativeAd was called.
                        // A non-empty id starts a second, banner-style request, while an empty one
                        // jumps straight to the SDK_Show check.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            // A new AdView is created for each native failure, so every NativeAd
                            // call that reaches this step makes its own request and owns its own
                            // view. The anonymous listener captures adView, which compiles because
                            // the variable is never reassigned.
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            // Size AdSize.MEDIUM_RECTANGLE here. NativeBanner uses AdSize.LARGE_BANNER with the same unit id.
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            // The listener is attached before loadAd further down, so both
                            // outcomes of this request reach it.
                            adView.setAdListener(new AdListener() {
                                // onAdClosed, onAdOpened and onAdClicked are overridden with empty
                                // bodies and add no behaviour.
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    // The log joins the message and the numeric code with a dash.
                                    // For example, a message "X" with code 3 (the SDK's no-fill
                                    // code) is written as "X-3".
                                    Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                    // SDK_Show is also read only when this failure arrives. If it
                                    // is not "on" in some letter case, no fallback is placed and
                                    // the placeholder remains.
                                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                        sdkNative(context, BannerContainer);
                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    // The rectangle result reuses the native template layout but
                                    // reveals rectangleContainer in place of the card, and leaves
                                    // the two template cards hidden.
                                    AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                    binding.cardLargeTemplate.setVisibility(View.GONE);
                                    binding.cardSmallTemplate.setVisibility(View.GONE);
                                    binding.largeBannerContainer.setVisibility(View.GONE);
                                    binding.rectangleContainer.setVisibility(View.VISIBLE);
                                    // A view that already has a parent cannot be added to another
                                    // ViewGroup, and addView would throw IllegalStateException.
                                    // detach clears any parent before the insert.
                                    detach(adView);
                                    binding.rectangleContainer.addView(adView);
                                    // The template root replaces the placeholder only after the
                                    // AdView already sits inside rectangleContainer, so the
                                    // container is never left showing an empty template.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(binding.getRoot());
                                }
                            });

                            // The request starts only after size, unit id and listener are all
                            // set, and its result comes back to the listener above.
                            adView.loadAd(new AdRequest.Builder().build());
                        } else {
                            // With no rectangle id, the chain ends here with either the
                            // SdkAllAdsClass native view or the placeholder that is already
                            // showing.
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                sdkNative(context, BannerContainer);
                            }
                        }
                    }
                });
                // The native request is built last, after forNativeAd and withAdListener are both
                // on the builder.
                AdRequest adRequest = new AdRequest.Builder().build();
                // build() creates the AdLoader and loadAd starts the request at once. No reference
                // to the loader is kept, so this method cannot cancel it or check isLoading later.
                builder.build().loadAd(adRequest);
            } else {
                // Without a native id, the method goes straight to the rectangle request. Its
                // listener matches the one in the native-failure branch step for step.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Same tag and format as the nested rectangle failure, so the log
                            // alone does not show whether the native step was tried first.
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                sdkNative(context, BannerContainer);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            // A successful rectangle on this direct route produces the same layout
                            // as on the native-failure route: the template root with only
                            // rectangleContainer visible.
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.VISIBLE);
                            // Cleared of any parent before insertion, as in the native-failure
                            // branch.
                            detach(adView);
                            binding.rectangleContainer.addView(adView);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                        }
                    });

                    // This is the only request on this route. Its outcome alone decides between
                    // the rectangle and the SDK_Show fallback.
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both AM ids are empty here, so no network request is made and the result is
                    // either the SdkAllAdsClass view at once or the placeholder.
                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                        sdkNative(context, BannerContainer);
                    }
                }
            }
        }
    }


    /**
     * Runs the same three-step chain as the two-argument NativeAd and also manages a second view,
     * imageView. That view is hidden on entry and again by every path that places content. Java
     * picks this overload when the caller's argument has static type ViewGroup. An argument typed
     * only as View matches neither this nor the ImageView overload and does not compile.
     */
    public static void NativeAd(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        // Hidden before any request, so imageView is gone even when ads are off or when every step
        // is skipped and only the placeholder remains.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // Same AM_NATIVE_BIG_HOME check as the two-argument version. An empty id goes to the
            // rectangle-only else branch.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The template binding is inflated fresh for each loaded native ad, with
                        // all four slots hidden before the large card is shown.
                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        binding.cardLargeTemplate.setVisibility(View.GONE);
                        binding.cardSmallTemplate.setVisibility(View.GONE);
                        binding.rectangleContainer.setVisibility(View.GONE);
                        binding.largeBannerContainer.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(binding.getRoot());
                        binding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // This repeats the hide done on entry. It also covers a caller that made
                        // imageView visible again while the request was in flight.
                        imageView.setVisibility(View.GONE);
                        binding.myTemplateLarge.setStyles(styles);
                        binding.myTemplateLarge.setNativeAd(nativeAd);
                    }
                });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AMNative", "Error-" + adError.getMessage());
                        // If the native request fails, the rectangle id is read at that moment.
                        // Empty means the SdkAllAdsClass step is considered at once.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            // MEDIUM_RECTANGLE is 300x250 dp, the same slot size that the
                            // two-argument NativeAd uses for this unit.
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                        // The three-argument sdkNative taking a ViewGroup is
                                        // chosen because imageView has that static type here, so
                                        // the extra view is hidden together with the fallback.
                                        sdkNative(context, BannerContainer, imageView);
                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                    binding.cardLargeTemplate.setVisibility(View.GONE);
                                    binding.cardSmallTemplate.setVisibility(View.GONE);
                                    binding.largeBannerContainer.setVisibility(View.GONE);
                                    binding.rectangleContainer.setVisibility(View.VISIBLE);
                                    // The fresh AdView is freed of any parent before it goes into
                                    // rectangleContainer, since addView rejects a view that
                                    // already has one.
                                    detach(adView);
                                    binding.rectangleContainer.addView(adView);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(binding.getRoot());
                                    // imageView is hidden once more when the rectangle is placed,
                                    // matching the native-success path.
                                    imageView.setVisibility(View.GONE);
                                }
                            });

                            // The rectangle request starts only after its listener is in place.
                            adView.loadAd(new AdRequest.Builder().build());
                        } else {
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // No rectangle id after a native failure: the SdkAllAdsClass view
                                // if SDK_Show is "on", otherwise the placeholder stays and
                                // imageView stays hidden.
                                sdkNative(context, BannerContainer, imageView);
                            }
                        }
                    }
                });
                // The native request is sent only after both listeners are on the builder.
                AdRequest adRequest = new AdRequest.Builder().build();
                builder.build().loadAd(adRequest);
            } else {
                // No native id, so the rectangle is tried directly, with the same listener as the
                // nested route.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Logged under the same Medium_Rect tag as every rectangle failure in
                            // this class.
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                sdkNative(context, BannerContainer, imageView);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.VISIBLE);
                            // detach comes before addView here too, for the same parent rule.
                            detach(adView);
                            binding.rectangleContainer.addView(adView);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            imageView.setVisibility(View.GONE);
                        }
                    });

                    // This is the single request on the no-native route.
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids are empty: no request, and the second view stays hidden whatever
                    // SDK_Show holds.
                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                        sdkNative(context, BannerContainer, imageView);
                    }
                }
            }
        }
    }


    /**
     * Same behaviour as the ViewGroup overload, but the second argument is an ImageView. Java
     * resolves to this one when the caller's variable is typed ImageView or a subclass of it. The
     * body calls the ImageView versions of sdkNative so the types line up.
     */
    public static void NativeAd(Context context, ViewGroup BannerContainer, ImageView imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        // The ImageView is hidden before any ad work, so a failed or skipped chain still leaves it
        // gone.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                // The native loader is built from the same AM_NATIVE_BIG_HOME id as the other
                // NativeAd overloads.
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        binding.cardLargeTemplate.setVisibility(View.GONE);
                        binding.cardSmallTemplate.setVisibility(View.GONE);
                        binding.rectangleContainer.setVisibility(View.GONE);
                        binding.largeBannerContainer.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(binding.getRoot());
                        binding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // The ImageView is hidden again when the native ad is shown.
                        imageView.setVisibility(View.GONE);
                        binding.myTemplateLarge.setStyles(styles);
                        binding.myTemplateLarge.setNativeAd(nativeAd);
                    }
                });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AMNative", "Error-" + adError.getMessage());
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            // On native failure, a MEDIUM_RECTANGLE AdView with the
                            // AM_RECT_BIG_HOME id is tried, as in the other NativeAd overloads.
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                        // Resolves to sdkNative(Context, ViewGroup, ImageView)
                                        // because imageView is typed ImageView in this overload.
                                        sdkNative(context, BannerContainer, imageView);
                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                    binding.cardLargeTemplate.setVisibility(View.GONE);
                                    binding.cardSmallTemplate.setVisibility(View.GONE);
                                    binding.largeBannerContainer.setVisibility(View.GONE);
                                    binding.rectangleContainer.setVisibility(View.VISIBLE);
                                    // The new AdView is detached from any parent before insertion.
                                    // addView would throw IllegalStateException for a view that
                                    // already has a parent.
                                    detach(adView);
                                    binding.rectangleContainer.addView(adView);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(binding.getRoot());
                                    // Hidden again when the rectangle is placed.
                                    imageView.setVisibility(View.GONE);
                                }
                            });

                            adView.loadAd(new AdRequest.Builder().build());
                        } else {
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // The chain ends with the SdkAllAdsClass native view if SDK_Show
                                // is "on"; otherwise the placeholder stays.
                                sdkNative(context, BannerContainer, imageView);
                            }
                        }
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                // The loader is created and fired only after both callbacks are attached.
                builder.build().loadAd(adRequest);
            } else {
                // With no native id, the rectangle request runs directly.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // This direct route also falls back to sdkNative with the
                                // ImageView.
                                sdkNative(context, BannerContainer, imageView);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.VISIBLE);
                            detach(adView);
                            binding.rectangleContainer.addView(adView);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            // Hidden again on a successful rectangle.
                            imageView.setVisibility(View.GONE);
                        }
                    });

                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                        // Neither id is set, so there is no request, and only SDK_Show decides
                        // whether the placeholder is replaced.
                        sdkNative(context, BannerContainer, imageView);
                    }
                }
            }
        }
    }


    public static void NativeBanner(Context context, ViewGroup BannerContainer) {
        // The small native variant. First comes the native unit AM_NATIVE_BANNER_HOME. Next is the
        // AM_RECT_BIG_HOME unit at size AdSize.LARGE_BANNER, shown in largeBannerContainer. Last is the
        // SdkAllAdsClass native banner view, used when SDK_Show is "on". Its placeholder is
        // sdk_default_ads_container1.
        AppPrefrence appPrefrence = new AppPrefrence(context);
        // The inflater is captured by the callbacks for every later template inflation.
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainer1Binding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());

        // Unlike NativeAd, this body sits inside a try. A synchronous exception, such as a
        // NullPointerException from a preference value, is printed instead of reaching the caller.
        // The placeholder added above stays, but exceptions thrown later inside the callbacks are
        // outside this try.
        try {
            // When Ads_On_Off is not "on", the placeholder from sdk_default_ads_container1 remains
            // as the final content.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                if (!new AppPrefrence(context).getAM_NATIVE_BANNER_HOME().equalsIgnoreCase("")) {
                    // The loader uses AM_NATIVE_BANNER_HOME, a different id from the big native
                    // methods. The rectangle fallback below still uses AM_RECT_BIG_HOME.
                    AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BANNER_HOME());
                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            // Only the small card is revealed, and myTemplateSmall receives both
                            // the default style and the native ad.
                            binding.cardSmallTemplate.setVisibility(View.VISIBLE);
                            binding.myTemplateSmall.setStyles(styles);
                            binding.myTemplateSmall.setNativeAd(nativeAd);
                        }
                    });

                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Failures of the small native request are logged under tag
                            // AMNativeBanner, separately from NativeAd's AMNative.
                            Log.e("AMNativeBanner", "Error-" + adError.getMessage());
                            if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                                AdView adView = new AdView(context);
                                adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                                // LARGE_BANNER is 320x100 dp, much shorter than the 300x250 dp
                                // rectangle NativeAd requests with the same unit id.
                                adView.setAdSize(AdSize.LARGE_BANNER);
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {
                                        // The tag reads Medium_Rect even though this AdView is
                                        // LARGE_BANNER, so a log search by that tag returns
                                        // failures of both sizes.
                                        Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                        if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                            // The native-banner fallback places
                                            // SdkAllAdsClass.NativeAddBanner, not the larger
                                            // NativeAdd view.
                                            sdkNativeBanner(context, BannerContainer);
                                        }
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        // Fresh template root, with the two cards and
                                        // rectangleContainer hidden and only largeBannerContainer
                                        // revealed.
                                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                        binding.cardLargeTemplate.setVisibility(View.GONE);
                                        binding.cardSmallTemplate.setVisibility(View.GONE);
                                        binding.rectangleContainer.setVisibility(View.GONE);
                                        binding.largeBannerContainer.setVisibility(View.VISIBLE);
                                        // The parent is cleared before the AdView goes into
                                        // largeBannerContainer, since addView rejects a view with
                                        // a parent.
                                        detach(adView);
                                        binding.largeBannerContainer.addView(adView);
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(binding.getRoot());
                                    }
                                });

                                // The large-banner request starts once its listener is set.
                                adView.loadAd(new AdRequest.Builder().build());
                            } else {
                                if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                    sdkNativeBanner(context, BannerContainer);
                                }
                            }
                        }
                    });
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The native banner request goes out with both listeners already on the
                    // builder.
                    builder.build().loadAd(adRequest);
                } else {
                    // Without AM_NATIVE_BANNER_HOME, the large banner is requested directly, with
                    // the same handling as the nested route.
                    if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                        AdView adView = new AdView(context);
                        adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView.setAdSize(AdSize.LARGE_BANNER);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                    // Direct-route failure ends in the same sdkNativeBanner
                                    // fallback, gated by SDK_Show.
                                    sdkNativeBanner(context, BannerContainer);
                                }
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdLoaded() {
                                AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                binding.cardLargeTemplate.setVisibility(View.GONE);
                                binding.cardSmallTemplate.setVisibility(View.GONE);
                                binding.rectangleContainer.setVisibility(View.GONE);
                                binding.largeBannerContainer.setVisibility(View.VISIBLE);
                                // The same detach-then-add order as the nested branch.
                                detach(adView);
                                binding.largeBannerContainer.addView(adView);
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(binding.getRoot());
                            }
                        });

                        adView.loadAd(new AdRequest.Builder().build());
                    } else {
                        if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                            // Both ids are empty, so there is no request, only the SDK_Show-gated
                            // fallback or the placeholder.
                            sdkNativeBanner(context, BannerContainer);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, and the method returns normally with the
            // placeholder still in the container.
            e.printStackTrace();
        }
    }


    /**
     * The NativeBanner chain with a second view of static type ViewGroup, hidden on entry and on
     * every placement. Its failure paths call the ViewGroup overload of sdkNativeBanner.
     */
    public static void NativeBanner(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainer1Binding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        // Hidden before the try, so imageView is gone even when a preference read inside the try
        // throws.
        imageView.setVisibility(View.GONE);

        try {
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                if (!new AppPrefrence(context).getAM_NATIVE_BANNER_HOME().equalsIgnoreCase("")) {
                    // The small native request uses AM_NATIVE_BANNER_HOME, as in the two-argument
                    // NativeBanner.
                    AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BANNER_HOME());
                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            // imageView is hidden again as the small card goes in.
                            imageView.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.VISIBLE);
                            binding.myTemplateSmall.setStyles(styles);
                            binding.myTemplateSmall.setNativeAd(nativeAd);
                        }
                    });

                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("AMNativeBanner", "Error-" + adError.getMessage());
                            if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                                AdView adView = new AdView(context);
                                adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                                // The large-banner fallback keeps the LARGE_BANNER size of this
                                // method family.
                                adView.setAdSize(AdSize.LARGE_BANNER);
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {
                                        Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                        if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                            // Picks the ViewGroup overload of sdkNativeBanner from
                                            // imageView's static type.
                                            sdkNativeBanner(context, BannerContainer, imageView);
                                        }
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                        binding.cardLargeTemplate.setVisibility(View.GONE);
                                        binding.cardSmallTemplate.setVisibility(View.GONE);
                                        binding.rectangleContainer.setVisibility(View.GONE);
                                        binding.largeBannerContainer.setVisibility(View.VISIBLE);
                                        // Cleared of any parent before insertion into
                                        // largeBannerContainer.
                                        detach(adView);
                                        binding.largeBannerContainer.addView(adView);
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(binding.getRoot());
                                        // Hidden again on a successful large banner.
                                        imageView.setVisibility(View.GONE);
                                    }
                                });

                                adView.loadAd(new AdRequest.Builder().build());
                            } else {
                                if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                    // There is no rectangle id, so the fallback or the placeholder
                                    // ends the chain.
                                    sdkNativeBanner(context, BannerContainer, imageView);
                                }
                            }
                        }
                    });
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The loader is fired only after its configuration is complete.
                    builder.build().loadAd(adRequest);
                } else {
                    // The native step is skipped, and the large banner is requested directly.
                    if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                        AdView adView = new AdView(context);
                        adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView.setAdSize(AdSize.LARGE_BANNER);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                    // This direct-route failure also goes to the ViewGroup
                                    // sdkNativeBanner.
                                    sdkNativeBanner(context, BannerContainer, imageView);
                                }
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdLoaded() {
                                AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                binding.cardLargeTemplate.setVisibility(View.GONE);
                                binding.cardSmallTemplate.setVisibility(View.GONE);
                                binding.rectangleContainer.setVisibility(View.GONE);
                                binding.largeBannerContainer.setVisibility(View.VISIBLE);
                                detach(adView);
                                binding.largeBannerContainer.addView(adView);
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(binding.getRoot());
                                // Hidden again when the direct large banner is placed.
                                imageView.setVisibility(View.GONE);
                            }
                        });

                        adView.loadAd(new AdRequest.Builder().build());
                    } else {
                        if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                            // No ids are set, and only SDK_Show decides what replaces the
                            // placeholder.
                            sdkNativeBanner(context, BannerContainer, imageView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The NativeBanner chain for an ImageView second argument, chosen by Java when the caller's
     * variable has that static type. It calls the ImageView overload of sdkNativeBanner on
     * failure.
     */
    public static void NativeBanner(Context context, ViewGroup BannerContainer, ImageView imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainer1Binding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        // The ImageView is hidden on entry, outside the try.
        imageView.setVisibility(View.GONE);

        try {
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                if (!new AppPrefrence(context).getAM_NATIVE_BANNER_HOME().equalsIgnoreCase("")) {
                    // The native banner id drives the first request, as in the other NativeBanner
                    // overloads.
                    AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BANNER_HOME());
                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            // Hidden again when the small native card is shown.
                            imageView.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.VISIBLE);
                            binding.myTemplateSmall.setStyles(styles);
                            binding.myTemplateSmall.setNativeAd(nativeAd);
                        }
                    });

                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("AMNativeBanner", "Error-" + adError.getMessage());
                            if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                                AdView adView = new AdView(context);
                                adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                                // The LARGE_BANNER fallback uses the AM_RECT_BIG_HOME id.
                                adView.setAdSize(AdSize.LARGE_BANNER);
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {
                                        Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                        if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                            // Resolves to sdkNativeBanner(Context, ViewGroup,
                                            // ImageView).
                                            sdkNativeBanner(context, BannerContainer, imageView);
                                        }
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                        binding.cardLargeTemplate.setVisibility(View.GONE);
                                        binding.cardSmallTemplate.setVisibility(View.GONE);
                                        binding.rectangleContainer.setVisibility(View.GONE);
                                        binding.largeBannerContainer.setVisibility(View.VISIBLE);
                                        // The detach-then-add order avoids IllegalStateException
                                        // from addView.
                                        detach(adView);
                                        binding.largeBannerContainer.addView(adView);
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(binding.getRoot());
                                        // Hidden again when the large banner is placed.
                                        imageView.setVisibility(View.GONE);
                                    }
                                });

                                adView.loadAd(new AdRequest.Builder().build());
                            } else {
                                if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                    sdkNativeBanner(context, BannerContainer, imageView);
                                }
                            }
                        }
                    });
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The native banner request is sent after both listeners are attached.
                    builder.build().loadAd(adRequest);
                } else {
                    // The large banner is tried directly when there is no native banner id.
                    if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                        AdView adView = new AdView(context);
                        adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView.setAdSize(AdSize.LARGE_BANNER);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                    // This route's failure uses the same ImageView fallback.
                                    sdkNativeBanner(context, BannerContainer, imageView);
                                }
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdLoaded() {
                                AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                binding.cardLargeTemplate.setVisibility(View.GONE);
                                binding.cardSmallTemplate.setVisibility(View.GONE);
                                binding.rectangleContainer.setVisibility(View.GONE);
                                binding.largeBannerContainer.setVisibility(View.VISIBLE);
                                // The parent is cleared before adding, as in the other branches.
                                detach(adView);
                                binding.largeBannerContainer.addView(adView);
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(binding.getRoot());
                                imageView.setVisibility(View.GONE);
                            }
                        });

                        adView.loadAd(new AdRequest.Builder().build());
                    } else {
                        if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                            // With neither id set, only SDK_Show can replace the placeholder.
                            sdkNativeBanner(context, BannerContainer, imageView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The catch prints the exception, and the method returns normally with the placeholder
            // and the hidden ImageView.
            e.printStackTrace();
        }
    }


    /**
     * Runs the same large-native then MEDIUM_RECTANGLE chain as NativeAd, with the same
     * AM_NATIVE_BIG_HOME and AM_RECT_BIG_HOME ids. It differs only in the last step, which places
     * SdkAllAdsClass.ProductNativeAdsView through sdkProductNativeAds. Like NativeAd, the body is
     * not wrapped in a try, so a synchronous exception reaches the caller after the placeholder is
     * already in.
     */
    public static void ProductNativeAd(Context context, ViewGroup BannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The placeholder is the same sdk_default_ads_container layout NativeAd uses, not the
        // container1 variant of NativeBanner.
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // An empty native id skips to the rectangle-only branch.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        binding.cardLargeTemplate.setVisibility(View.GONE);
                        binding.cardSmallTemplate.setVisibility(View.GONE);
                        binding.rectangleContainer.setVisibility(View.GONE);
                        binding.largeBannerContainer.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(binding.getRoot());
                        // A successful native ad shows the large card here, as in NativeAd.
                        binding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        binding.myTemplateLarge.setStyles(styles);
                        binding.myTemplateLarge.setNativeAd(nativeAd);
                    }
                });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AMNative", "Error-" + adError.getMessage());
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            // The fallback size is MEDIUM_RECTANGLE, matching NativeAd.
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                        // The product fallback only replaces the placeholder when
                                        // SDK_Show is "on", read at the moment of failure.
                                        sdkProductNativeAds(context, BannerContainer);
                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                    binding.cardLargeTemplate.setVisibility(View.GONE);
                                    binding.cardSmallTemplate.setVisibility(View.GONE);
                                    binding.largeBannerContainer.setVisibility(View.GONE);
                                    binding.rectangleContainer.setVisibility(View.VISIBLE);
                                    // The new AdView is freed of any parent before it goes into
                                    // rectangleContainer.
                                    detach(adView);
                                    binding.rectangleContainer.addView(adView);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(binding.getRoot());
                                }
                            });

                            adView.loadAd(new AdRequest.Builder().build());
                        } else {
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // There is no rectangle id after native failure, so the product
                                // fallback or the placeholder ends the chain.
                                sdkProductNativeAds(context, BannerContainer);
                            }
                        }
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                // The native request fires once the builder is fully configured.
                builder.build().loadAd(adRequest);
            } else {
                // Without a native id, only the rectangle request is made.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // This direct-route failure also leads to sdkProductNativeAds.
                                sdkProductNativeAds(context, BannerContainer);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.VISIBLE);
                            // The detach-then-add order is kept here too.
                            detach(adView);
                            binding.rectangleContainer.addView(adView);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                        }
                    });

                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                        // Both ids are empty, so there is no request before the SDK_Show check.
                        sdkProductNativeAds(context, BannerContainer);
                    }
                }
            }
        }
    }


    /**
     * The ProductNativeAd chain with a ViewGroup second argument, hidden on entry and on each
     * placement. Its failures call the ViewGroup overload of sdkProductNativeAds.
     */
    public static void ProductNativeAd(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        // Hidden before any request, covering the case where ads are off.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        binding.cardLargeTemplate.setVisibility(View.GONE);
                        binding.cardSmallTemplate.setVisibility(View.GONE);
                        binding.rectangleContainer.setVisibility(View.GONE);
                        binding.largeBannerContainer.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(binding.getRoot());
                        binding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // Hidden again with the large native card.
                        imageView.setVisibility(View.GONE);
                        binding.myTemplateLarge.setStyles(styles);
                        binding.myTemplateLarge.setNativeAd(nativeAd);
                    }
                });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AMNative", "Error-" + adError.getMessage());
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                        // Chosen by the ViewGroup static type of imageView.
                                        sdkProductNativeAds(context, BannerContainer, imageView);
                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                    binding.cardLargeTemplate.setVisibility(View.GONE);
                                    binding.cardSmallTemplate.setVisibility(View.GONE);
                                    binding.largeBannerContainer.setVisibility(View.GONE);
                                    binding.rectangleContainer.setVisibility(View.VISIBLE);
                                    // Cleared of any parent before insertion.
                                    detach(adView);
                                    binding.rectangleContainer.addView(adView);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(binding.getRoot());
                                    // Hidden again on a rectangle success.
                                    imageView.setVisibility(View.GONE);
                                }
                            });

                            adView.loadAd(new AdRequest.Builder().build());
                        } else {
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // No rectangle id: the fallback is gated by SDK_Show, and the
                                // placeholder stays otherwise.
                                sdkProductNativeAds(context, BannerContainer, imageView);
                            }
                        }
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                builder.build().loadAd(adRequest);
            } else {
                // With no native id, the rectangle is requested directly.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // This direct-route failure reaches the same ViewGroup fallback.
                                sdkProductNativeAds(context, BannerContainer, imageView);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.VISIBLE);
                            detach(adView);
                            binding.rectangleContainer.addView(adView);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            // Hidden again when the direct rectangle is placed.
                            imageView.setVisibility(View.GONE);
                        }
                    });

                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                        // Neither id is set, so nothing is requested.
                        sdkProductNativeAds(context, BannerContainer, imageView);
                    }
                }
            }
        }
    }


    /**
     * The ProductNativeAd chain for an ImageView second argument, selected when the caller's
     * variable is typed ImageView. Its failures resolve to the ImageView overload of
     * sdkProductNativeAds.
     */
    public static void ProductNativeAd(Context context, ViewGroup BannerContainer, ImageView imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        // The ImageView is hidden on entry.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        binding.cardLargeTemplate.setVisibility(View.GONE);
                        binding.cardSmallTemplate.setVisibility(View.GONE);
                        binding.rectangleContainer.setVisibility(View.GONE);
                        binding.largeBannerContainer.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(binding.getRoot());
                        binding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // Hidden again with the large native card.
                        imageView.setVisibility(View.GONE);
                        binding.myTemplateLarge.setStyles(styles);
                        binding.myTemplateLarge.setNativeAd(nativeAd);
                    }
                });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AMNative", "Error-" + adError.getMessage());
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                        // Resolves to sdkProductNativeAds(Context, ViewGroup,
                                        // ImageView).
                                        sdkProductNativeAds(context, BannerContainer, imageView);
                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                                    binding.cardLargeTemplate.setVisibility(View.GONE);
                                    binding.cardSmallTemplate.setVisibility(View.GONE);
                                    binding.largeBannerContainer.setVisibility(View.GONE);
                                    binding.rectangleContainer.setVisibility(View.VISIBLE);
                                    // The parent is cleared before the AdView is added to
                                    // rectangleContainer.
                                    detach(adView);
                                    binding.rectangleContainer.addView(adView);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(binding.getRoot());
                                    // Hidden again on a rectangle success.
                                    imageView.setVisibility(View.GONE);
                                }
                            });

                            adView.loadAd(new AdRequest.Builder().build());
                        } else {
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // There is no rectangle id, so SDK_Show alone decides the last
                                // step.
                                sdkProductNativeAds(context, BannerContainer, imageView);
                            }
                        }
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                // The native request is sent after both listeners are set.
                builder.build().loadAd(adRequest);
            } else {
                // The rectangle is requested directly when there is no native id.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());
                            if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                                // This direct-route failure uses the ImageView product fallback.
                                sdkProductNativeAds(context, BannerContainer, imageView);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            AdsAmActivityNativeAdsTempBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                            binding.cardLargeTemplate.setVisibility(View.GONE);
                            binding.cardSmallTemplate.setVisibility(View.GONE);
                            binding.largeBannerContainer.setVisibility(View.GONE);
                            binding.rectangleContainer.setVisibility(View.VISIBLE);
                            detach(adView);
                            binding.rectangleContainer.addView(adView);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding.getRoot());
                            // Hidden again on the direct rectangle success.
                            imageView.setVisibility(View.GONE);
                        }
                    });

                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                        // No ids are set, so only the SDK_Show check remains.
                        sdkProductNativeAds(context, BannerContainer, imageView);
                    }
                }
            }
        }
    }


    /**
     * Synchronous fallback that swaps in the view returned by SdkAllAdsClass.NativeAdd. It does
     * not read SDK_Show itself; every caller shown checks that flag before calling.
     */
    private static void sdkNative(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAdd(context));
    }

    /**
     * Hides the extra view, typed ViewGroup here, before the fallback replaces the container's
     * contents.
     */
    private static void sdkNative(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAdd(context));
    }

    /**
     * The ImageView twin of the overload above, with the same order: hide, clear, then add.
     */
    private static void sdkNative(Context context, ViewGroup BannerContainer, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAdd(context));
    }

    /**
     * Places the smaller SdkAllAdsClass.NativeAddBanner view. Every caller shown checks SDK_Show
     * before calling.
     */
    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAddBanner(context));
    }

    /**
     * Hides the ViewGroup extra view, then swaps in the native banner fallback.
     */
    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAddBanner(context));
    }

    /**
     * ImageView variant of the native banner fallback.
     */
    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAddBanner(context));
    }

    /**
     * Places SdkAllAdsClass.ProductNativeAdsView. It is reached only from ProductNativeAd after
     * its SDK_Show check.
     */
    private static void sdkProductNativeAds(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
    }

    /**
     * Hides the ViewGroup extra view before placing the product fallback.
     */
    private static void sdkProductNativeAds(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
    }

    /**
     * ImageView variant of the product fallback.
     */
    private static void sdkProductNativeAds(Context context, ViewGroup BannerContainer, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
    }


    /**
     * Takes a refreshed banner out of the container of the ad it showed before, so that it can be
     * added to the new one.
     */
    private static void detach(View adView) {
        // In every call shown, adView was created locally and never added anywhere, so its parent
        // is null and this check skips removeView. The cast to ViewGroup relies on the parent
        // being a ViewGroup, as it is for any view added through addView.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /**
     * Returns an anchored adaptive banner size for the full display width in dp. context must be
     * an Activity, or the cast on the next line throws ClassCastException. The SDK picks the
     * height for that width in the current orientation.
     */
    public static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics with the current display size and density, so rotating the
        // device changes widthPixels and the banner width that follows.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are divided by density and then truncated toward zero, not rounded. For example,
        // 1080 px at density 2.75 gives 392.7, which becomes 392 dp, while 720 px at 1.5 gives
        // exactly 480 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
