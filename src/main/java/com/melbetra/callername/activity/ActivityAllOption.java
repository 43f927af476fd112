/*
 * Runs the home screen of a caller-screen app: it loads looping preview videos of themes from a
 * server, links to the tool screens through tiles and a side drawer, and walks the user through
 * becoming the default dialer and granting runtime, notification-listener and overlay access. That
 * setup chain starts when the interstitial ad closes. openDefaultAppDialog asks for the dialer
 * role, and onActivityResult then calls checkPermission. A full grant in
 * onRequestPermissionsResult starts one theme download and opens overlay settings, and the return
 * from there goes through onRefresh to either the dialer request or the disclaimer dialog. Theme
 * data lives in two lists: basicArrayList keeps server order for downloads, while themeArrayList
 * is reshuffled on each resume and drives the three preview cards.
 */
package com.melbetra.callername.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.adsCode.onInterstitialAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.AppController;
import com.melbetra.callername.CallerScreen.HomeBannerActivity;
import com.melbetra.callername.CallerScreen.NewDiffernetCallerActivity;
import com.melbetra.callername.CallerScreen.NewImageShowActivity;
import com.melbetra.callername.CallerScreen.SharedPref;
import com.melbetra.callername.CallerScreen.Theme;
import com.melbetra.callername.CallerScreen.Utils.Preference;
import com.melbetra.callername.CallerScreen.Utils.onRefreshListener;
import com.melbetra.callername.R;
import com.melbetra.callername.livelocation.DashboardActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import com.melbetra.callername.utills.AppPrefs;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.CallerScreen.CallerVideoAdapter;
import androidx.core.content.ContextCompat;
import com.downloader.OnCancelListener;
import com.downloader.Error;
import com.downloader.request.DownloadRequest;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.Progress;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.DrawerItemAdapter;
import androidx.appcompat.app.ActionBarDrawerToggle;
import com.melbetra.callername.utills.HotlinkAdapter;
import androidx.core.app.NotificationManagerCompat;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Implements onRefreshListener so that onRefresh can be called back to re-run the access and
 * default-dialer checks.
 */
public class ActivityAllOption extends BaseActivity implements onRefreshListener {
    /**
     * Request code for the ten-permission request made by checkPermission;
     * onRequestPermissionsResult matches it before deciding on the download and the overlay
     * settings screen.
     */
    private static final int MY_PERMISSIONS_REQUEST_CODE = 123;
    /**
     * Result code of the change-default-dialer screen used below Android 10, started by
     * openDefaultAppDialog and onRefresh; its result leads to checkPermission.
     */
    private static final int SETAS_DEFAULT_DIALER = 197;
    /**
     * Result code of the dialer role request on Android 10 and up; onActivityResult runs
     * checkPermission for it whether or not the role was granted.
     */
    public static final int DEFAULT_APP_REQ = 320;
    public ActionBarDrawerToggle mDrawerToggle;
    public Preference mPreference;
    public AppPrefs appPrefs;
    public WebView webview;
    public ProgressBar progressBar;
    /**
     * Package and activity of the vendor auto-start settings screen, chosen per device brand in
     * deviceCheck and read only when the dialog's allow button is tapped.
     */
    public String PACKAGE_NAME;
    public String PACKAGE_ACITIVITY;
    public RelativeLayout mobiletools, numberlocator;
    public RelativeLayout mainCardone;
    public CardView mainCard, mainCard1, mainCard2,mainCard3,mainCard4;
    public VideoView video, video1, video2;
    public ProgressBar progress, progress1, progress2;
    public SharedPref sharedPref;
    public ImageView tick1,tick2;
    public TextView allow;
    public RecyclerView videoRL;
    /**
     * Display order of the themes: shuffled in place on each resume and passed to setVideos, so
     * cards 0, 1 and 2 show its first three entries.
     */
    public ArrayList<Theme> themeArrayList = new ArrayList<>();
    /**
     * Server order of the same themes, refreshed only by parseThemes; used to find the video to
     * download.
     */
    public ArrayList<Theme> basicArrayList = new ArrayList<>();

