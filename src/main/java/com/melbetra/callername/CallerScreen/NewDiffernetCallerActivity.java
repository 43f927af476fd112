/*
 * Builds a screen with a navigation drawer, four horizontal theme rows and several ad slots.
 * onCreate binds the views, attaches adapters over empty lists, builds the drawer and the
 * custom-photo row, then sends a network request whose JSON reply fills the live-wallpaper, theme
 * and caller-image rows. The custom row is backed by a Gson list in the "CUSTOM" shared
 * preferences. That list is stored oldest first, with an "ADD" placeholder added when it was
 * empty, and shown reversed so the newest photo leads and "ADD" comes last. Tapping the add card
 * starts the camera or gallery with request codes 10 and 20. onActivityResult then appends the new
 * photo, saves the list and rebuilds the row. The methods share the activity's view and list
 * fields, so init must run before every setup step that touches a view.
 */
package com.melbetra.callername.CallerScreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.melbetra.callername.R;
import com.melbetra.callername.CallerScreen.Utils.Preference;
import com.melbetra.callername.activity.ActivityMore;
import com.melbetra.callername.activity.NewNumLocatorActivity;
import com.melbetra.callername.activity.OnlineAbstractActivity;
import com.melbetra.callername.activity.OnlineLiveWallpaperActivity;
import com.melbetra.callername.activity.OnlineThemeActivity;
import com.melbetra.callername.livelocation.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melbetra.callername.utills.AppPrefs;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.DrawerItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.DataSource;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Activity holding the four theme lists and their adapters, the drawer, and the result handling
 * for photos the user adds. It is its own click listener for the header buttons.
 */
