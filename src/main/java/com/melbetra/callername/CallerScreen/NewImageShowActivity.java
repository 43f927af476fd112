/*
 * Shows a swipeable pager of caller-screen themes taken from AppUtils.themeList, opening at
 * AppUtils.selectedPosition, with a side drawer for navigation and a button that opens the
 * downloaded items screen. Each page is either a native ad slot (positions 4, 8, 12 and so on) or
 * a theme card whose button follows one of two paths. If the theme's file is missing from the
 * public Downloads folder, the button shows a rewarded ad (an interstitial if that fails to load),
 * plays a lock animation and downloads the file. Once the file exists, or at once for the "custom"
 * type, the button asks to make the app the default dialer and then saves the chosen path as the
 * caller screen. Views of the card being set and of the card playing video are kept in activity
 * fields, so onActivityResult, onPause and page changes can reach views that the adapter created.
 */
package com.melbetra.callername.CallerScreen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.onInterstitialAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;
import com.melbetra.callername.activity.NewNumLocatorActivity;
import com.melbetra.callername.livelocation.DashboardActivity;
import com.melbetra.callername.utills.CustomViewPager;

import java.io.File;
import java.util.List;
import java.util.Random;

import su.levenetc.android.textsurface.utils.AnimatorEndListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import androidx.viewpager.widget.PagerAdapter;
import com.melbetra.callername.utills.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.Error;
import com.downloader.OnPauseListener;
import com.downloader.Progress;
import com.downloader.OnProgressListener;
import com.downloader.request.DownloadRequest;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloaderConfig;
import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.DrawerItemAdapter;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.downloader.PRDownloader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Implements View.OnClickListener only for the downloaded-items button, which setListener wires to
 * this activity.
 */