    public RelativeLayout rl_personalized, rl_locationinfo;
    public CallerVideoAdapter callerVideoAdapter;
    public LinearLayout llVideo;
    /**
     * Index of the theme whose download setDownloadVideos last started.
     */
    public int position;
    private Context mContext;
    private Activity mActivity;
    private CharSequence mTitle, mDrawerTitle;
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private String[] mNavigationDrawerItemTitles;
    public LinearLayout imgMore;
    public ImageView imgDrawer;
    /**
     * Download folder path, built by setDownloadVideos each time it runs.
     */
    public String rootDir;
    public RecyclerView extraApp;

    /**
     * Returns the size and density of the default display, read through the window manager into a
     * new DisplayMetrics.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Layout for this screen; every view looked up in onCreateScreen and setDrawer comes from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_option_acitivty;
    }

    @Override
    public void onCreateScreen() {
        // appPrefs must exist before onResume, whose first run calls loadVideoFromServer with the
        // URL stored there.
        appPrefs = new AppPrefs(ActivityAllOption.this);

        // The interstitial is loaded and then shown with a close listener. Closing it is what
        // starts openDefaultAppDialog from this method, and with it the dialer, permission and
        // overlay chain.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsWithListener(ActivityAllOption.this, new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {

                openDefaultAppDialog(ActivityAllOption.this);
            }
        });

        // Three native ad slots are filled at once; adsContainer1 is filled again below when the
        // linked-apps row is shown.
        AllCommonAds.NativeAd(ActivityAllOption.this, (ViewGroup) findViewById(R.id.adsContainer),(ViewGroup) findViewById(R.id.rlBanner));
        AllCommonAds.ProductNativeAd(ActivityAllOption.this, (ViewGroup) findViewById(R.id.adsContainer1));
        AllOnlySDKAds.OnlySdkProductNativeAds(ActivityAllOption.this, (ViewGroup) findViewById(R.id.adsContainer2));

        // mActivity is the activity used for every permission check and request in this class.
        mContext = ActivityAllOption.this;
        mActivity = ActivityAllOption.this;
        sharedPref = new SharedPref(ActivityAllOption.this);
        llVideo = findViewById(R.id.llVideo);

        imgDrawer = findViewById(R.id.navigation_line);
        // setDrawer needs imgDrawer already found, because it attaches the open/close click
        // handler to it.
        setDrawer();

        numberlocator = findViewById(R.id.numberlocator);
        mobiletools = findViewById(R.id.mobiletools);

        extraApp = findViewById(R.id.recyclerView_Trending);

        extraApp.setLayoutManager(new GridLayoutManager(ActivityAllOption.this, 3));

        // The bottom row of linked apps appears only when the device is online and the shared
        // hotlink list has entries; otherwise the whole row is removed from the layout with GONE.
        if (AppUtils.isOnline(ActivityAllOption.this) && AppUtils.hotlinkList != null && !AppUtils.hotlinkList.isEmpty()) {
            AllCommonAds.NativeAd(ActivityAllOption.this, (FrameLayout) findViewById(R.id.adsContainer1));
            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.VISIBLE);
            extraApp.setLayoutManager(new GridLayoutManager(ActivityAllOption.this, 3));

            extraApp.setAdapter(new HotlinkAdapter(ActivityAllOption.this, AppUtils.hotlinkList, false));
        } else {
            ((LinearLayout) findViewById(R.id.llBottom)).setVisibility(View.GONE);
        }


        rl_personalized = findViewById(R.id.rl_personalized);
        rl_locationinfo = findViewById(R.id.rl_locationinfo);
        TextView tvTitle = findViewById(R.id.text);
        tvTitle.setText("Caller Info");

        mainCard = findViewById(R.id.mainCard);
        mainCard1 = findViewById(R.id.mainCard1);
        mainCard2 = findViewById(R.id.mainCard2);
        mainCardone = findViewById(R.id.mainCardone);


        video = findViewById(R.id.video);
        video1 = findViewById(R.id.video1);
        video2 = findViewById(R.id.video2);
        progress = findViewById(R.id.progress);
        progress1 = findViewById(R.id.progress1);
        progress2 = findViewById(R.id.progress2);


        // One push animation and one click listener cover all four tool tiles. Each press shrinks
        // a tile by 8 dp over 50 ms and springs back over 125 ms, and the click then goes to
        // handleClick, which routes by view id.
        final PushDownAnimList pressAnimation = PushDownAnim.setPushDownAnimTo(
                numberlocator, mobiletools, rl_personalized, rl_locationinfo
        );
        pressAnimation.setScale(PushDownAnim.MODE_STATIC_DP, 8f);
        pressAnimation.setDurationPush(50);
        pressAnimation.setDurationRelease(125);
        pressAnimation.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        pressAnimation.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        pressAnimation.setOnClickListener(getClickListener());

        final AppPrefrence appPrefrence = new AppPrefrence(ActivityAllOption.this);
        // The more-apps tile shows only when the ad preference reads "on" in any letter case;
        // INVISIBLE rather than GONE keeps its space in the layout.
        if (appPrefrence.getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ActivityAllOption.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds the single listener shared by the press animation, so a tap on any tile goes through
     * handleClick.
     */
    private View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view);
            }
        };
    }

    /**
     * Maps a tile's view id to its screen; an id outside the four tiles matches no branch and does
     * nothing.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.numberlocator) {
            NumberLocatorMain();
        } else if (view.getId() == R.id.mobiletools) {
            MobileTools();
        } else if (view.getId() == R.id.rl_personalized) {
            PersonaLized();
        } else if (view.getId() == R.id.rl_locationinfo) {
            LocationInfo();
        }
    }

    /**
     * Forwards drawer row taps to selectItem by row index.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        private DrawerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Parses the server reply, which must be an object holding a base URL under video_baseurl and
     * an array under Live_Wallpaper. Each entry's folder and file names are appended to the base,
     * so base "B/", folder "f" and thumbnail "t.jpg" give "B/f/thumbnail/t.jpg", and video_url
     * "v.mp4" gives "B/f/v.mp4". A missing key throws JSONException, which is only logged: entries
     * added before it stay in themeArrayList, but basicArrayList and the cards are not updated.
     */
    private void parseThemes(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Live_Wallpaper");
            // A second reply (a resume before the first came) replaces the themes, not adds to them.
            themeArrayList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                Theme theme = new Theme();
                JSONObject dataObject = jsonArray.getJSONObject(i);

                theme.setThumbnail(jsonObject.getString("video_baseurl") + dataObject.getString("folder_name") + "/thumbnail/" + dataObject.getString("thumbnail"));
                theme.setThemeImage(jsonObject.getString("video_baseurl") + dataObject.getString("folder_name") + "/themeImage/" + dataObject.getString("themeImage"));
                theme.setName(dataObject.getString("name"));
                theme.setContentType(dataObject.getString("contentType"));
                theme.setSortVideoUrl(jsonObject.getString("video_baseurl") + dataObject.getString("folder_name") + "/" + dataObject.getString("video_url"));
                themeArrayList.add(theme);
            }
            // basicArrayList takes its copy before themeArrayList is shuffled, so downloads work
            // from the server order while the cards show a random three.
            basicArrayList.clear();
            basicArrayList.addAll(themeArrayList);
            Collections.shuffle(themeArrayList);
            setVideos(themeArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first resume the list is empty, so setVideos leaves all three spinners showing, and
     * the server load fills the cards later through parseThemes. On later resumes the cached
     * themes are shuffled again, so the three cards can show different videos each time the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (themeArrayList.size() == 0) {
            themeArrayList = new ArrayList<>();
            setVideos(themeArrayList);
            loadVideoFromServer();
        } else {
            Collections.shuffle(themeArrayList);
            setVideos(themeArrayList);
        }

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the ten results sum to 0 only
        // when all are granted; two denials, for example, sum to -2. The download therefore starts
        // here only with every permission held and themes already loaded.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CONTACTS)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                + ContextCompat.checkSelfPermission(mActivity, ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(mActivity, ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (basicArrayList.size() != 0) {
                Log.e("Download", "Yes");
                setDownloadVideos(basicArrayList);
            }
        }
    }

    /**
     * Sends a POST with no body fields to the URL kept in AppPrefs. Volley delivers the reply on
     * the main thread, where parseThemes updates the lists and views. Errors are only logged,
     * which leaves the spinners in place. Each call creates a new request queue.
     */
    private void loadVideoFromServer() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, appPrefs.getVideoUrl(),
                response -> parseThemes(response),
                error -> Log.e("errorrrrrrr", "loadVideoFromServer: " + error.getMessage()));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Keeps link navigation inside the same WebView and hides progressBar when a page finishes;
     * progressBar must be assigned before any page using this client finishes loading.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the mobile tools screen; CLEAR_TOP reuses an existing instance in the task by clearing
     * the activities above it.
     */
    public void MobileTools() {
        Intent intentMobile = new Intent(ActivityAllOption.this, ActivityInsideMobileTools.class);
        intentMobile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMobile);
    }

    private void PersonaLized() {
        Intent i = new Intent(ActivityAllOption.this, HomeBannerActivity.class);
        startActivity(i);
    }

    private void LocationInfo() {
        Intent i = new Intent(ActivityAllOption.this, DashboardActivity.class);
        startActivity(i);
    }

    /**
     * Opens the number locator from its tile; the drawer's Number Locator row opens
     * NewNumLocatorActivity instead.
     */
    public void NumberLocatorMain() {
        Intent intentLoc = new Intent(this, ActivityInsideNumberLocator.class);
        intentLoc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentLoc);
    }

    /**
     * mDrawerToggle is created in setupDrawerToggle, which must have run before this call reaches
     * syncState.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    /**
     * Builds the eight drawer rows and the manual open/close button. Row 0 has icon 0 and
     * selectItem ignores it, so it acts as a title row.
     */
    private void setDrawer() {

        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        DrawerItem[] mDrawerItems = new DrawerItem[8];   //parent item of side drawer

        mDrawerItems[0] = new DrawerItem(0, "Caller Info");
        mDrawerItems[1] = new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen");
        mDrawerItems[2] = new DrawerItem(R.drawable.colorfullogo, "Location Info");
        mDrawerItems[3] = new DrawerItem(R.drawable.numloclogo, "Number Locator");
        mDrawerItems[4] = new DrawerItem(R.drawable.drawer_share, "Share App");
        mDrawerItems[5] = new DrawerItem(R.drawable.drawer_rate, "Rate App");
        mDrawerItems[6] = new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)");
        mDrawerItems[7] = new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy");

        DrawerItemAdapter adapter = new DrawerItemAdapter(this, R.layout.list_view_item_row, mDrawerItems);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new ActivityAllOption.DrawerItemClickListener());

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // The drawer indicator is disabled in setupDrawerToggle, so this image serves as the
        // drawer button: it closes the start drawer when open and opens it otherwise.
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        setupDrawerToggle();
    }

    /**
     * Creates the toggle with the same string for its open and close descriptions and registers it
     * as the drawer listener. Hiding its indicator leaves imgDrawer as the drawer button.
     */
    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name1,
                R.string.app_name1);
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Runs the action for a drawer row and then closes the drawer with animation. Position 0 and
     * any unknown position hit default and return early, which leaves the drawer open.
     */
    private void selectItem(int position) {
        switch (position) {
            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;
            case 3:
                Intent in = new Intent(ActivityAllOption.this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;
            case 6:
                Intent in1 = new Intent(ActivityAllOption.this, ActivityMore.class);
                startActivity(in1);
                break;
            case 7:
                AppUtils.openPrivacyPolicy(ActivityAllOption.this);
                break;
            default:
                return;
        }
        mDrawerLayout.closeDrawer(Gravity.START, true);
    }

    /**
     * Stores the title and shows it on the support action bar, which must exist when this is
     * called.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    /**
     * Opens the store listing through a market: link; when no app handles that scheme, the
     * ActivityNotFoundException becomes a toast.
     */
    private void RateApp() {
        String package_name = "com.melbetra.callername";
        Uri uri = Uri.parse("market://details?id=" + package_name);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ActivityAllOption.this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares a plain-text store link through a system chooser, with the app name as subject.
     */
    private void ShareApp() {
        final String packagename = "com.melbetra.callername";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packagename);
        startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    /**
     * Lets the drawer toggle take the home-button item first; any other item goes to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is passed to the ad helper with the flag "True"; if that throws, the activity is
     * finished here so that back still leaves the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog offering the vendor auto-start settings on a few device brands. The brand
     * decides the target component. A stored skipMessage of "checked", or an unlisted brand,
     * returns before the dialog is shown, so the dialog does not appear again once the user has
     * ticked the skip box and pressed allow.
     */
    public void deviceCheck() {
        mPreference = new Preference(ActivityAllOption.this);

        String manufacturer = Build.MANUFACTURER;
        LayoutInflater inflater = LayoutInflater.from(ActivityAllOption.this);
        View dialoglayout = inflater.inflate(R.layout.callerscreen_checkbox, null);

        // Reads the skip flag once; the allow handler writes it back unchanged unless the box is
        // ticked.
        String skipMessage = mPreference.getString("skipMessage", "NOT checked");

        final Dialog dialog = new Dialog(ActivityAllOption.this, R.style.Transparent);

        dialog.setContentView(dialoglayout);

        TextView allow = dialoglayout.findViewById(R.id.tvallow);
        TextView tvptext = dialoglayout.findViewById(R.id.tvptext);
        tvptext.setText("Your device requires additional AUTO START permission to work efficiently.");
        final CheckBox checkBox = dialoglayout.findViewById(R.id.skip);

        // The handler reads PACKAGE_NAME and PACKAGE_ACITIVITY when tapped, after the brand checks
        // below have set them. Launching by explicit ComponentName throws when that screen is not
        // installed, and the empty catch swallows the error; in that case the toast is skipped.
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                {
                    try {
                        String skipMessageName = skipMessage;
                        if (checkBox.isChecked())
                            skipMessageName = "checked";
                        mPreference.setString("skipMessage", skipMessageName);

                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(PACKAGE_NAME, PACKAGE_ACITIVITY));
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Turn on autostart for this app from the list", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                    }
                }
            }
        });

        // The first case tests the manufacturer string, and every later case tests the brand
        // string.
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            PACKAGE_NAME = "com.miui.securitycenter";
            PACKAGE_ACITIVITY = "com.miui.permcenter.autostart.AutoStartManagementActivity";

            if (skipMessage.equals("checked")) {
                return;
            }

        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            PACKAGE_NAME = "com.letv.android.letvsafe";
            PACKAGE_ACITIVITY = "com.letv.android.letvsafe.AutobootManageActivity";

            if (skipMessage.equals("checked")) {
                return;
            }

        } else if (Build.BRAND.equalsIgnoreCase("Honor")) {
            PACKAGE_NAME = "com.huawei.systemmanager";
            PACKAGE_ACITIVITY = "com.huawei.systemmanager.optimize.process.ProtectActivity";

            if (skipMessage.equals("checked")) {
                return;
            }

        } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            PACKAGE_NAME = "com.vivo.permissionmanager";
            PACKAGE_ACITIVITY = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";

            if (skipMessage.equals("checked")) {
                return;
            }

        } else if (Build.BRAND.equalsIgnoreCase("oppo")) {
            PACKAGE_NAME = "com.coloros.safecenter";
            PACKAGE_ACITIVITY = "com.coloros.safecenter.permission.startup.StartupAppListActivity";

            if (skipMessage.equals("checked")) {
                return;
            }

        } else if (Build.BRAND.equalsIgnoreCase("oneplus")) {
            PACKAGE_NAME = "com.oneplus.security";
            PACKAGE_ACITIVITY = "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity";

            if (skipMessage.equals("checked")) {
                return;
            }
            // the dialog is not shown for this brand
            return;

        } else {
            return;
        }

        // Reached only by the brand cases that did not return, with the target component already
        // set.
        dialog.show();

    }

    /**
     * Shows the full-screen disclaimer with two access rows and an allow button that starts
     * disabled. Each row opens its settings screen only while that access is missing, using
     * request 1000 for notification access and 2000 for overlay. onActivityResult ticks the rows
     * and enables allow once both are held.
     */
    public void disclaimDialogBox() {
        sharedPref = new SharedPref(ActivityAllOption.this);
        final Dialog dialog = new Dialog(ActivityAllOption.this, R.style.fulldialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.callerscreen_disclaimer_d);
        allow = dialog.findViewById(R.id.allow);
        TextView notificationAccess = dialog.findViewById(R.id.textView1);
        allow.setEnabled(false);
        tick1 = dialog.findViewById(R.id.tick1);
        tick2 = dialog.findViewById(R.id.tick2);
        notificationAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.melbetra.callername")) {
                    startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 1000);
                }
            }
        });
        TextView overlayAccess = dialog.findViewById(R.id.textView2);
        overlayAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(ActivityAllOption.this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.fromParts("package", "com.melbetra.callername", null));
                        startActivityForResult(intent, 2000);
                    }
                }
            }
        });

        // After the dialog is dismissed, allow moves on toward the default dialer. On Android 10
        // and up, a held dialer role leads to deviceCheck once, guarded by the stored auto-start
        // flag, and a missing role starts openDefaultAppDialog. Below Android 10 the change-dialer
        // screen is started without a result code, so its answer does not reach onActivityResult.
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= 29) {
                    RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                    if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                        // Your app is the default dialer!
                        if (!sharedPref.getAutoStart()) {
                            sharedPref.setAutoStart(true);
                            deviceCheck();
                        }
                    } else {
                        openDefaultAppDialog(ActivityAllOption.this);
                    }
                } else {
                    TelecomManager telecomManager;
                    telecomManager = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        dialog.show();
    }


    /**
     * Routes settings results by request code. On the shown paths, DEFAULT_APP_REQ and
     * SETAS_DEFAULT_DIALER both end in checkPermission, whatever the user chose.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 is started only from the disclaimer dialog, so tick1 and allow are set by
        // the time this runs. This and request 2000 are the only places that enable allow, and
        // they need both notification access and overlay permission at this moment.
        if (requestCode == 1000) {
            if (NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.melbetra.callername")) {
                Log.e("true", "Yes");
                tick1.setImageResource(R.drawable.permission_accept);
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.canDrawOverlays(ActivityAllOption.this)) {

                        allow.setEnabled(true);
                        allow.setBackgroundResource(R.drawable.blackbutton);

                    }
                }

            }
        }
        if (requestCode == 2000) {
            if (Build.VERSION.SDK_INT >= 23) {
                // allow is shown only while the disclaimer is up, which tells a return to the
                // disclaimer apart from a return started by onRequestPermissionsResult.
                if (allow != null && allow.isShown()) {
                    // Back to the disclaimer: tick2 once the overlay is allowed, allow with notification access too.
                    if (Settings.canDrawOverlays(ActivityAllOption.this)) {
                        tick2.setImageResource(R.drawable.permission_accept);
                        if (NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.melbetra.callername")) {
                            allow.setEnabled(true);
                            allow.setBackgroundResource(R.drawable.blackbutton);
                        }
                    }
                } else {
                    // Back from the overlay settings: on to the dialer role, or the disclaimer while neither access is granted.
                    onRefresh();
                }
            }
        }
        // Both branches request permissions, so a declined dialer role still moves on to the
        // runtime permissions.
        if (requestCode == DEFAULT_APP_REQ) {
            if (Build.VERSION.SDK_INT >= 29) {
                RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermission();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermission();
                    }
                }
            }
        } else if (requestCode == SETAS_DEFAULT_DIALER) {
            if (Build.VERSION.SDK_INT >= 23) {
                checkPermission();
            }
        }
    }

    /**
     * Requests the ten runtime permissions when any is missing, using the same sum test as
     * onResume. If none of them calls for a rationale, as on a first request or after "don't ask
     * again", the system dialog is shown at once. Otherwise an explanation dialog comes first, and
     * only its OK button makes the request. Results return to onRequestPermissionsResult with
     * MY_PERMISSIONS_REQUEST_CODE.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CONTACTS)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                + ContextCompat.checkSelfPermission(mActivity, ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(mActivity, ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (
                    !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_CONTACTS) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_CONTACTS) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_PHONE_STATE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.MODIFY_AUDIO_SETTINGS) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, ACCESS_FINE_LOCATION) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, ACCESS_COARSE_LOCATION)
            ) {
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE
                                , Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_CODE);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Camera, Read Contacts and Write External Storage permissions are required to do the task.");

                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE
                                        , Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                                MY_PERMISSIONS_REQUEST_CODE);
                    }

                });
                // Cancel only closes the dialog; no request is made, and the chain stops until
                // checkPermission is called again.
                builder.setNeutralButton("Cancel", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * For the ten-permission request, results come in request order and are summed like
     * checkSelfPermission values, so the follow-up steps run only when all ten were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permission[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CODE:
                if ((grantResults.length > 0)
                        && (grantResults[0] + grantResults[1] + grantResults[2] + grantResults[3] + grantResults[4] + grantResults[5] + grantResults[6]
                        + grantResults[7] + grantResults[8] + grantResults[9]
                        == PackageManager.PERMISSION_GRANTED)) {
                    // With every permission granted the theme download can start. The overlay
                    // settings screen then opens if that access is missing, and its return with
                    // request 2000 continues in onActivityResult.
                    if (basicArrayList.size() != 0) {
                        Log.e("Download", "Yes");
                        setDownloadVideos(basicArrayList);
                    }

                    if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(ActivityAllOption.this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.fromParts("package", "com.melbetra.callername", null));
                        startActivityForResult(intent, 2000);
                    }
                }
                break;
            // Code 1 is answered with a toast when its first permission was refused or the request
            // was cancelled.
            case 1:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppController.getInstance(), "Permission is denied !", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                break;
        }
    }

    /**
     * Asks to become the default dialer, choosing the mechanism by SDK level. On Android 10 and up
     * it sends the role request with DEFAULT_APP_REQ. Otherwise it opens the change-default-dialer
     * screen with SETAS_DEFAULT_DIALER when another app holds the role. On Android 6 to 9, an app
     * that is already the default goes straight to checkPermission. context is cast to Activity on
     * the role path, and any exception is logged, which stops the chain.
     */
    public void openDefaultAppDialog(Context context) {
        try {

            TelecomManager telecomManager = null;
            if (Build.VERSION.SDK_INT < 23) {
                telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                if (getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermission();
                    }
                } else {
                    startActivityForResult(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()), SETAS_DEFAULT_DIALER);
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                Activity activity = (Activity) context;
                RoleManager roleManager = (RoleManager) context.getSystemService(ROLE_SERVICE);
                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                activity.startActivityForResult(intent, DEFAULT_APP_REQ);
            } else {
                telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                if (getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermission();
                    }
                } else {
                    startActivityForResult(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()), SETAS_DEFAULT_DIALER);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the first three themes of the passed list to the three preview cards and sets the card
     * taps. With fewer than three themes, get throws IndexOutOfBoundsException and the catch makes
     * all three spinners visible, so an empty list leaves every card loading. Each tap copies the
     * whole list into AppUtils.themeList and sets selectedPosition to that card's index, which
     * matches the video shown in that card.
     */
    private void setVideos(final ArrayList<Theme> basicArrayList) {

        try {
            setVideoData(video, progress, basicArrayList.get(0).getSortVideoUrl());
            setVideoData(video1, progress1, basicArrayList.get(1).getSortVideoUrl());
            setVideoData(video2, progress2, basicArrayList.get(2).getSortVideoUrl());
        } catch (Exception e) {
            progress.setVisibility(View.VISIBLE);
            progress1.setVisibility(View.VISIBLE);
            progress2.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

        mainCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The listener holds the list object itself, so it sees any later in-place
                // changes; an empty list means no server reply has been parsed yet.
                if (basicArrayList.size() != 0) {
                    AppUtils.themeList.clear();
                    AppUtils.themeList.addAll(basicArrayList);
                    AppUtils.selectedPosition = 0;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }
            }

        });
        mainCard1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (basicArrayList.size() != 0) {
                    AppUtils.themeList.clear();
                    AppUtils.themeList.addAll(basicArrayList);
                    AppUtils.selectedPosition = 1;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }
            }

        });
        mainCard2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (basicArrayList.size() != 0) {
                    AppUtils.themeList.clear();
                    AppUtils.themeList.addAll(basicArrayList);
                    AppUtils.selectedPosition = 2;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // The fourth card opens the caller screen list and needs no loaded themes.
        mainCardone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(ActivityAllOption.this, NewDiffernetCallerActivity.class);
                startActivity(intent);
            }

        });


    }

    /**
     * Starts one looping preview. The path is set and playback is started; once the player is
     * prepared, an info listener hides the spinner at the first rendered frame. If setting the
     * path throws, the spinner is made visible, and on a playback error nothing hides it.
     * Returning true from the error listener marks the error handled, so VideoView shows no error
     * dialog of its own.
     */
    public void setVideoData(VideoView videoI, final ProgressBar progresspar, String name) {
        try {
            videoI.setVideoPath(name);
        } catch (Exception e) {
            progresspar.setVisibility(View.VISIBLE);
        }
        videoI.start();
        videoI.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Only the rendering-start event is reported as handled; every other info
                        // event returns false.
                        boolean hasRendered = false;
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                hasRendered = true;
                                videoI.setVisibility(View.VISIBLE);
                                progresspar.setVisibility(View.GONE);
                                break;
                        }
                        return hasRendered;
                    }
                });
                mp.start();
                mp.setLooping(true);
            }
        });
        videoI.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d("video", "setOnErrorListener ");
                return true;
            }
        });
    }

    /**
     * Saves the theme named Falling Stars, if it is listed, into Downloads/My_Video under its name
     * plus .mp4, taking the source URL from the theme's themeImage value. The file-exists check
     * stops repeat downloads once the file is there. At most one download starts per call, since
     * the loop returns right after starting it.
     */
    public void setDownloadVideos(ArrayList<Theme> list) {
        rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";
        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdir();
        }
        for (int i = 0; i < basicArrayList.size(); i++) {
            String names = list.get(i).getName() + ".mp4";
            if (names.equalsIgnoreCase("Falling Stars.mp4")) {
                File f = new File(file, names);
                if (!f.exists()) {
                    position = i;
                    int downloadId = videoDownload(basicArrayList.get(i).getThemeImage(), rootDir, names);
                    PRDownloader.resume(downloadId);
                    return;
                }

            }
        }

    }

    /**
     * Called back through onRefreshListener and from the overlay settings result. With
     * notification access or overlay permission held, it moves to the default-dialer step, and
     * only logs when the app already holds that role. With neither access held, it shows the
     * disclaimer instead.
     */
    @Override
    public void onRefresh() {

        if (NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.melbetra.callername") || Settings.canDrawOverlays(ActivityAllOption.this)) {
            if (Build.VERSION.SDK_INT >= 29) {
                RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    // Your app is the default dialer!
                    Log.e("@@F", "AAIVO");
                } else {
                    Log.e("@@T", "AAIVO");
                    openDefaultAppDialog(ActivityAllOption.this);
                }
            } else {
                TelecomManager telecomManager;
                telecomManager = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    if (getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                        Log.e("@@JF", "AAIVO");

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Log.e("@@JT", "AAIVO");
                        Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                        startActivityForResult(intent, SETAS_DEFAULT_DIALER);
                    }
                }
            }
        } else {
            disclaimDialogBox();
        }
    }

    /**
     * Builds and starts a PRDownloader request that saves videoUrl as
     * downloadPath/downloadFileName, and returns its download id. All its listeners are empty, so
     * progress, completion and errors are not reported to the screen.
     */
    public int videoDownload(String videoUrl, String downloadPath, String downloadFileName) {
        DownloadRequest downloadRequest = PRDownloader.download(videoUrl, downloadPath, downloadFileName).build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {

            }
        });
        downloadRequest.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        });
        downloadRequest.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        downloadRequest.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {

            }
        });
        return downloadRequest.start(new OnDownloadListener() {

            @Override
            public void onDownloadComplete() {

            }

            @Override
            public void onError(Error error) {

            }
        });
    }


}