public class NewDiffernetCallerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled from the server JSON: live wallpapers in this list, numbered theme images in
     * wallArrayList and caller images in callerArrayList. Each load appends without clearing and
     * then shuffles.
     */
    public ArrayList<Theme> liveArrayList = new ArrayList<>();
    public ArrayList<Theme> wallArrayList = new ArrayList<>();
    public ArrayList<Theme> callerArrayList = new ArrayList<>();
    /**
     * After setDefaultCustomData or onActivityResult this holds the saved list reversed, newest
     * first, while the saved copy stays oldest first.
     */
    public ArrayList<Theme> customArrayList = new ArrayList<>();
    public CustomAdapter customAdapter;
    public ThemeAdapter themeAdapter;
    public WallpaperAdapter wallpaperAdapter;
    public LiveThemeAdapter liveThemeAdapter;
    public RecyclerView rvLiveTheme, rvTheme, rvWallpaper, rvCustom;
    public ImageView imgDrawer;
    public ImageView liveMore, wallPaperMore, callerMore;
    public RelativeLayout customMore;
    public ImageView imggDownload;
    /**
     * Path of the last private JPEG copy made from a gallery pick, or null if that copy could not
     * be written.
     */
    public Uri bgThemeUri;
    public Preference mPreference;
    public WebView webview;
    public AppPrefs appPrefs;
    public ProgressBar progressBar;
    public SharedPref sharedPref;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private CharSequence mTitle, mDrawerTitle;
    private String[] mNavigationDrawerItemTitles;

    /**
     * Fills a DisplayMetrics from the default display of the window service, giving pixel size and
     * density for any context.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    private void PersonaLized() {
        Intent intent = new Intent(this, HomeBannerActivity.class);
        startActivity(intent);
    }

    /**
     * Volley method 1 is POST. The reply is delivered on the main thread, so loadThemesFromJson
     * may touch views directly. An error is only logged, which leaves the empty rows from
     * setDefault in place.
     */
    private void loadVideoFromServer() {
        StringRequest stringRequest = new StringRequest(1, appPrefs.getThemeUrl(), response -> loadThemesFromJson(response)
                , error -> Log.e("errorrrrrrr", "loadVideoFromServer: " + error.getMessage())
        );
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Builds three lists from one JSON object and gives each row a new adapter. A missing key
     * throws JSONException and stops the rest, so rows already rebuilt stay filled and later rows
     * stay empty.
     */
    private void loadThemesFromJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Live_Wallpaper");
            for (int i = 0; i < jsonArray.length(); i++) {
                Theme liveWall = new Theme();
                JSONObject eachWallpaper = jsonArray.getJSONObject(i);
                // URLs are plain concatenation. With video_baseurl "B", folder_name "f1" and
                // thumbnail "t.webp" the result is "Bf1/thumbnail/t.webp", so the base must end
                // with its own separator.
                liveWall.setThumbnail(jsonObject.getString("video_baseurl") + eachWallpaper.getString("folder_name") + "/thumbnail/" + eachWallpaper.getString("thumbnail"));
                liveWall.setThemeImage(jsonObject.getString("video_baseurl") + eachWallpaper.getString("folder_name") + "/themeImage/" + eachWallpaper.getString("themeImage"));
                liveWall.setName(eachWallpaper.getString("name"));
                liveWall.setContentType(eachWallpaper.getString("contentType"));
                liveWall.setSortVideoUrl(jsonObject.getString("video_baseurl") + eachWallpaper.getString("folder_name") + "/" + eachWallpaper.getString("video_url"));
                liveArrayList.add(liveWall);
            }
            // Shuffling before the adapter is created gives a different order on each load.
            Collections.shuffle(liveArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            liveThemeAdapter = new LiveThemeAdapter(this, liveArrayList);
            rvLiveTheme.setLayoutManager(layoutManager);
            rvLiveTheme.setAdapter(liveThemeAdapter);


            // Theme images are numbered from 1 to theme_category_cnt
            int cnt = jsonObject.getInt("theme_category_cnt");
            for (int i = 0; i < cnt; i++) {
                Theme theme = new Theme();
                // For cnt = 3 the loop yields names "1", "2" and "3", and thumbnail, image and
                // sort URL all equal img_baseurl + theme_category_url + "1.webp" and so on. A cnt
                // of 0 leaves the row empty.
                theme.setThumbnail(jsonObject.getString("img_baseurl") + jsonObject.getString("theme_category_url") + (i + 1) + ".webp");
                theme.setThemeImage(jsonObject.getString("img_baseurl") + jsonObject.getString("theme_category_url") + (i + 1) + ".webp");
                theme.setName(String.valueOf(i + 1));
                theme.setContentType("theme");
                theme.setSortVideoUrl(jsonObject.getString("img_baseurl") + jsonObject.getString("theme_category_url") + (i + 1) + ".webp");
                wallArrayList.add(theme);
            }
            Collections.shuffle(wallArrayList);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            themeAdapter = new ThemeAdapter(this, wallArrayList);
            rvTheme.setLayoutManager(layoutManager2);
            rvTheme.setAdapter(themeAdapter);


            JSONArray jsonArray1 = jsonObject.getJSONArray("Caller_Images");
            for (int i = 0; jsonArray1.length() > i; i++) {
                Theme imgWall = new Theme();
                JSONObject eachCaller = jsonArray1.getJSONObject(i);
                imgWall.setThumbnail(jsonObject.getString("img_baseurl") + eachCaller.getString("folder_name") + "/thumbnail/" + eachCaller.getString("thumbnail"));
                imgWall.setThemeImage(jsonObject.getString("img_baseurl") + eachCaller.getString("folder_name") + "/themeImage/" + eachCaller.getString("themeImage"));
                imgWall.setName(eachCaller.getString("name"));
                imgWall.setContentType(eachCaller.getString("contentType"));
                // The sort URL for caller images reuses the thumbnail path and not the full theme
                // image.
                imgWall.setSortVideoUrl(jsonObject.getString("img_baseurl") + eachCaller.getString("folder_name") + "/thumbnail/" + eachCaller.getString("thumbnail"));
                callerArrayList.add(imgWall);
            }
            Collections.shuffle(callerArrayList);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            wallpaperAdapter = new WallpaperAdapter(this, callerArrayList);
            rvWallpaper.setLayoutManager(layoutManager1);
            rvWallpaper.setAdapter(wallpaperAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_diff_caller);
        // Interstitial ads are loaded and may be shown before any view is bound, and the two
        // native ad slots and the SDK slot are filled from the layout's containers.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(NewDiffernetCallerActivity.this, findViewById(R.id.adsContainer));
        AllCommonAds.NativeAd(NewDiffernetCallerActivity.this, findViewById(R.id.adsContainer2));
        AllOnlySDKAds.OnlySdkProductNativeAds(this, findViewById(R.id.adsContainer1));

        appPrefs = new AppPrefs(this);
        sharedPref = new SharedPref(this);
        mPreference = new Preference(this);
        // The shared editor must be set here because saveImageToInternalStorage writes "bg1" and
        // "type" through it.
        Comman.editor = getSharedPreferences("sharedPrefs", MODE_PRIVATE).edit();
        // The order matters. init finds the views that setListener, setDefault, setDrawer and
        // setDefaultCustomData use, and appPrefs must exist before loadVideoFromServer reads the
        // theme URL.
        init();
        setListener();
        setDefault();

        setDrawer();
        setDefaultCustomData();

        loadVideoFromServer();
    }

    /**
     * The position is the drawer list index from setDrawer. Index 0, the "Caller Info" header, and
     * any unknown index return early and leave the drawer open. Indexes 1 to 7 act and then close
     * it.
     */
    private void selectItem(int position) {
        Intent intent;
        switch (position) {
            case 1:
                PersonaLized();
                break;

            case 2:
                LocationInfo();
                break;

            case 3:
                // NEW_TASK together with CLEAR_TOP reuses an existing Number Locator instance in
                // the task and drops the activities above it.
                intent = new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case 4:
                ShareApp();
                break;

            case 5:
                RateApp();
                break;

            case 6:
                intent = new Intent(this, ActivityMore.class);
                startActivity(intent);
                break;
            case 7:
                AppUtils.openPrivacyPolicy(NewDiffernetCallerActivity.this);
                break;

            default:
                return;
        }
        mDrawerLayout.closeDrawer(GravityCompat.START, true);
    }

    private void ShareApp() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.melbetra.callername");
        startActivity(Intent.createChooser(share, "choose one"));
    }

    private void RateApp() {
        // The market scheme needs a store app to handle it. Without one, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        final Uri uri = Uri.parse("market://details?id=com.melbetra.callername");
        Intent getmarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(getmarket);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(NewDiffernetCallerActivity.this, "unable to find app", Toast.LENGTH_LONG).show();
        }

    }

    private void LocationInfo() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    /**
     * Attaches horizontal adapters over the still-empty lists so the three server rows exist
     * before the reply arrives. loadThemesFromJson later replaces each adapter.
     */
    private void setDefault() {
        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager themeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager wallpaperLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        liveThemeAdapter = new LiveThemeAdapter(this, liveArrayList);
        themeAdapter = new ThemeAdapter(this, wallArrayList);
        wallpaperAdapter = new WallpaperAdapter(this, callerArrayList);

        rvLiveTheme.setLayoutManager(liveLayoutManager);
        rvLiveTheme.setAdapter(liveThemeAdapter);
        rvTheme.setLayoutManager(themeLayoutManager);
        rvTheme.setAdapter(themeAdapter);
        rvWallpaper.setLayoutManager(wallpaperLayoutManager);
        rvWallpaper.setAdapter(wallpaperAdapter);
    }


    /**
     * An empty saved list gets a single "ADD" entry, which is saved at once so later appends
     * follow it and it ends up last after reversing. A non-empty list is reversed, and the "more"
     * button shows from 10 entries up, with "ADD" counted. For example, 9 photos plus "ADD" make
     * 10, so it is visible.
     */
    private void setDefaultCustomData() {
        LinearLayoutManager layoutManager;
        customArrayList = getCustomList();
        if (customArrayList.size() == 0) {
            // Placeholder entry that shows the "add photo" card
            Theme theme = new Theme();
            theme.setName("ADD");
            customArrayList.add(theme);
            setCustomList(customArrayList);
            customAdapter = new CustomAdapter(this, customArrayList);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        } else {
            Collections.reverse(customArrayList);
            if (customArrayList.size() >= 10) {
                customMore.setVisibility(View.VISIBLE);
            } else {
                customMore.setVisibility(View.GONE);
            }
            customAdapter = new CustomAdapter(this, customArrayList);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        }

        rvCustom.setLayoutManager(layoutManager);
        rvCustom.setAdapter(customAdapter);
    }

    /**
     * Reads the Gson JSON under key "custom". A missing or empty value gives a new empty list. The
     * TypeToken keeps the element type Theme, which erasure would otherwise lose.
     */
    public ArrayList<Theme> getCustomList() {
        SharedPreferences appSharedPrefs = getSharedPreferences("CUSTOM", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = appSharedPrefs.getString("custom", "");
        if (json.isEmpty()) {
            return new ArrayList<Theme>();
        } else {
            Type type = new TypeToken<ArrayList<Theme>>() {
            }.getType();
            return gson.fromJson(json, type);
        }

    }


    /**
     * commit() writes synchronously, so a getCustomList call right after sees the new list.
     */
    public void setCustomList(ArrayList<Theme> customList) {
        SharedPreferences appSharedPrefs = getSharedPreferences("CUSTOM", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(customList);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString("custom", json);
        prefsEditor.commit();
    }


    /**
     * Titles come from the string array, but the drawer rows use the eight DrawerItem labels
     * below. Their indexes match the cases in selectItem.
     */
    private void setDrawer() {
        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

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
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The header icon toggles the start drawer, closing it when open and opening it when
        // closed.
        imgDrawer.setOnClickListener(view -> {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The ad helper handles closing this screen. If it throws, the activity finishes directly
        // so that back still works.
        try {
            AllAdsKeyPlace.CloseActivityWithAds(NewDiffernetCallerActivity.this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Passes the tapped list position unchanged to selectItem.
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
     * Must run first in the setup chain, because every later setup method reads these fields.
     */
    public void init() {
        imgDrawer = findViewById(R.id.imgDrawer);
        imggDownload = findViewById(R.id.imggDownload);

        liveMore = findViewById(R.id.liveMore);
        wallPaperMore = findViewById(R.id.wallPaperMore);
        callerMore = findViewById(R.id.callerMore);
        customMore = findViewById(R.id.customMore);

        rvLiveTheme = findViewById(R.id.rvLiveTheme);
        rvTheme = findViewById(R.id.rvTheme);
        rvWallpaper = findViewById(R.id.rvWallpaper);
        rvCustom = findViewById(R.id.rvCustom);

    }

    private void setListener() {
        imggDownload.setOnClickListener(this);
        liveMore.setOnClickListener(this);
        wallPaperMore.setOnClickListener(this);
        callerMore.setOnClickListener(this);
        customMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each header button opens its own list screen. Views with any other id return without
        // starting anything.
        switch (view.getId()) {
            case R.id.customMore:
                intent = new Intent(this, CustomThemeActivity.class);
                break;
            case R.id.imggDownload:
                intent = new Intent(this, DownloadedCallerActivity.class);
                break;

            case R.id.liveMore:
                intent = new Intent(this, OnlineLiveWallpaperActivity.class);
                break;

            case R.id.callerMore:
                intent = new Intent(this, OnlineAbstractActivity.class);
                break;

            case R.id.wallPaperMore:
                intent = new Intent(this, OnlineThemeActivity.class);
                break;

            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Adapter for the custom-photo row. It expects the list newest first with "ADD" last, and
     * shows a photo card, the add card or a "more" card depending on position and list size.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyHolder> {

        public Context context;
        public ArrayList<Theme> basicArrayList;
        /**
         * Holds only the most recently bound holder and is overwritten on every bind.
         */
        public MyHolder myHolder;

        public CustomAdapter(Context context, ArrayList<Theme> customArrayList) {
            this.context = context;
            this.basicArrayList = customArrayList;
        }

        /**
         * At most 10 photos are shown. Sizes 0 to 10 show every entry, and 11 or more show the first
         * 10, which are the newest because the list arrives reversed.
         * Position 10 then holds the "more" card.
         */
        @Override
        public int getItemCount() {
            if (basicArrayList.size() < 11) {
                return basicArrayList.size();
            } else {
                return 11;
            }
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            myHolder = holder;
            if (basicArrayList.size() < 11) {
                if (basicArrayList.get(position).getName().equalsIgnoreCase("ADD")) {
                    holder.mainCard.setVisibility(View.GONE);
                    holder.customCrd.setVisibility(View.VISIBLE);
                    holder.mainCardone.setVisibility(View.GONE);
                } else {
                    holder.mainCard.setVisibility(View.VISIBLE);
                    holder.customCrd.setVisibility(View.GONE);
                    holder.mainCardone.setVisibility(View.GONE);
                    Glide.with(context).load(basicArrayList.get(position).getThemeImage()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.VISIBLE);
                            // Returning false from either callback lets Glide go on with its
                            // normal handling, such as setting the drawable into imgThumb.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imgThumb);
                }
            } else {
                if (position == 10) {
                    holder.mainCard.setVisibility(View.GONE);
                    holder.customCrd.setVisibility(View.GONE);
                    holder.mainCardone.setVisibility(View.VISIBLE);
                } else {
                    holder.mainCard.setVisibility(View.VISIBLE);
                    // The add card follows the last photo shown only, as "ADD" ends a shorter list.
                    holder.customCrd.setVisibility(position == 9 ? View.VISIBLE : View.GONE);
                    holder.mainCardone.setVisibility(View.GONE);
                    holder.progress.setVisibility(View.VISIBLE);
                    Glide.with(context).load(basicArrayList.get(position).getThemeImage()).listener(new RequestListener<Drawable>() {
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

            }

            holder.mainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Copies every entry except "ADD" into the shared theme list and passes the
                    // tapped position. With "ADD" last, removing it leaves the indexes of the
                    // earlier photos unchanged, so the position still points at the tapped photo.
                    if (basicArrayList.size() != 0) {
                        AppUtils.themeList.clear();
                        ArrayList<Theme> secondArray = new ArrayList<>();
                        for (int i = 0; i < basicArrayList.size(); i++) {
                            if (!basicArrayList.get(i).getName().equalsIgnoreCase("ADD")) {
                                secondArray.add(basicArrayList.get(i));
                            }
                        }
                        AppUtils.themeList.addAll(secondArray);
                        AppUtils.selectedPosition = position;
                        Intent intent = new Intent(context, NewImageShowActivity.class);
                        intent.putExtra("type", "custom");
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.mainCardone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CustomThemeActivity.class);
                    context.startActivity(intent);
                }
            });

            holder.customCrd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog starts its activities from the outer activity, so the results
                    // arrive in its onActivityResult: 10 for the camera and 20 for the gallery.
                    final CharSequence[] options = {"Take Photo", "Choose from Gallery"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewDiffernetCallerActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(options, (dialog, item) -> {
                        if (options[item].equals("Take Photo")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, 10);
                            dialog.dismiss();
                        } else if (options[item].equals("Choose from Gallery")) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, 20);
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_vid_row, parent, false);
            return new MyHolder(view);
        }

        /**
         * Binds the three mutually exclusive card layouts of custom_vid_row plus the thumbnail and
         * its progress bar.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            public ProgressBar progress;
            public ImageView imgThumb;
            public RelativeLayout mainCard, customCrd, mainCardone;

            public MyHolder(View itemView) {
                super(itemView);
                mainCard = (RelativeLayout) itemView.findViewById(R.id.mainCard);
                mainCardone = (RelativeLayout) itemView.findViewById(R.id.mainCardone);
                customCrd = (RelativeLayout) itemView.findViewById(R.id.customCrd);
                progress = (ProgressBar) itemView.findViewById(R.id.progress);
                imgThumb = (ImageView) itemView.findViewById(R.id.imgThumb);

            }
        }
    }

    public class WebViewClient extends android.webkit.WebViewClient {

        /**
         * Loads every link inside the same WebView and returns true so no other app takes over
         * navigation.
         */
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: photo taken with the camera
        if (requestCode == 10) {
            try {
                // The camera returns a small bitmap in the "data" extra. A cancelled capture,
                // missing data or a null file from saveBitMap throws here and is silently ignored,
                // so nothing is added.
                Bitmap camera_bmp = (Bitmap) data.getExtras().get("data");
                File file = saveBitMap(this, camera_bmp);
                customArrayList = getCustomList();
                Theme theme = new Theme();
                theme.setName("Image");
                theme.setThemeImage(file.getAbsolutePath());
                customArrayList.add(theme);
                setCustomList(customArrayList);
                Collections.reverse(customArrayList);
                if (customArrayList.size() >= 10) {
                    customMore.setVisibility(View.VISIBLE);
                } else {
                    customMore.setVisibility(View.GONE);
                }
                customAdapter = new CustomAdapter(this, customArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvCustom.setLayoutManager(layoutManager);
                rvCustom.setAdapter(customAdapter);
                Log.e("CallerScreen", "TakePic" + file.getAbsolutePath());
            } catch (Exception ignored) {
            }
        }

        // 20: picture picked from the gallery
        if (requestCode == 20 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            // So does a picked item with no row or no file path (-1 column, or a null value).
            if (c != null && c.moveToFirst() && c.getColumnIndex(filePath[0]) >= 0 && !c.isNull(c.getColumnIndex(filePath[0]))) {
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                customArrayList = getCustomList();
                Theme theme = new Theme();
                theme.setName("Image");
                theme.setThemeImage(picturePath);
                customArrayList.add(theme);
                setCustomList(customArrayList);
                Collections.reverse(customArrayList);
                if (customArrayList.size() >= 10) {
                    customMore.setVisibility(View.VISIBLE);
                } else {
                    customMore.setVisibility(View.GONE);
                }
                customAdapter = new CustomAdapter(this, customArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvCustom.setLayoutManager(layoutManager);
                rvCustom.setAdapter(customAdapter);
                c.close();
                // Besides the list entry, the picked image is decoded and copied privately. Both
                // the copy path and the original content URI are saved as the current background
                // theme, with both flags set to true.
                Bitmap thumbnail = BitmapFactory.decodeFile(picturePath);
                bgThemeUri = saveImageToInternalStorage(NewDiffernetCallerActivity.this, thumbnail);
                this.mPreference.setString("bgThemePath", String.valueOf(bgThemeUri));
                this.mPreference.setString("bgTheme", String.valueOf(data.getData()));
                this.mPreference.setBoolean("boolTheme", true);
                this.mPreference.setBoolean("defaultCheck", true);
            } else {
                if (c != null) c.close();
                Toast.makeText(NewDiffernetCallerActivity.this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The context parameter is not read. The directory comes from getDir on this activity, which
     * names it with an "app_" prefix and creates it if needed. Each call overwrites the same
     * tempImage.jpg, so only the last copy is kept.
     */
    public Uri saveImageToInternalStorage(Context context, Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(NewDiffernetCallerActivity.this);
        File directory = cw.getDir((getResources().getString(R.string.app_name) + "tempSave"), Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File myPath = new File(directory, "tempImage.jpg");
        try (FileOutputStream fos = new FileOutputStream(myPath)) {
            // JPEG at quality 100. A write failure, such as a picture that did not decode, is
            // logged and returns null, storing nothing.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            // The Uri is parsed from a bare file path, so it has no scheme. Any failure here, such
            // as an unset editor, is ignored, and the path is still returned.
            Comman.editor.putString("bg1", String.valueOf(Uri.parse(myPath.getAbsolutePath()))).commit();
            Comman.editor.putString("type", "bg").commit();
        } catch (Exception ignored) {
        }
        return Uri.parse(myPath.getAbsolutePath());
    }

    /**
     * Saves into a folder named after the app under the public Pictures directory. Each file name
     * is the current millisecond time plus ".jpg", so repeated saves do not collide. It returns
     * null only when the folder cannot be created.
     */
    private File saveBitMap(Context context, Bitmap bitMap) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        if (!folder.exists()) {
            if (!(folder.mkdirs())) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }
        String filePath = folder.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        File pictureFile = new File(filePath);
        try {
            pictureFile.createNewFile();
            FileOutputStream oSt = new FileOutputStream(pictureFile);
            bitMap.compress(Bitmap.CompressFormat.PNG, 100, oSt);
            oSt.flush();
            oSt.close();
            Toast.makeText(this, "Save Image Successfully..", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
        }
        // The scan runs even after a failed write, and the returned File may then point to an
        // empty or missing file.
        scanGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    /**
     * Registers the file with the media scanner so galleries can list it. The completion callback
     * runs off the main thread, so the toast is posted back with runOnUiThread.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(NewDiffernetCallerActivity.this, "Save Image Successfully..", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }
}