public class NewImageShowActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the RoleManager dialer-role request used on Android Q and later;
     * onActivityResult checks the role itself rather than the result code for this request.
     */
    public static final int DEFAULT_APP_REQ = 320;
    /**
     * Request code for the TelecomManager change-default-dialer request used below Android Q; here
     * onActivityResult does go by RESULT_OK.
     */
    private static final int SETAS_DEFAULT_DIALER = 197;
    /**
     * Holds a rewarded ad between its load and its show. It is cleared after dismissal or reward,
     * so the next card tap loads a fresh one. Being static, it is shared by every instance of this
     * activity.
     */
    static RewardedAd rewardedAd;
    /**
     * Spinner shown while swiping is locked on an ad page.
     */
    public ProgressBar stopProgress;
    private CustomViewPager mViewPager;
    public ImageView imgDrawer;
    public ImageView imggDownload;
    /**
     * Read from the "type" intent extra. It is compared with ".mp4", "custom", ".webp" and ".jpeg"
     * and appended to the item name to form the download file name, so callers must supply it: the
     * adapter calls equalsIgnoreCase on it.
     */
    public String type;
    public MyPagerAdapter myPagerAdapter;
    public SharedPref sharedPref;
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    private String[] mNavigationDrawerItemTitles;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Re-created on each rewarded load to read the rewarded ad unit id into key.
     */
    private static AppPrefrence appPrefrence;
    public static String key = "";

    /**
     * Value saved as the caller screen once the dialer request succeeds. Card clicks set it before
     * openDefaultAppDialog, and onActivityResult reads it later. It holds the theme image string
     * for "custom" and the absolute file path otherwise.
     */
    public String fileName;
    /**
     * rlDonee and rlWatchh are the done and watch views of the card awaiting a dialer result.
     * prevDone and prevrlWatch record the card last drawn as the current caller screen.
     */
    public RelativeLayout prevDone, rlDonee;
    public LinearLayout prevrlWatch, rlWatchh;
    /**
     * Button of the card awaiting the dialer result; onActivityResult re-enables it.
     */
    public ConstraintLayout cnsWatchs;
    /**
     * prevVid, prevPlay and prevImage belong to the card that last started playback. They stay
     * null until a video is played, which is why each stop routine checks prevVid first.
     */
    public VideoView prevVid;
    public ImageView prevPlay;
    public ImageView prevImage;
    /**
     * Index of the page currently shown, updated by the page-change listener.
     */
    public int selectposition;
    public WebView webview;
    public ProgressBar progressBar;

    /**
     * Reassigned on every zoomGlowEffect call, so it only refers to the most recent lock
     * animation.
     */
    private static ValueAnimator scaleDown;
    public int progree = 0;

    /**
     * Fills a DisplayMetrics from the default display of the window service, giving the screen
     * size and density in pixels.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_image_show);

        // Loads the interstitial first so the on-create show call has an ad to use.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        init();
        setListener();
        setDrawer();
        setDefault();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (prevVid != null) {
            prevVid.stopPlayback();
            prevPlay.setVisibility(View.VISIBLE);
            prevVid.setVisibility(View.GONE);
            prevImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the pager over the shared theme list and reacts to page changes by stopping video and
     * briefly locking swipes on ad pages.
     */
    private void setDefault() {
        // Keeps up to three pages on each side of the current one alive, so instantiateItem runs
        // ahead for neighbouring cards and their images load early.
        mViewPager.setOffscreenPageLimit(3);
        myPagerAdapter = new MyPagerAdapter(AppUtils.themeList, this);
        mViewPager.setAdapter(myPagerAdapter);
        // AppUtils.themeList and selectedPosition must be filled before this activity starts.
        // The pager opens on that index.
        mViewPager.setCurrentItem(AppUtils.selectedPosition);

        // Starts the position tracker at the page the pager opens on, since onPageSelected is not
        // relied on for the first page.
        selectposition = AppUtils.selectedPosition;
        // Same transformer that is re-applied after a caller screen is set, after the pages are
        // rebuilt.
        mViewPager.setPageTransformer(false, new CardPageTransformer(false));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page change stops any video started on another card and puts back its play
                // icon and thumbnail.
                selectposition = position;
                if (prevVid != null) {
                    prevVid.stopPlayback();
                    prevPlay.setVisibility(View.VISIBLE);
                    prevVid.setVisibility(View.GONE);
                    prevImage.setVisibility(View.VISIBLE);
                }

                // every fourth page is an ad page: block swiping for a moment
                if (position % 4 == 0 && position > 1) {
                    // Uses the same test as the ad pages in instantiateItem. Pages 4, 8 and 12
                    // lock swiping for 2000 ms with the spinner shown; page 0 passes the modulo
                    // test but fails position > 1.
                    stopProgress.setVisibility(View.VISIBLE);
                    mViewPager.setSwipeEnabled(false);
                    // Created on the UI thread, so the runnable that re-enables swiping also runs
                    // there and may touch views.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            stopProgress.setVisibility(View.GONE);
                            mViewPager.setSwipeEnabled(true);
                        }
                    }, 2000);
                }

            }
        });
    }

    /**
     * Fills the drawer list with fixed entries and makes imgDrawer open or close it from the start
     * edge.
     */
    private void setDrawer() {
        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        // Array indexes must match the cases in selectItem: index 0 is a header with icon id 0 and
        // no action, and 1 to 7 map to the seven navigation cases.
        DrawerItem[] drawerItem = new DrawerItem[8];

        drawerItem[0] = new DrawerItem(0, "Caller Info");
        drawerItem[1] = new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen");
        drawerItem[2] = new DrawerItem(R.drawable.colorfullogo, "Location Info");
        drawerItem[3] = new DrawerItem(R.drawable.numloclogo, "Number Locator");
        drawerItem[4] = new DrawerItem(R.drawable.drawer_share, "Share App");
        drawerItem[5] = new DrawerItem(R.drawable.drawer_rate, "Rate App");
        drawerItem[6] = new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)");
        drawerItem[7] = new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy");

        DrawerItemAdapter adapter = new DrawerItemAdapter(this, R.layout.list_view_item_row, drawerItem);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Toggles the drawer: closes it if open on the start edge, otherwise opens it.
        imgDrawer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(Gravity.START))
                    mDrawerLayout.closeDrawer(Gravity.START);
                else
                    mDrawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    /**
     * Only the downloaded-items button is routed to this activity's onClick.
     */
    private void setListener() {
        imggDownload.setOnClickListener(this);
    }

    /**
     * Forwards the tapped row position to selectItem; the position is the index into the drawer
     * item array.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        private DrawerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView parent, View view, int position,
                                long id) {
            selectItem(position);
        }
    }

    /**
     * Runs the action for drawer rows 1 to 7 and then closes the drawer. Row 0, the header, or any
     * other position returns early, so the drawer stays open.
     */
    private void selectItem(int position) {
        Intent i = null;

        switch (position) {
            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;
            case 3:
                // NEW_TASK with CLEAR_TOP reuses an existing locator screen in the task and clears
                // the screens above it instead of stacking a new copy.
                i = new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;
            case 6:
                i = new Intent(this, ActivityMore.class);
                startActivity(i);
                break;

            case 7:
                AppUtils.openPrivacyPolicy(this);
                break;
            default:
                return;
        }
        // Closes the drawer with animation after any handled row.
        mDrawerLayout.closeDrawer(Gravity.START, true);
    }

    private void PersonaLized() {
        Intent i = new Intent(this, HomeBannerActivity.class);
        startActivity(i);
    }

    private void LocationInfo() {
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
    }

    /**
     * Opens the store listing through the market: scheme. If no app handles that scheme,
     * startActivity throws ActivityNotFoundException, which is turned into a toast.
     */
    private void RateApp() {
        Uri uri = Uri.parse("market://details?id=com.melbetra.callername");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a plain-text share with the app name as subject and the store listing address as body
     * through a chooser, so the user picks the target app.
     */
    private void ShareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

        String shareMessage = "https://play.google.com/store/apps/details?id=com.melbetra.callername";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    /**
     * Hides progressBar when a page finishes loading. Returning true from shouldOverrideUrlLoading
     * after loadUrl keeps link navigation inside the same WebView instead of handing it to another
     * app.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Switches on the clicked view id. Only the downloaded-items button is handled, opening
     * DownloadedCallerActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imggDownload:
                Intent i = new Intent(this, DownloadedCallerActivity.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Loads a rewarded ad using the unit id stored in AppPrefrence. On success, it registers the
     * full-screen callback and calls ShowVideoAds, which now finds the ad and shows it. On
     * failure, it shows an interstitial and runs the same delayed download sequence once that
     * closes. If an ad is already cached, this method does nothing, since ShowVideoAds shows
     * cached ads itself.
     */
    private void RewardedVideoAd(String themeImage, String rootDir, String filename, TextView txtWatch, ConstraintLayout cnsWatch, CircularProgressIndicator circularProgress, CircularProgressIndicator circularProgress1, ImageView imgLock) {
        try {
            appPrefrence = new AppPrefrence(this);
            if (rewardedAd == null) {
                Log.d("TAG", "Rewarded Yes come in load");
                key = appPrefrence.getAM_Rewarded_Video();
                Log.d("TAG", " ->>> Rewarded  ----> " + key);
                RewardedAd.load(this, key, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.d("TAG", "Rewarded " + adError.getMessage());
                        // Fallback when the rewarded ad fails: an interstitial is loaded and
                        // shown. Its close callback starts the download: "Downloading." at once,
                        // the lock animation after 1000 ms, and VideoComplete 2000 ms after that,
                        // about 3 s in total.
                        AllAdsKeyPlace.LoadInterstitialAds(NewImageShowActivity.this);

                        AllAdsKeyPlace.ShowInterstitialAdsWithListener(NewImageShowActivity.this, new onInterstitialAdsClose() {
                            @Override
                            public void onAdsClose() {
                                txtWatch.setText("Downloading.");

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        zoomGlowEffect(imgLock, txtWatch, cnsWatch);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                VideoComplete(themeImage, rootDir, filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock);
                                            }
                                        }, 2000);
                                    }
                                }, 1000);

                            }
                        });
                        Log.e("RewardedInter", "onAdFailedToLoad");

                        // These resets run as soon as the fallback is requested, before the
                        // interstitial closes, so the button briefly reads "Watch AD" and is
                        // enabled until onAdsClose changes the text.
                        progree = 0;
                        txtWatch.setText("Watch AD");
                        cnsWatch.setEnabled(true);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        Log.d("TAG", "RewardAds was loaded.");
                        rewardedAd = ad;

                        // The callback is set before the show call so that dismissal is always
                        // seen; the download sequence is tied to dismissal, not to
                        // onUserEarnedReward.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // After dismissal: 1000 ms wait, then "Downloading.", 1000 ms
                                // more, then the lock animation, then VideoComplete after another
                                // 2000 ms, so the download begins about 4 s after the ad closes.
                                Log.i("RewardedInter", "onAdDismissedFullScreenContent");
                                rewardedAd = null;

                                progree = 0;
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        rewardedAd = null;

                                        txtWatch.setText("Downloading.");

                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                zoomGlowEffect(imgLock, txtWatch, cnsWatch);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        VideoComplete(themeImage, rootDir, filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock);
                                                    }
                                                }, 2000);
                                            }
                                        }, 1000);
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.i("RewardedInter", "onAdFailedToShowFullScreenContent");
                                progree = 0;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i("RewardedInter", "onAdShowedFullScreenContent");
                            }
                        });
                        // At this point rewardedAd is set, so ShowVideoAds takes its show branch
                        // instead of calling back into this method. This is what stops the two
                        // methods from looping.
                        ShowVideoAds(themeImage, rootDir, filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock);

                        Log.e("RewardedInter", "onAdLoaded");
                    }
                });
            } else {
                Log.e("TAG", "RewardAds Already Loaded");
            }
        } catch (
                Exception e) {
            // Any exception while requesting the ad is printed and swallowed; the card keeps
            // whatever text and enabled state it had.
            e.printStackTrace();
        }
    }

    /**
     * Entry point from card and play taps when the file is missing. It shows the cached rewarded
     * ad or, if none is cached, starts a load that calls back here once the ad is ready.
     */
    public void ShowVideoAds(String themeImage, String rootDir, String filename, TextView txtWatch, ConstraintLayout cnsWatch, CircularProgressIndicator circularProgress, CircularProgressIndicator circularProgress1, ImageView imgLock) {
        try {
            if (rewardedAd != null) {
                // The reward listener only clears the cached ad after 1000 ms; the download itself
                // is started by the dismissal callback set in RewardedVideoAd.
                rewardedAd.show(this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        progree = 0;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                rewardedAd = null;
                            }
                        }, 1000);
                    }
                });
            } else {
                // No ad is cached yet: load one. The same arguments are carried through so the
                // download can run after the ad.
                RewardedVideoAd(themeImage, rootDir, filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes PRDownloader with its database enabled, which stores download state so requests
     * can be resumed. It then starts the download built by videoDownload and passes the returned
     * id to resume. Initialization repeats on every call.
     */
    public void VideoComplete(String themeImage, String rootDir, String filename, TextView txtWatch, ConstraintLayout cnsWatch, CircularProgressIndicator circularProgress, CircularProgressIndicator circularProgress1, ImageView imgLock) {
        PRDownloaderConfig.Builder builder = PRDownloaderConfig.newBuilder();
        builder.setDatabaseEnabled(true);
        PRDownloader.initialize(this, builder.build());
        PRDownloader.resume(videoDownload(themeImage, rootDir, filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock));

        progree = 0;
    }

    /**
     * Returns the text after the last dot: "clip.mp4" gives "mp4". With no dot, lastIndexOf gives
     * -1, so the whole name is returned; a trailing dot gives an empty string.
     */
    public String getFileExt(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
    }

    /**
     * Scales the lock icon to 1.5 times over 200 ms and back once (repeat count 1, reverse), 400
     * ms in all. It then hides the icon and slides the button's x to 15% of the screen width over
     * 500 ms.
     */
    public void zoomGlowEffect(View lockIcon, TextView txtWatch, ConstraintLayout cnsWatch) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.5f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.5f);
        scaleDown = ObjectAnimator.ofPropertyValuesHolder(lockIcon, pvhX, pvhY);
        scaleDown.setDuration(200);
        scaleDown.setRepeatCount(1);
        scaleDown.setRepeatMode(ValueAnimator.REVERSE);
        scaleDown.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lockIcon.setVisibility(View.INVISIBLE);
                Display display = getWindowManager().getDefaultDisplay();
                int screenwidth = display.getWidth();

                // The "x" property is the view's left edge plus its translation in parent
                // coordinates. On a 1080 px wide screen this moves the button to x = 162.
                ObjectAnimator animation1 = ObjectAnimator.ofFloat(cnsWatch, "x", (float) (screenwidth * 0.15));
                animation1.setDuration(500); // 0.5 second
                animation1.start();
                animation1.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                });
            }
        });
        scaleDown.start();
    }

    /**
     * Builds a download from the themeImage URL into rootDir/filename and binds it to this card's
     * indicators, text and button. It returns the download id produced by start.
     */
    public int videoDownload(String themeImage, String rootDir, String filename, TextView txtWatch, ConstraintLayout cnsWatch, CircularProgressIndicator circularProgress, CircularProgressIndicator circularProgress1, ImageView imgLock) {
        final DownloadRequest download = PRDownloader.download(themeImage, rootDir, filename).build();
        download.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                // Both indicators become visible on start or resume, so progress shows on both
                // rings.
                circularProgress.setVisibility(View.VISIBLE);
                circularProgress1.setVisibility(View.VISIBLE);
            }
        });
        download.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        download.setOnCancelListener(new OnCancelListener() {
            public void onCancel() {
            }
        });
        download.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress1) {
                // Percentage from the byte counts: 3,000,000 of 12,000,000 bytes gives 25. The
                // multiply is done in long, so large files do not overflow before the division,
                // and totalBytes must be positive for the division to work.
                circularProgress.setCurrentProgress(progress1.currentBytes * 100L / progress1.totalBytes);
                circularProgress1.setCurrentProgress(progress1.currentBytes * 100L / progress1.totalBytes);
            }
        });
        return download.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // After success the button reads "Set As Screen" and is enabled. The next tap
                // finds the file on disk and goes to the dialer request instead of another ad.
                Toast.makeText(NewImageShowActivity.this, "Download Successful", Toast.LENGTH_SHORT).show();
                circularProgress.setVisibility(View.GONE);
                txtWatch.setText("Set As Screen");
                cnsWatch.setEnabled(true);
                if (type.equalsIgnoreCase(".jpeg")) {


                } else if (type.equalsIgnoreCase(".webp")) {


                }
                cnsWatch.setBackground(getResources().getDrawable(R.drawable.card_bg));
            }

            @Override
            public void onError(Error error) {
                // The card offers the download again.
                Toast.makeText(NewImageShowActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                // Both indicators are hidden. No file was written at the target path, so the click
                // listener's existence check sends the next tap back through the ad path.
                circularProgress.setVisibility(View.GONE);
                circularProgress1.setVisibility(View.GONE);
                txtWatch.setText("Watch AD");
                cnsWatch.setEnabled(true);
            }
        });
    }

    /**
     * Looks up the views used by the other setup steps and reads type from the launching intent,
     * which must carry a "type" extra for the adapter's string comparisons.
     */
    public void init() {
        sharedPref = new SharedPref(this);
        imgDrawer = (ImageView) findViewById(R.id.imgDrawer);
        stopProgress = (ProgressBar) findViewById(R.id.stopProgress);
        imggDownload = (ImageView) findViewById(R.id.imggDownload);
        mViewPager = findViewById(R.id.cardViewPager);
        type = getIntent().getStringExtra("type");


    }

    /**
     * Handles both dialer requests. On success it clears the random-video flag, saves fileName as
     * the caller screen, shows the card's done view, and rebuilds all pages so other cards drop
     * their done marker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEFAULT_APP_REQ) {
            // For the role request the outcome is judged by isRoleHeld, not by resultCode; if the
            // role is not held, nothing here changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    if (sharedPref.getRandomVideo()) {
                        sharedPref.setRandomVideo(false);
                    }
                    sharedPref.setCallerScreen(fileName);
                    rlDonee.setVisibility(View.VISIBLE);
                    rlWatchh.setVisibility(View.GONE);
                    cnsWatchs.setEnabled(true);
                    // getItemPosition returns POSITION_NONE, so this re-creates every live page.
                    // Each card then recomputes its done state from the caller screen value just
                    // saved.
                    myPagerAdapter.notifyDataSetChanged();
                    mViewPager.setPageTransformer(false, new CardPageTransformer(false));
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
            }
        }
        ///for call manager
        // Stored only when the user accepted; after a refusal the card can ask again.
        if (requestCode == SETAS_DEFAULT_DIALER && resultCode != RESULT_OK) {
            // Only the button is re-enabled on refusal; the saved caller screen is left as it was.
            cnsWatchs.setEnabled(true);
        } else if (requestCode == SETAS_DEFAULT_DIALER) {
            if (sharedPref.getRandomVideo()) {
                sharedPref.setRandomVideo(false);
            }
            if (sharedPref.getRandomVideo()) {
                sharedPref.setRandomVideo(false);
            }
            // Same steps as the role path, reached when the TelecomManager request returns
            // RESULT_OK.
            sharedPref.setCallerScreen(fileName);
            rlDonee.setVisibility(View.VISIBLE);
            rlWatchh.setVisibility(View.GONE);
            myPagerAdapter.notifyDataSetChanged();
            mViewPager.setPageTransformer(false, new CardPageTransformer(false));
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Remembers the card's done and watch views for onActivityResult, then asks to become the
     * default dialer. On Q and later it requests the dialer role through context, which must be an
     * Activity. Otherwise it uses TelecomManager: a change request if another package is the
     * default, or the caller screen is applied at once if this app already is. Exceptions are
     * swallowed.
     */
    public void openDefaultAppDialog(Context context, RelativeLayout rlDonee, LinearLayout rlWatchh, ConstraintLayout cnsWatch) {
        try {
            this.rlDonee = rlDonee;
            this.rlWatchh = rlWatchh;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                TelecomManager manager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                // Already the default dialer: no system prompt is needed, so the same steps
                // onActivityResult runs on success are done here directly.
                if (!getPackageName().equals(manager.getDefaultDialerPackage())) {
                    Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                    startActivityForResult(intent, SETAS_DEFAULT_DIALER);
                } else {
                    if (sharedPref.getRandomVideo()) {
                        sharedPref.setRandomVideo(false);
                    }
                    sharedPref.setCallerScreen(fileName);
                    rlDonee.setVisibility(View.VISIBLE);
                    rlWatchh.setVisibility(View.GONE);
                    cnsWatch.setEnabled(true);

                    myPagerAdapter.notifyDataSetChanged();
                    mViewPager.setPageTransformer(false, new CardPageTransformer(false));
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the role request is always sent, even if the role is already
                // held; the result handler then finds the role held and applies the choice.
                RoleManager roleManager = (RoleManager) context.getSystemService(ROLE_SERVICE);
                Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                ((Activity) context).startActivityForResult(roleRequestIntent, DEFAULT_APP_REQ);
            } else {
                // Between the two version checks: the TelecomManager change-default-dialer intent
                // is used when another package is default, otherwise the change is applied
                // immediately.
                TelecomManager manager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                if (!getPackageName().equals(manager.getDefaultDialerPackage())) {
                    Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                    startActivityForResult(intent, SETAS_DEFAULT_DIALER);
                } else {
                    if (sharedPref.getRandomVideo()) {
                        sharedPref.setRandomVideo(false);
                    }
                    sharedPref.setCallerScreen(fileName);
                    rlDonee.setVisibility(View.VISIBLE);
                    rlWatchh.setVisibility(View.GONE);
                    cnsWatch.setEnabled(true);

                    myPagerAdapter.notifyDataSetChanged();
                    mViewPager.setPageTransformer(false, new CardPageTransformer(false));
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // super runs first. The video stop and the ad-wrapped close follow, and any exception
        // there falls back to finish.
        super.onBackPressed();
        try {
            if (prevVid != null) {
                prevVid.stopPlayback();
                prevPlay.setVisibility(View.VISIBLE);
                prevVid.setVisibility(View.GONE);
                prevImage.setVisibility(View.VISIBLE);
            }
            // Delegates the close to the ads helper with the "True" argument it expects.
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception ex) {
            finish();
            ex.printStackTrace();
        }
    }

    /**
     * Pager adapter over the theme list. Each page is its own inflated view, which also serves as
     * the page key.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<Theme> mData;
        private Context mContext;

        /**
         * Keeps the list reference passed in; the activity passes AppUtils.themeList, so getCount
         * follows that list's size.
         */
        public MyPagerAdapter(List<Theme> itemList, Context context) {
            mData = itemList;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        /**
         * instantiateItem returns the page view itself as the key, so identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE: pages are rebuilt on notifyDataSetChanged
            return POSITION_NONE;
        }

        /**
         * Inflates a card and chooses its mode: native ad, video thumbnail with a play overlay, or
         * image. It sets the done or watch state from the saved caller screen and wires the button
         * and play taps to the ad, download, play or dialer paths.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.cardviewpager_item, container, false);
            final ImageView imageView = (ImageView) view.findViewById(R.id.imgThumb);

            final VideoView vidView = (VideoView) view.findViewById(R.id.vidView);
            final ConstraintLayout cnsWatch = (ConstraintLayout) view.findViewById(R.id.cnsWatch);

            final ConstraintLayout playLayout = (ConstraintLayout) view.findViewById(R.id.playLayout);
            final ConstraintLayout consMain = (ConstraintLayout) view.findViewById(R.id.consMain);

            final TextView txtWatch = (TextView) view.findViewById(R.id.txtWatch);
            final ImageView imgLock = (ImageView) view.findViewById(R.id.imgLock);
            final ImageView imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
            final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);


            final RelativeLayout rlDone = (RelativeLayout) view.findViewById(R.id.rlDone);
            final LinearLayout rlWatch = (LinearLayout) view.findViewById(R.id.rlWatch);
            final LinearLayout llView = (LinearLayout) view.findViewById(R.id.llView);
            final TextView txtView = (TextView) view.findViewById(R.id.txtView);
            final TextView txtDwn = (TextView) view.findViewById(R.id.txtDwn);
            final FrameLayout adsContainer = (FrameLayout) view.findViewById(R.id.adsContainer);


            final CircularProgressIndicator circularProgress = view.findViewById(R.id.circularProgress);
            final CircularProgressIndicator circularProgress1 = view.findViewById(R.id.circularProgress1);

            // Same test as the swipe lock: pages 4, 8, 12 and so on hide the card content and fill
            // adsContainer with a native ad, so these pages have no buttons.
            if (position % 4 == 0 && position > 1) {
                consMain.setVisibility(View.GONE);
                adsContainer.setVisibility(View.VISIBLE);
                AllCommonAds.NativeAd(NewImageShowActivity.this, adsContainer);
            } else {
                consMain.setVisibility(View.VISIBLE);
                adsContainer.setVisibility(View.GONE);
                // Display-only counts drawn anew each time the page is built. nextInt(36) gives 0
                // to 35, so the view count is 15K to 50K.
                txtView.setText((15 + new Random().nextInt(36)) + "K");
                // Maps nextFloat in [0, 1) onto [2.3, 5.7): 0.5 gives 0.5 × 3.4 + 2.3 = 4.00,
                // shown as "4.00K". String.format uses the default locale, so the decimal mark may
                // be a comma.
                float num = new Random().nextFloat() * (5.7f - 2.3f) + 2.3f;
                String str1 = String.format("%.2f", num);
                txtDwn.setText(str1 + "K");
                String rootDir = null;
                // Video themes show a thumbnail with the play overlay and download into
                // Downloads/My_Video. mkdir creates only that last folder.
                if (type.equalsIgnoreCase(".mp4")) {
                    vidView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    playLayout.setVisibility(View.VISIBLE);
                    rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                            + "My_Video";
                    File file = new File(rootDir);

                    if (!file.exists())
                        file.mkdir();
                    // Returning false from both listener methods lets Glide carry on with its own
                    // handling; the spinner is shown on failure and hidden once the image is
                    // ready.
                    Glide.with(mContext).load(mData.get(position).getThumbnail()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imageView);
                } else if (type.equalsIgnoreCase("custom")) {
                    vidView.setVisibility(View.GONE);
                    playLayout.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(mData.get(position).getThemeImage()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imageView);

                } else {
                    vidView.setVisibility(View.GONE);
                    playLayout.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mData.get(position).getThemeImage()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imageView);
                    // Image themes download into Downloads/My_Wallpaper; that folder is created
                    // further down, in the non-custom branch.
                    rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                            + "My_Wallpaper";
                }
                // Copy made effectively final so the click listeners below can capture it.
                final String finalRootDir = rootDir;
                // Custom cards skip the lock and counters and offer "Set As Screen" at once. A
                // card counts as set when the stored caller screen matches its theme image string,
                // ignoring case, so getCallerScreen must not return null.
                if (type.equalsIgnoreCase("custom")) {
                    llView.setVisibility(View.INVISIBLE);
                    txtWatch.setText("Set As Screen");
                    imgLock.setVisibility(View.GONE);
                    cnsWatch.setBackground(getResources().getDrawable(R.drawable.card_bg));
                    if (sharedPref.getCallerScreen().equalsIgnoreCase(mData.get(position).getThemeImage())) {
                        prevDone = rlDone;
                        prevrlWatch = rlWatch;
                        rlDone.setVisibility(View.VISIBLE);
                        rlWatch.setVisibility(View.GONE);
                    } else {
                        rlDone.setVisibility(View.GONE);
                        rlWatch.setVisibility(View.VISIBLE);
                    }
                    cnsWatch.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For custom themes the caller-screen value saved on success is the
                            // theme image string itself, not a file path.
                            fileName = mData.get(position).getThemeImage();
                            cnsWatch.setEnabled(false);
                            cnsWatchs = cnsWatch;
                            openDefaultAppDialog(NewImageShowActivity.this, rlDone, rlWatch, cnsWatchs);
                        }
                    });

                } else {
                    llView.setVisibility(View.VISIBLE);
                    final File file = new File(finalRootDir);
                    if (!file.exists())
                        file.mkdir();
                    // Target file is the item name plus type: name "Ocean" with type ".mp4" gives
                    // Downloads/My_Video/Ocean.mp4. That absolute path is what gets saved as the
                    // caller screen and compared just below.
                    final String Filename = mData.get(position).getName() + type;
                    final File VideoFilePath = new File(file, Filename);
                    Log.e("Filename", VideoFilePath.getAbsolutePath());

                    if (sharedPref.getCallerScreen().equalsIgnoreCase(VideoFilePath.getAbsolutePath())) {
                        prevDone = rlDone;
                        prevrlWatch = rlWatch;
                        rlDone.setVisibility(View.VISIBLE);
                        rlWatch.setVisibility(View.GONE);
                    } else {
                        rlDone.setVisibility(View.GONE);
                        rlWatch.setVisibility(View.VISIBLE);
                    }
                    // A file that is already on disk is shown as ready: "Set As Caller", no lock,
                    // and a background picked by type (blue for .webp, green for .jpeg, card_bg
                    // otherwise).
                    if (VideoFilePath.exists()) {
                        if (type.equalsIgnoreCase(".webp")) {
                            txtWatch.setText("Set As Caller");
                            cnsWatch.setBackground(getResources().getDrawable(R.drawable.dwn_blue));
                            imgLock.setVisibility(View.GONE);
                        } else if (type.equalsIgnoreCase(".jpeg")) {
                            txtWatch.setText("Set As Caller");
                            cnsWatch.setBackground(getResources().getDrawable(R.drawable.dwn_green));
                            imgLock.setVisibility(View.GONE);
                        } else {
                            txtWatch.setText("Set As Caller");
                            cnsWatch.setBackground(getResources().getDrawable(R.drawable.card_bg));
                            imgLock.setVisibility(View.GONE);
                        }
                    }


                    // Existence is checked again at tap time, so a file that finished downloading
                    // after the card was built goes straight to the dialer request. A missing file
                    // starts the ad-then-download path from the themeImage URL into finalRootDir.
                    cnsWatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (VideoFilePath.exists()) {
                                fileName = VideoFilePath.getAbsolutePath();
                                cnsWatch.setEnabled(false);
                                cnsWatchs = cnsWatch;
                                openDefaultAppDialog(NewImageShowActivity.this, rlDone, rlWatch, cnsWatch);
                            } else {
                                txtWatch.setText("Loading Ads...");
                                cnsWatch.setEnabled(false);
                                ShowVideoAds(mData.get(position).getThemeImage(), finalRootDir, Filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock);
                            }
                        }
                    });
                    // The play button rebuilds the same file path. A missing file triggers the
                    // ad-then-download path; otherwise the video plays in place and this card's
                    // views are stored in the prev fields so onPause, back and page changes can
                    // stop it.
                    imgPlay.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final String Filename = mData.get(position).getName() + type;
                            final File VideoFilePath = new File(file, Filename);
                            try {
                                if (!VideoFilePath.exists()) {
                                    txtWatch.setText("Loading Ads...");
                                    cnsWatch.setEnabled(false);
                                    ShowVideoAds(mData.get(position).getThemeImage(), finalRootDir, Filename, txtWatch, cnsWatch, circularProgress, circularProgress1, imgLock);
                                } else {
                                    Log.e("Play", "Yes");
                                    prevVid = vidView;
                                    prevImage = imageView;
                                    prevPlay = imgPlay;
                                    vidView.setVisibility(View.VISIBLE);
                                    imageView.setVisibility(View.GONE);
                                    imgPlay.setVisibility(View.GONE);
                                    // The spinner stays up until the player is prepared, when
                                    // onPrepared hides it and starts playback.
                                    progress.setVisibility(View.VISIBLE);
                                    circularProgress1.setVisibility(View.INVISIBLE);
                                    Log.e("path", mData.get(position).getThemeImage());
                                    vidView.setVideoPath(VideoFilePath.getAbsolutePath());
                                    vidView.start();
                                    vidView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(final MediaPlayer mp) {
                                            progress.setVisibility(View.GONE);
                                            imgPlay.setVisibility(View.GONE);
                                            circularProgress1.setVisibility(View.INVISIBLE);
                                            mp.start();
                                        }
                                    });
                                    // Returning true marks the error as handled, so the completion
                                    // listener is not called. The card is restored here to its
                                    // thumbnail and play icon instead.
                                    vidView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                            Log.d("video", "setOnErrorListener ");
                                            imgPlay.setVisibility(View.VISIBLE);
                                            vidView.setVisibility(View.GONE);
                                            imageView.setVisibility(View.VISIBLE);
                                            return true;
                                        }
                                    });
                                    // After playback ends, the thumbnail and play button return so
                                    // the video can be played again.
                                    vidView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            imgPlay.setVisibility(View.VISIBLE);
                                            vidView.setVisibility(View.GONE);
                                            imageView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            }
            // The inflated view is added to the pager and returned as the page key, matching
            // isViewFromObject.
            container.addView(view);
            return view;
        }

        /**
         * Removes the page view that instantiateItem added; the key is that same view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
