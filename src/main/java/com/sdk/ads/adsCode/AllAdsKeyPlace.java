/*
 * Decides whether, when and from which source to show ads around splash, screen changes and back
 * presses, using settings read from AppPrefrence such as the ads on/off switch, splash and
 * back-press priorities and frequency counts. Each entry point builds a fresh AppPrefrence for
 * every check. It then either hands off to one of the ad-group classes or falls back to a plain
 * startActivity and optional finish. Static counters on the class alternate calls between each
 * pair of group-two classes. These counters are shared across entry points, so a call through one
 * method changes which class the next call through another uses. The splash wait can end early
 * only once a load started earlier, for example by LoadSplashBetaAds or LoadInterstitialAds,
 * reports ready.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Arrays;
import java.util.List;

public class AllAdsKeyPlace {



    /**
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
     */
    public static List<String> TestDeviceID = Arrays.asList("4F8DA3802A95CA3D29452095741ED02E");

    public static String Strcheckad="";
    public static String CF = "";
    public static String CURL = "";
    public static String VideoURL = "";
    public static String RoomId = "";


    /**
     * Modulo counter for ShowInterstitialAdsOnCreate; it is only advanced on calls that do not
     * show an ad.
     */
    public static int FrontshowadsCounter=0;

    /**
     * Shows an ad only when the switch is on and the counter is a multiple of getFront_cnt. With a
     * front count of 3 and the counter at 3, 3 % 3 == 0, so an ad is shown. The ad alternates
     * between the two interstitial groups through intertitialCounter.
     */
    public static void ShowInterstitialAdsOnCreate(Context context) {
        // The getFront_cnt() != 0 check must come first, because the modulo below would throw
        // ArithmeticException on a zero divisor.
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on") && new AppPrefrence(context).getFront_cnt() != 0) {
            if (FrontshowadsCounter % new AppPrefrence(context).getFront_cnt() == 0) {
                // Shares intertitialCounter with ChangeActivityWithAds and
                // ShowInterstitialAdsWithListener, so the group picked here depends on those calls
                // too.
                if (intertitialCounter == 0) {
                    AllInterstitialAdsPriorityGroupTwo.ShowAdsOnCreate(context);
                    intertitialCounter++;
                } else if (intertitialCounter == 1) {
                    AllInterstitialAdsPriority1GroupTwo.ShowAdsOnCreate(context);
                    intertitialCounter = 0;
                }
            }else {
                FrontshowadsCounter++;
            }

        }

    }

    /**
     * Starts loading the splash beta ad and both group-two beta ads in one go. Nothing is loaded
     * while the switch is off.
     */
    public static void LoadSplashBetaAds(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            SplashBetaAds.LoadInterstitialAd(context, "Fail");
            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(context, "Fail");
            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(context, "Fail");
        }
    }

    /**
     * Alternates between the two beta groups using betaCounter. It is 0 after GroupTwo has shown
     * and 1 after 1GroupTwo has shown.
     */
    public static void ShowBetaAdsOnCreate(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            if (betaCounter == 0) {
                AllPriorityBetaAdsGroupTwo.ShowAdsOnCreate(context);
                betaCounter++;
            } else if (betaCounter == 1) {
                AllPriorityBetaAds1GroupTwo.ShowAdsOnCreate(context);
                betaCounter = 0;
            }
        }

    }

    /**
     * Back-press counterpart of ShowBetaAdsOnCreate. It advances the same betaCounter, so
     * on-create and back calls take turns across both groups.
     */
    public static void ShowBetaAdsOnBreakPress(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {

            if (betaCounter == 0) {
                AllPriorityBetaAdsGroupTwo.ShowAdsOnBack(context);
                betaCounter++;
            } else if (betaCounter == 1) {
                AllPriorityBetaAds1GroupTwo.ShowAdsOnBack(context);
                betaCounter = 0;
            }

        }
    }

    /**
     * Routes a caller-built intent. It puts "my_boolean_key" = false when the splash beta path
     * handles navigation or ads are off, and true when the splash priority is "Inter" and the
     * activity is started directly.
     */
    public static void ChangeActivityWithBetaAds(final Activity SourceActivity, final Intent intent, final String FinisTag) {
        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {
            // Any priority other than "Inter", compared case-insensitively, goes to SplashBetaAds.
            if (!new AppPrefrence(SourceActivity).getSplash_Priority().equalsIgnoreCase("Inter")) {
                intent.putExtra("my_boolean_key", false);
                SplashBetaAds.ChangeActivityWithAds(SourceActivity, intent, FinisTag);
            } else {
                intent.putExtra("my_boolean_key", true);
                SourceActivity.startActivity(intent);
                if (FinisTag.equalsIgnoreCase("true")) {
                    SourceActivity.finish();
                }
            }
        } else {
            intent.putExtra("my_boolean_key", false);
            SourceActivity.startActivity(intent);
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        }
    }


    /**
     * Reports readiness of the ad matching the splash priority. It is always false while ads are
     * switched off.
     */
    public static boolean isAdsLoad(Activity activity) {
        boolean isAdLoad = false;
        if (new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            if (new AppPrefrence(activity).getSplash_Priority().equalsIgnoreCase("Inter")) {
                isAdLoad = AllInterstitialAdsPriorityGroupTwo.isAdsLoad();
            } else {
                isAdLoad = SplashBetaAds.isAdLoad();
            }
        }
        return isAdLoad;
    }

    /**
     * With ads off the activity is finished straight away. With ads on, finishing is left to the
     * new SdkAllAdsClass instance.
     */
    public static void ShowInterstitialAdsOnBack(Activity activity) {
        if (new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            new SdkAllAdsClass().ShowInterstitialAdsOnBack(activity);

        } else {
            activity.finish();
        }
    }

    /**
     * Preloads both group-two interstitials used by the alternating show and change methods.
     */
    public static void LoadInterstitialAds(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(context, "Fail");
            AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(context, "Fail");
        }
    }

    /**
     * Class-based variant. While ads are on, every priority goes through SplashBetaAds, with no
     * "Inter" branch as in the intent variant.
     */
    public static void ChangeActivityWithBetaAds(final Activity SourceActivity, final Class HomeDestinationClass, final String FinisTag) {
        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {
            SplashBetaAds.ChangeActivityWithAds(SourceActivity, HomeDestinationClass, FinisTag);
        } else {
            SourceActivity.startActivity(new Intent(SourceActivity, HomeDestinationClass));
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * The skip screen is chosen only when arraysize is nonzero, the block-country value contains
     * the user country and Skip_Show is "on". Any other case goes to HomeDestinationClass.
     */
    public static void ChangeActivityWithBetaAds(final Activity SourceActivity, final Class SkipDestinationClass, final Class HomeDestinationClass, final int arraysize, final String FinisTag) {
        final AppPrefrence appPrefrence = new AppPrefrence(SourceActivity);
        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {
            if (!new AppPrefrence(SourceActivity).getSplash_Priority().equalsIgnoreCase("Inter")) {
                // Both branches of the ternary carry the same extra value, so only the target
                // class differs.
                Intent intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", false) : new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", false);
                SplashBetaAds.ChangeActivityWithAds(SourceActivity, intent, FinisTag);
            } else {
                Intent intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", true) : new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", true);
                SourceActivity.startActivity(intent);
                if (FinisTag.equalsIgnoreCase("true")) {
                    SourceActivity.finish();
                }
            }
        } else {
            Intent intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", false) : new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", false);
            SplashBetaAds.ChangeActivityWithAds(SourceActivity, intent, FinisTag);
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Splash navigation. With ads on it polls for up to 6 seconds before leaving; with ads off it
     * leaves after a fixed 2-second delay with "my_boolean_key" = false. The skip-versus-home
     * choice uses the same three-part rule as the method above.
     */
    public static void SplashChangeActivityWithAds(final Activity SourceActivity, final Class SkipDestinationClass, final Class HomeDestinationClass, final int arraysize, final String FinisTag, final boolean betafail) {

        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {
            // Wait up to 6 seconds for the preferred splash ad to load
            new CountDownTimer(6000, 1000) {

                // Runs about once per second. When the ad for the current priority is ready, the
                // timer is cancelled so no more ticks or automatic finish fire, and onFinish is
                // called directly to navigate early.
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("@@Inter", "" + AllInterstitialAdsPriorityGroupTwo.isAdsLoad());
                    Log.e("@@Beta", "" + SplashBetaAds.isAdLoad());
                    if (new AppPrefrence(SourceActivity).getSplash_Priority().equalsIgnoreCase("Inter")) {
                        if (AllInterstitialAdsPriorityGroupTwo.isAdsLoad()) {
                            this.cancel();
                            this.onFinish();
                        }
                    } else {
                        if (SplashBetaAds.isAdLoad()) {
                            this.cancel();
                            this.onFinish();
                        }
                    }
                }

                // Runs either from the early exit in onTick or after the full 6 seconds. For
                // example, with priority "Inter" and the interstitial loaded at second 2, the
                // first branch runs at that tick.
                @Override
                public void onFinish() {
                    Intent intent;
                    AppPrefrence appPrefrence = new AppPrefrence(SourceActivity);
                    // Priority is read again here rather than captured, so a preference change
                    // during the wait takes effect.
                    if (appPrefrence.getSplash_Priority().equalsIgnoreCase("Inter") && AllInterstitialAdsPriorityGroupTwo.isAdsLoad()) {
                        intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", true) : new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", true);
                        SourceActivity.startActivity(intent);
                        if (FinisTag.equalsIgnoreCase("true")) {
                            SourceActivity.finish();
                        }
                    } else if (SplashBetaAds.isAdLoad()) {
                        // Reached when the "Inter" priority ad is not ready or the priority is
                        // something else, but a splash beta ad is loaded. SplashBetaAds then owns
                        // the start and finish.
                        intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", false) : new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", false);
                        SplashBetaAds.ChangeActivityWithAds(SourceActivity, intent, FinisTag);
                    } else {
                        // Neither ad is ready after the wait, so the activity starts directly with
                        // the extra set to true.
                        intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", true) : new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", true);
                        SourceActivity.startActivity(intent);
                        if (FinisTag.equalsIgnoreCase("true")) {
                            SourceActivity.finish();
                        }
                    }
                }
            }.start();
        } else {
            // Handler() with no argument binds to the calling thread's Looper, so this must be
            // called from a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppPrefrence appPrefrence = new AppPrefrence(SourceActivity);
                    Intent intent = arraysize != 0 && appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getSkip_Show().equalsIgnoreCase("on") ? new Intent(SourceActivity, SkipDestinationClass) : new Intent(SourceActivity, HomeDestinationClass);
                    SourceActivity.startActivity(intent.putExtra("my_boolean_key", false));
                    if (FinisTag.equalsIgnoreCase("true")) {
                        SourceActivity.finish();
                    }
                }
            }, 2000);
        }

    }

    /**
     * Back-press handler. For the "Inter"/"beta" and "SDK" priorities, alternetCounter counts
     * presses and an ad fires on every getBack_cnt-th press. With a count of 3, presses 1 and 2
     * just finish (if tagged) and press 3 shows an ad and resets the counter to 0.
     */
    public static void CloseActivityWithAds(final Activity SourceActivity, final String FinisTag) {
        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {

            // "Inter" and "beta" share one path and both show beta back ads.
            if (new AppPrefrence(SourceActivity).getBackPress_Priority().equalsIgnoreCase("Inter") || new AppPrefrence(SourceActivity).getBackPress_Priority().equalsIgnoreCase("beta")) {
                alternetCounter++;
                // In this ad branch the finish tag is not applied here, so whether the activity
                // closes depends on ShowAdsOnBack.
                if (alternetCounter == new AppPrefrence(SourceActivity).getBack_cnt()) {
                    alternetCounter = 0;
                    if (betaCounter == 0) {
                        AllPriorityBetaAdsGroupTwo.ShowAdsOnBack(SourceActivity);
                        betaCounter++;
                    } else if (betaCounter == 1) {
                        AllPriorityBetaAds1GroupTwo.ShowAdsOnBack(SourceActivity);
                        betaCounter = 0;
                    }
                } else {
                    // Only the exact spellings "true", "True" and "TRUE" finish the activity here,
                    // unlike the case-insensitive checks elsewhere in the class.
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            } else if (new AppPrefrence(SourceActivity).getBackPress_Priority().equalsIgnoreCase("SDK")) {
                // Uses the same alternetCounter as the "Inter"/"beta" branch, so switching
                // priority keeps the press count.
                alternetCounter++;
                if (alternetCounter == new AppPrefrence(SourceActivity).getBack_cnt()) {
                    alternetCounter = 0;
                    if (sdkCounter == 0) {
                        // The listener finishes the activity only after the ad closes, when the
                        // tag allows it.
                        AllPriorityBetaAdsGroupTwo.OurThemeAdforSDk(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                            @Override
                            public void onAdsClose() {
                                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                                    SourceActivity.finish();
                                }
                            }
                        });
                        sdkCounter++;
                    } else if (sdkCounter == 1) {
                        AllPriorityBetaAds1GroupTwo.OurThemeAdforSDK(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                            @Override
                            public void onAdsClose() {
                                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                                    SourceActivity.finish();
                                }
                            }
                        });
                        sdkCounter = 0;
                    }
                } else {
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            } else {
                // Any other priority resets the beta and SDK alternation, so the next ad starts
                // with the first group, but alternetCounter is left as is.
                betaCounter = 0;
                sdkCounter = 0;
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            }
        } else {
            // Ads off also resets intertitialCounter, which the other branches keep.
            intertitialCounter = 0;
            betaCounter = 0;
            sdkCounter = 0;
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Alternates the two interstitial groups for a screen change. Each group then handles the
     * start and finish itself.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, final Class HomeDestinationClass, String FinisTag) {
        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {
            if (intertitialCounter == 0) {
                AllInterstitialAdsPriorityGroupTwo.ChangeActivityWithAds(SourceActivity, HomeDestinationClass, FinisTag);
                intertitialCounter++;
            } else if (intertitialCounter == 1) {
                AllInterstitialAdsPriority1GroupTwo.ChangeActivityWithAds(SourceActivity, HomeDestinationClass, FinisTag);
                intertitialCounter = 0;
            }
        } else {
            // Resetting here means the first ad after ads are switched back on comes from the
            // first group.
            intertitialCounter = 0;
            SourceActivity.startActivity(new Intent(SourceActivity, HomeDestinationClass));
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }

    }

    /**
     * Selects which interstitial group is used next, alternating 0 and 1. It is shared by the
     * on-create, change-activity and listener methods.
     */
    public static int intertitialCounter;
    /**
     * Beta-group selector, alternating 0 and 1. It is shared by the beta show methods and
     * CloseActivityWithAds.
     */
    public static int betaCounter;
    /**
     * Group selector for the "SDK" back-press ads, alternating 0 and 1.
     */
    public static int sdkCounter;
    public static int DirectCall;
    /**
     * Back-press count compared against getBack_cnt in CloseActivityWithAds and reset to 0 when an
     * ad fires.
     */
    public static int alternetCounter;

    /**
     * Shows an alternating interstitial and passes the listener on, so the caller resumes in
     * onAdsClose.
     */
    public static void ShowInterstitialAdsWithListener(Context context, onInterstitialAdsClose listener) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            if (intertitialCounter == 0) {
                AllInterstitialAdsPriorityGroupTwo.ShowAdsOnListener(context, listener);
                intertitialCounter++;
            } else if (intertitialCounter == 1) {
                AllInterstitialAdsPriority1GroupTwo.ShowAdsOnListener(context, listener);
                intertitialCounter = 0;
            }
        } else {
            // Called at once when ads are off, so callers see the same callback whether or not an
            // ad was shown.
            listener.onAdsClose();
        }
    }

}
