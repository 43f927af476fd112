/*
 * Builds a two-column grid of caller-screen media and lets the user pick one entry as the caller
 * screen, with a navigation drawer that opens other screens, sharing and rating. The list is
 * filled by a chain of three AsyncTasks, each started from the previous one's onPostExecute. The
 * first two read files from two folders under the public Downloads directory, and the third reads
 * a Gson-encoded theme list from shared preferences. All three append to liveArrayList, and the
 * last one shuffles it and either shows the empty-state text or attaches OfflineCallerAdapter.
 * Tapping a cell stores its path in fileName and asks for the default dialer role. The path is
 * written to SharedPref at once when the app already holds that role, or later in
 * onActivityResult.
 */
package com.melbetra.callername.CallerScreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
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
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;
import com.melbetra.callername.activity.NewNumLocatorActivity;
import com.melbetra.callername.livelocation.DashboardActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import com.melbetra.callername.utills.AppPrefs;
import com.melbetra.callername.utills.DrawerItemAdapter;
import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.AppUtils;

/**
 * The activity and its inner adapter share sharedPref, fileName and differentCallerAdapter, so the
 * selection handling here and the cell binding below always read the same saved caller screen.
 */
public class DownloadedCallerActivity extends AppCompatActivity implements View.OnClickListener {
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    public ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle, mTitle;
    private String[] mNavigationDrawerItemTitles;
    public SharedPref sharedPref;
    /**
     * Request code for the RoleManager dialer-role request used on API 29 and later;
     * onActivityResult matches it and then asks RoleManager whether the role is now held.
     */
    public static final int DEFAULT_APP_REQ = 320;
    public RecyclerView differentCallerRecyclerview;
    public OfflineCallerAdapter differentCallerAdapter;
    public ImageView imgDrawer;
    public AppPrefs appPrefs;
    public ProgressBar progressBar;
    public TextView txtNodta;
    /**
     * Created empty in init before the loader chain starts, then appended to by each task in turn
     * and handed as-is to the adapter, so the grid shows exactly this list instance.
     */
    public ArrayList<String> liveArrayList;
    public WebView webview;
    public ProgressBar progress;
    /**
     * Path of the most recently tapped cell; every branch that saves a caller screen writes this
     * value, so it has to be set before openDefaultAppDialog runs.
     */
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_caller);

        // Interstitial loading is requested before the on-create show call for this screen.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);


    // Places the banner ad into the fmBanner container of this layout.
    AllCommonAds.BannerAds(this,findViewById(R.id.fmBanner));



        appPrefs = new AppPrefs(this);
        imgDrawer = findViewById(R.id.imgDrawer);
        // init has to run before setDrawer, which attaches a click listener to imgDrawer, and
        // before the loader chain, whose tasks add to the list created here.
        init();
        // The gift-box button appears only when the stored setting equals "on" in any letter case;
        // any other value hides it with INVISIBLE, so the button still takes up its space in the
        // layout.
        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")){
            findViewById(R.id.moread).setVisibility(View.VISIBLE);
            findViewById(R.id.moread).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(DownloadedCallerActivity.this, ActivityMore.class));
                }
            });
        }else {
            findViewById(R.id.moread).setVisibility(View.INVISIBLE);

        }
        setListener();
        setDrawer();
        // Starts the three-step loading chain; the grid stays empty, with its progress bar, until
        // the last step finishes.
        new LoadLiveWallpaper().execute();

    }


    public void init() {
        imgDrawer = findViewById(R.id.imgDrawer);
        appPrefs = new AppPrefs(this);
        differentCallerRecyclerview =  findViewById(R.id.differentCallerRecyclerview);
        sharedPref = new SharedPref(this);
        progressBar = findViewById(R.id.progressBar);
        txtNodta = findViewById(R.id.txtNodta);
        // Two columns per row, so entry n lands in row n / 2, column n % 2.
        differentCallerRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        liveArrayList = new ArrayList<>();


    }

    private void setListener() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * Each position is an index into the drawerItem array built in setDrawer. Position 1 opens
     * personalization, 2 location info, 3 the number locator, 4 sharing, 5 rating, 6 the more-apps
     * screen and 7 the privacy policy.
     */
    private void selectItem(int position) {

        Intent i;
        switch (position) {
            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;


            case 3:
                // NEW_TASK together with CLEAR_TOP reuses an existing NumLocator activity in the
                // stack instead of stacking a second copy.
                i = new Intent(DownloadedCallerActivity.this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;


            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;
            case 6:
                i = new Intent(DownloadedCallerActivity.this, ActivityMore.class);
                startActivity(i);
                break;
            case 7:
                AppUtils.openPrivacyPolicy(this);
                break;
            default:
                // the header row and unknown positions leave the drawer as it is
                return;

        }

        // The drawer closes with animation, and only after one of the handled positions has run.
        mDrawerLayout.closeDrawer(GravityCompat.START, true);
    }

    private void LocationInfo() {
        Intent i = new Intent(DownloadedCallerActivity.this, DashboardActivity.class);
        startActivity(i);
    }


    private void PersonaLized() {
        Intent i = new Intent(DownloadedCallerActivity.this, HomeBannerActivity.class);
        startActivity(i);
    }

    private void RateApp() {

        // Opens this package in the store app through the market scheme; when no installed app
        // handles that scheme, startActivity throws ActivityNotFoundException and a toast is shown
        // instead.
        Uri uri = Uri.parse("market://details?id=" + "com.melbetra.callername");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    private void ShareApp() {

        // Plain-text share offered through a chooser, with the app name as subject and the store
        // page link as body.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.melbetra.callername";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "choose one"));

    }


    private void setDrawer() {
        // Title and List Items of Drawer
        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerList =  findViewById(R.id.left_drawer);

        // Array of ImageItem as DrawerItem
        DrawerItem[] drawerItem = new DrawerItem[8];

        // Row 0 is a header with icon id 0; its clicks fall to the default branch of selectItem.
        drawerItem[0] = new DrawerItem(0, "Caller Info");
        drawerItem[1] = new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen");
        drawerItem[2] = new DrawerItem(R.drawable.colorfullogo, "Location Info");


        drawerItem[3] = new DrawerItem(R.drawable.numloclogo, "Number Locator");


        drawerItem[4] = new DrawerItem(R.drawable.drawer_share, "Share App");
        drawerItem[5] = new DrawerItem(R.drawable.drawer_rate, "Rate App");
        drawerItem[6] = new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)");
        drawerItem[7] = new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy");


        DrawerItemAdapter dadapter = new DrawerItemAdapter(this, R.layout.list_view_item_row, drawerItem);
        mDrawerList.setAdapter(dadapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());


        mDrawerLayout =  findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // The toolbar icon toggles the start-side drawer, closing it when it is open and opening
        // it otherwise.
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

    }

    /**
     * An inner, non-static class, so that it can call the activity's selectItem with the list
     * position it receives.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        private DrawerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For this request code the resultCode is ignored, and success is judged only by asking
        // RoleManager whether the dialer role is now held. Below API 29 this request code is never
        // sent, so that branch does nothing there.
        if (requestCode == DEFAULT_APP_REQ) {
            if (Build.VERSION.SDK_INT >= 29) {
                RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    // A set random-video flag is cleared before the picked path is saved as the
                    // caller screen.
                    if (sharedPref.getRandomVideo()) {
                        sharedPref.setRandomVideo(false);
                    }
                    sharedPref.setCallerScreen(fileName);
                    // Rebinding every cell moves the done marker to the entry that now equals the
                    // saved caller screen.
                    differentCallerAdapter.notifyDataSetChanged();
                    Toast.makeText(DownloadedCallerActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // This path saves the choice only when the user accepted the change, without checking the
        // default dialer again.
        if (requestCode == SETAS_DEFAULT_DIALER && resultCode == RESULT_OK) {
            if (sharedPref.getRandomVideo()) {
                sharedPref.setRandomVideo(false);
            }
            if (sharedPref.getRandomVideo()) {
                sharedPref.setRandomVideo(false);
            }
            sharedPref.setCallerScreen(fileName);
            differentCallerAdapter.notifyDataSetChanged();
            Toast.makeText(DownloadedCallerActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Request code for the ACTION_CHANGE_DEFAULT_DIALER dialog used below API 29.
     */
    private static final int SETAS_DEFAULT_DIALER = 197;

    /**
     * Picks the request by API level. On API 30, for example, it sends a role request with code
     * 320, which is handled in onActivityResult. On API 26, when another package is the default
     * dialer, it opens the change-dialer dialog with code 197. When this package already is the
     * default dialer, it saves fileName at once without any dialog.
     */
    @SuppressLint("NewApi")
    public void openDefaultAppDialog(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= 29) {
                    // The role request is started from the passed context, so callers have to pass
                    // an Activity; the adapter passes this activity.
                    Activity activity = (Activity) context;
                RoleManager roleManager = (RoleManager) context.getSystemService(ROLE_SERVICE);
                Intent roleRequestIntent =
                        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                activity.startActivityForResult(roleRequestIntent, DEFAULT_APP_REQ);
                } else {
                    TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                    String packageName = DownloadedCallerActivity.this.getPackageName();
                    // Compares this app's package name with the current default dialer package to
                    // decide whether a dialog is needed at all.
                    if (!packageName.equals(telecomManager.getDefaultDialerPackage())) {
                        Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                        startActivityForResult(intent, SETAS_DEFAULT_DIALER);
                    } else {
                        if (sharedPref.getRandomVideo()) {
                            sharedPref.setRandomVideo(false);
                        }
                        sharedPref.setCallerScreen(fileName);
                        differentCallerAdapter.notifyDataSetChanged();
                        Toast.makeText(DownloadedCallerActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                String packageName = DownloadedCallerActivity.this.getPackageName();
                if (!packageName.equals(telecomManager.getDefaultDialerPackage())) {
                    Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                    startActivityForResult(intent, SETAS_DEFAULT_DIALER);
                } else {
                    if (sharedPref.getRandomVideo()) {
                        sharedPref.setRandomVideo(false);
                    }
                    sharedPref.setCallerScreen(fileName);
                    differentCallerAdapter.notifyDataSetChanged();
                    Toast.makeText(DownloadedCallerActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Leaves through the ad helper; if that throws, finish is called directly so the back
            // press still closes the screen.
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Each entry is a file path or a stored theme image reference. Binding compares it
     * case-insensitively with the saved caller screen to choose between the done marker and the
     * tap-to-set view.
     */
    public class OfflineCallerAdapter extends RecyclerView.Adapter<OfflineCallerAdapter.MyViewHolder> {
        public ArrayList<String> VideoUrlList = new ArrayList<>();
        public Context context;
        public int Pos;

        public OfflineCallerAdapter(Context context, ArrayList<String> mData) {
            this.context = context;
            this.VideoUrlList = mData;
        }

        @NonNull
        @Override
        public OfflineCallerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OfflineCallerAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.download_row, parent, false));
        }

        /**
         * Ids and view types both equal the position, so RecyclerView keeps a separate holder pool
         * per row and never rebinds one row's holder for another position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(final OfflineCallerAdapter.MyViewHolder holder, final int position) {
            // The match is case-insensitive, so two paths that differ only in letter case would
            // both show as selected.
            if (sharedPref.getCallerScreen().equalsIgnoreCase(VideoUrlList.get(position))) {
                holder.rlDone.setVisibility(View.VISIBLE);
                holder.rlWatch.setVisibility(View.GONE);
            } else {
                holder.rlDone.setVisibility(View.GONE);
                holder.rlWatch.setVisibility(View.VISIBLE);
            }

            // The extension is compared case-sensitively: "a.mp4" matches here, while "a.MP4"
            // falls to the last branch. Every branch loads the entry as an image through Glide,
            // and the VideoView is always hidden.
            if (getFileExt(VideoUrlList.get(position)).equals("mp4")) {
                holder.imgThumb.setVisibility(View.VISIBLE);
                holder.vidView.setVisibility(View.GONE);
                // Returning false from both callbacks lets Glide go on updating imgThumb itself.
                // The spinner stays visible after a failure and is hidden once the image is ready.
                Glide.with(context).load(VideoUrlList.get(position)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imgThumb);
                // The background is changed only for cells that are not the current selection. mp4
                // and unknown extensions get card_bg, webp gets dwn_blue and jpeg gets dwn_green.
                if (!sharedPref.getCallerScreen().equalsIgnoreCase(VideoUrlList.get(position))) {
                    holder.cnsWatch.setBackground(getResources().getDrawable(R.drawable.card_bg));
                }
            } else if (getFileExt(VideoUrlList.get(position)).equals("webp")) {
                holder.imgThumb.setVisibility(View.VISIBLE);
                holder.vidView.setVisibility(View.GONE);
                holder.progress.setVisibility(View.VISIBLE);
                if (!sharedPref.getCallerScreen().equalsIgnoreCase(VideoUrlList.get(position))) {
                    holder.cnsWatch.setBackground(getResources().getDrawable(R.drawable.dwn_blue));
                }
                Glide.with(context).load(VideoUrlList.get(position)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imgThumb);
            } else if (getFileExt(VideoUrlList.get(position)).equals("jpeg")) {
                holder.imgThumb.setVisibility(View.VISIBLE);
                holder.vidView.setVisibility(View.GONE);
                holder.progress.setVisibility(View.VISIBLE);
                if (!sharedPref.getCallerScreen().equalsIgnoreCase(VideoUrlList.get(position))) {
                    holder.cnsWatch.setBackground(getResources().getDrawable(R.drawable.dwn_green));
                }
                Glide.with(context).load(VideoUrlList.get(position)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imgThumb);

            } else {
                holder.imgThumb.setVisibility(View.VISIBLE);
                holder.vidView.setVisibility(View.GONE);
                holder.progress.setVisibility(View.VISIBLE);
                if (!sharedPref.getCallerScreen().equalsIgnoreCase(VideoUrlList.get(position))) {
                    holder.cnsWatch.setBackground(getResources().getDrawable(R.drawable.card_bg));
                }
                Glide.with(context).load(VideoUrlList.get(position)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imgThumb);
            }

            // The click handler keeps the position from this bind; the list is not changed after
            // the adapter is attached, so the index still points to the same entry.
            holder.cnsWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fileName = VideoUrlList.get(position);
                    openDefaultAppDialog(DownloadedCallerActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return VideoUrlList.size();
        }

        /**
         * rlWatch is bound to the llView id and rlDone to rlDone; these two views are the pair
         * that onBindViewHolder switches between.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgThumb;
            public VideoView vidView;
            public ConstraintLayout cnsWatch;
            public TextView txtWatch;
            public ProgressBar progress;
            public RelativeLayout rlDone;
            public LinearLayout rlWatch;

            public MyViewHolder(View view) {
                super(view);
                imgThumb  = view.findViewById(R.id.imgThumb);
                vidView   = view.findViewById(R.id.vidView);
                cnsWatch  = view.findViewById(R.id.cnsWatch);
                txtWatch  = view.findViewById(R.id.txtWatch);
                progress  = view.findViewById(R.id.progress);
                rlDone    = view.findViewById(R.id.rlDone);
                rlWatch   = view.findViewById(R.id.llView);
            }
        }
    }

    /**
     * When setVideoPath throws, the spinner is shown and start is still called. On prepare the
     * spinner is hidden and playback loops, and errors are only logged. Returning true from
     * onError marks the error as handled, so VideoView shows no error dialog of its own.
     */
    public void setVideoData(VideoView videoView, ProgressBar progress, String videoUrlList) {
        try {
            videoView.setVideoPath(videoUrlList);
        } catch (Exception e) {
            progress.setVisibility(View.VISIBLE);
        }
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progress.setVisibility(View.GONE);
                mp.start();
                mp.setLooping(true);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.d("video", "setOnErrorListener ");
                return true;
            }
        });
    }

    /**
     * Returns the text after the last dot: "/x/My_Video/a.mp4" gives "mp4". With no dot,
     * lastIndexOf returns -1, the start index becomes 0, and the whole string comes back and
     * matches none of the known extensions.
     */
    public String getFileExt(String file) {
        return file.substring(file.lastIndexOf(".") + 1, file.length());
    }

    /**
     * First step of the chain. It lists the My_Video folder under public Downloads and adds the
     * absolute path of every entry, with no filter by file type.
     */
    public class LoadLiveWallpaper extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            String sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";
            File directory = new File(sdcard);
            // listFiles returns null when the folder does not exist or cannot be read.
            File[] array = directory.listFiles();

            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    liveArrayList.add(array[i].getAbsolutePath());
                }
            } else {
                // Nothing has been added before this step, so replacing the list here leaves it
                // empty, just as it was.
                liveArrayList = new ArrayList<>();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Each step starts the next one from onPostExecute on the main thread, so the three
            // background bodies run one after another and never add to the list at the same time.
            new LoadTheme().execute();
        }
    }

    /**
     * Second step; it adds every entry of the My_Wallpaper folder under Downloads after the video
     * paths.
     */
    public class LoadTheme extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            String sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Wallpaper";
            File directory = new File(sdcard);
            File[] array = directory.listFiles();

            // a missing folder adds nothing; the videos already listed are kept
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    liveArrayList.add(array[i].getAbsolutePath());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            new LoadCustomTheme().execute();
        }
    }

    /**
     * Third step. It reads the JSON list under key "custom" in the private "CUSTOM" preferences,
     * skips parsing when the string is empty, and adds the theme image of every entry not named
     * "ADD" in any letter case.
     */
    public class LoadCustomTheme extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            SharedPreferences prefs = getSharedPreferences("CUSTOM", MODE_PRIVATE);
            Gson gson = new Gson();
            String json = prefs.getString("custom", "");
            if (!json.isEmpty()) {
                ArrayList<Theme> mtheme = gson.fromJson(json, new TypeToken<ArrayList<Theme>>() {
                }.getType());
                for (int i = 0; i < mtheme.size(); i++) {
                    if (!mtheme.get(i).getName().equalsIgnoreCase("ADD")) {
                        liveArrayList.add(mtheme.get(i).getThemeImage());
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Shuffling here, before the adapter exists, gives a different grid order each time
            // the screen is created; positions refer only to this shuffled list.
            Collections.shuffle(liveArrayList);
            Log.e("Size", liveArrayList.size() + "");
            // With nothing found, the no-data text replaces the grid. Otherwise the spinner is
            // hidden and the adapter is created over the shared list, which is the first time the
            // UI reads it.
            if (liveArrayList.size() == 0) {
                txtNodta.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                differentCallerRecyclerview.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                differentCallerAdapter = new OfflineCallerAdapter(DownloadedCallerActivity.this, liveArrayList);
                differentCallerRecyclerview.setAdapter(differentCallerAdapter);
            }
        }
    }


    /**
     * Fills a new DisplayMetrics from the window manager's default display; the context has to
     * provide WINDOW_SERVICE.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Loads every navigated URL inside the same WebView and returns true, so no outside browser
     * opens. onPageFinished hides the activity's progress field, which therefore has to be set
     * before any page finishes loading.
     */
    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
}
