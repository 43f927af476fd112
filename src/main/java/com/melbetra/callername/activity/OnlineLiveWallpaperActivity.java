/*
 * Shows a two-column grid of live wallpaper themes fetched from a server, with a side navigation
 * drawer and ads. onCreate loads ads, then init finds the views, attaches ThemeAdapter to the
 * themes list and starts a Volley POST. onVideoResponse parses the JSON into Theme objects,
 * appends them to that same list, saves the theme image URLs to SharedPref and refreshes the grid,
 * while onVideoError switches to the empty-state text. Tapping a row hands the list and its index
 * to NewImageShowActivity through AppUtils statics. onActivityResult stores callerVideo as the
 * caller screen and updates the row kept in the holder field, and selectItem maps drawer positions
 * to other screens or to the share and rate actions.
 */
package com.melbetra.callername.activity;

import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.melbetra.callername.CallerScreen.DownloadedCallerActivity;
import com.melbetra.callername.CallerScreen.HomeBannerActivity;
import com.melbetra.callername.CallerScreen.NewImageShowActivity;
import com.melbetra.callername.CallerScreen.SharedPref;
import com.melbetra.callername.CallerScreen.Theme;
import com.melbetra.callername.R;
import com.melbetra.callername.livelocation.DashboardActivity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.DrawerItemAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melbetra.callername.utills.AppPrefs;
import com.melbetra.callername.utills.AppUtils;

public class OnlineLiveWallpaperActivity extends BaseActivity {

    public ImageView imgDrawer;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public RecyclerView recyclerTheme;
    public ThemeAdapter adapter;
    /**
     * The same list instance is handed to ThemeAdapter in init, so appending here and calling
     * notifyDataSetChanged is enough to show new rows; assigning a new list to this field would
     * detach it from the adapter.
     */
    public ArrayList<Theme> themes = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView txtNoData;
    public SharedPref sharePref;
    public AppPrefs appPrefs;
    public ImageView imgDownload;

    /**
     * Read by onActivityResult, which passes it to sharePref.setCallerScreen for both handled
     * request codes.
     */
    public String callerVideo;
    /**
     * Reassigned on every onBindViewHolder call, so it refers to the most recently bound row;
     * onActivityResult changes that row's done and watch layouts.
     */
    public ThemeAdapter.ViewHolder holder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_live_wallpaper);

        // The interstitial is loaded before the show call, and the banner is placed into the
        // fmBanner container from this layout.
        AllAdsKeyPlace.LoadInterstitialAds(OnlineLiveWallpaperActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(OnlineLiveWallpaperActivity.this);
        AllCommonAds.BannerAds(OnlineLiveWallpaperActivity.this,(ViewGroup)findViewById(R.id.fmBanner));


        // init must run before setDrawer, because setDrawer attaches a click listener to
        // imgDrawer, which init looks up.
        init();
        setDrawer();
    }


    /**
     * Progress is hidden before parsing. Malformed JSON is logged and shown as a load error, with
     * the empty-state text.
     */
    private void onVideoResponse(String response) {
        progressBar.setVisibility(View.GONE);
        // Collects the full themeImage URLs in parse order, to be saved to SharedPref after the
        // loop.
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Live_Wallpaper");
            for (int i = 0; jsonArray.length() > i; i++) {
                Theme theme = new Theme();
                JSONObject object = jsonArray.getJSONObject(i);

                // Each URL is the top-level video_baseurl followed directly by the item's
                // folder_name, a fixed subfolder and the file name, with no separator added; for
                // base "B/", folder "F" and thumbnail "t" the result is "B/F/thumbnail/t".
                theme.setThumbnail(jsonObject.getString("video_baseurl") + object.getString("folder_name") + "/thumbnail/" + object.getString("thumbnail"));
                theme.setThemeImage(jsonObject.getString("video_baseurl") + object.getString("folder_name") + "/themeImage/" + object.getString("themeImage"));

                theme.setName(object.getString("name"));
                theme.setContentType(object.getString("contentType"));
                // Same string as the one passed to setThemeImage above.
                list.add(jsonObject.getString("video_baseurl") + object.getString("folder_name") + "/themeImage/" + object.getString("themeImage"));
                // Appends without clearing, so themes keeps any entries it already held.
                themes.add(theme);
            }
            Gson jsonConverter = new Gson();
            // Gson turns the URL list into a JSON array string, which is the String form
            // setThemeImageList takes.
            String themeImageList = jsonConverter.toJson(new ArrayList<>(list));

            sharePref.setThemeImageList(themeImageList);

            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            onVideoError(null);
        }
    }

    /**
     * The argument is not read; progress and the grid are hidden and the no-data text is shown,
     * and any exception from these view updates is printed, not rethrown.
     */
    private void onVideoError(VolleyError error) {
        try {
            txtNoData.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerTheme.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens DashboardActivity with no extras.
     */
    public final void LocationInfo() {
        Intent intent = new Intent(OnlineLiveWallpaperActivity.this, DashboardActivity.class);
        startActivity(intent);
    }

    public final void PersonaLized() {
        Intent intent = new Intent(OnlineLiveWallpaperActivity.this, HomeBannerActivity.class);
        startActivity(intent);
    }

    /**
     * The market: URI asks a store app to open the listing; if no app handles it, startActivity
     * throws ActivityNotFoundException and a toast is shown instead.
     */
    public final void RateApp() {
        Uri uri = Uri.parse("market://details?id=com.melbetra.callername");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(OnlineLiveWallpaperActivity.this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the store link as plain text, with the app name as subject, through the system
     * chooser.
     */
    public final void ShareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        String shareMessage = "https://play.google.com/store/apps/details?id=com.melbetra.callername";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    public final void init() {
        imgDrawer = (ImageView) findViewById(R.id.imgDrawer);
        imgDownload = (ImageView) findViewById(R.id.imggDownload);
        recyclerTheme = (RecyclerView) findViewById(R.id.differentCallerRecyclerview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        txtNoData = (TextView) findViewById(R.id.txtNodta);
        appPrefs = new AppPrefs(this);
        sharePref = new SharedPref(this);
        // Two themes per row.
        recyclerTheme.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new ThemeAdapter(this, themes);
        recyclerTheme.setAdapter(adapter);
        // The request starts before the download button listener is set; Volley delivers its
        // callbacks later on the main thread, after init has returned.
        loadVideoFromServer();

        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OnlineLiveWallpaperActivity.this,DownloadedCallerActivity.class);
                startActivity(intent);
            }
        });

    }

    public final void loadVideoFromServer() {
        // Hidden again by whichever callback runs.
        progressBar.setVisibility(View.VISIBLE);

        // POST with no body parameters to the URL kept in AppPrefs; the response is handled as a
        // raw string.
        StringRequest request = new StringRequest(Request.Method.POST, appPrefs.getUrl(), (String response) -> {
             onVideoResponse(response);
        }, (VolleyError error) -> {
            onVideoError(error);
        });

        // A new request queue is created on each call.
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only refreshes once data has arrived; rebinding every row also draws new random counts.
        if (themes != null && themes.size() != 0 && adapter != null){

            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RoleManager exists from Android 10 (API 29), so code 320 is handled only there, and the
        // caller screen is saved only if the app now holds the dialer role.
        if (requestCode == 320 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
            if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER))
            {
                // Turns the random-video flag off when it is on, so afterwards it is false either
                // way.
                if (sharePref.getRandomVideo()) {
                    sharePref.setRandomVideo(false);
                }

                sharePref.setCallerScreen(callerVideo);
                holder.doneLayout.setVisibility(View.VISIBLE);
                holder.watchButtonLayout.setVisibility(View.GONE);

                adapter.notifyDataSetChanged();
                Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        }

        // Code 197 runs the same steps as code 320, with no role or version check.
        if (requestCode == 197) {

            if (sharePref.getRandomVideo()) {
                sharePref.setRandomVideo(false);
            }

            if (sharePref.getRandomVideo()) {
                sharePref.setRandomVideo(false);
            }

            sharePref.setCallerScreen(callerVideo);
            holder.doneLayout.setVisibility(View.VISIBLE);
            holder.watchButtonLayout.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adapter over the activity's themes list; as an inner class it uses the activity's resources,
     * its holder field and its startActivity.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
        public Context context;
        /**
         * This empty list is replaced in the constructor by the list passed in.
         */
        public ArrayList<Theme> themes = new ArrayList<>();

        public ThemeAdapter(Context context, ArrayList<Theme> theme) {
            this.context = context;
            this.themes = theme;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows use online_row and are not attached to parent here; RecyclerView attaches them
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.online_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            try {
                // Records this row in the activity's holder field before anything else in the bind
                // runs.
                OnlineLiveWallpaperActivity.this.holder = holder;
                // The thumbnail is loaded only when the list has entries, guarding the
                // get(position) call.
                if (themes.size() != 0) {
                    Glide.with(context).load(themes.get(position).getThumbnail()).into(holder.thumbnail);
                }
                holder.watchLayout.setBackground(getResources().getDrawable(R.drawable.card_bg));

                // The card and the watch area start the same viewer with the same statics and
                // extras.
                holder.mainCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole list and the tapped index are handed over through AppUtils
                        // statics rather than intent extras, so they must be set before the
                        // activity starts.
                        AppUtils.themeList.clear();
                        AppUtils.themeList.addAll(themes);
                        AppUtils.selectedPosition = position;
                        Intent intent = new Intent(OnlineLiveWallpaperActivity.this, NewImageShowActivity.class);
                        intent.putExtra("type", ".mp4");
                        startActivity(intent);
                    }
                });

                holder.watchLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.themeList.clear();
                        AppUtils.themeList.addAll(themes);
                        AppUtils.selectedPosition = position;
                        Intent intent = new Intent(OnlineLiveWallpaperActivity.this, NewImageShowActivity.class);
                        intent.putExtra("type", ".mp4");
                        startActivity(intent);
                    }
                });


                // nextInt(36) yields 0 to 35, so the view count shows 15K to 50K; for example, 20
                // gives "35K".
                holder.viewCount.setText((new Random().nextInt(36) + 15) + "K");
                // nextFloat in [0,1) times about 3.4, plus 2.3, gives 2.30 up to about 5.70 shown
                // with two decimals; for example, 0.5 gives "4.00K". String.format uses the
                // default locale, so the decimal mark may be a comma.
                holder.downloadCount.setText(String.format("%.2f",2.3f + (new Random().nextFloat()) * 3.3999999f) + "K");

            } catch (Exception e) {
                // Any exception during binding is printed, and the row stays as far as it was
                // bound.
                e.printStackTrace();
            }

        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an id follows the position rather than the theme.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so a holder is reused only for the same
            // position.
            return position;
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count grows as onVideoResponse appends.
            return themes.size();
        }

        /**
         * Keeps the views that binding and onActivityResult change; the other views found here are
         * held only as locals.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ConstraintLayout watchLayout;
            public CardView mainCard;
            public RelativeLayout doneLayout;
            public LinearLayout watchButtonLayout;

            public TextView viewCount, downloadCount;

            public ViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.imgThumb);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) itemView.findViewById(R.id.circularProgress);
                ConstraintLayout rlProgress = (ConstraintLayout)itemView.findViewById(R.id.progressllayout);
                watchLayout = (ConstraintLayout) itemView.findViewById(R.id.cnsWatch);
                ImageView watch = (ImageView) itemView.findViewById(R.id.imgLock);
                TextView txtWatch = (TextView) itemView.findViewById(R.id.txtWatch);
                doneLayout = itemView.findViewById(R.id.rlDone);
                watchButtonLayout = itemView.findViewById(R.id.rlWatch);
                viewCount = itemView.findViewById(R.id.txtView);
                downloadCount = itemView.findViewById(R.id.txtDwn);

                mainCard = itemView.findViewById(R.id.mainCard);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The ads helper is left to close the screen; if it throws, finish is called directly
            // so back still leaves the activity.
            AllAdsKeyPlace.CloseActivityWithAds(OnlineLiveWallpaperActivity.this, "True");
        }catch (Exception e){
            finish();
            e.printStackTrace();
        }
    }

    public final void setDrawer() {
        getTitle();
        getResources().getStringArray(
                R.array.navigation_drawer_items_array);
        //drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        // Each array index equals the drawer position that selectItem receives; entry 0 has icon
        // id 0, and no case in selectItem handles it.
        DrawerItem[] drawerItem = new DrawerItem[8];
        drawerItem[0] = new DrawerItem(0, "Caller Info");
        drawerItem[1] = new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen");
        drawerItem[2] = new DrawerItem(R.drawable.colorfullogo, "Location Info");
        drawerItem[3] = new DrawerItem(R.drawable.numloclogo, "Number Locator");
        drawerItem[4] = new DrawerItem(R.drawable.drawer_share, "Share App");
        drawerItem[5] = new DrawerItem(R.drawable.drawer_rate, "Rate App");
        drawerItem[6] = new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)");
        drawerItem[7] = new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy");
        // A local adapter, separate from the adapter field used by the grid.
        DrawerItemAdapter adapter = new DrawerItemAdapter(this, R.layout.list_view_item_row, drawerItem);
        //Set the adapter for the list view
        drawerList.setAdapter(adapter);
        //Set the list's click listener
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the start-side drawer.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

    }

    /**
     * Forwards the tapped row position unchanged.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Positions 1 to 7 map to the drawerItem entries, and after any of them the drawer closes with
     * animation.
     */
    public final void selectItem(int position) {
        Intent intent;
        switch (position) {

            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;
            case 3:
                // With CLEAR_TOP, if NewNumLocatorActivity is already in the task, the activities
                // above it are closed instead of a new copy being stacked.
                intent = new Intent(OnlineLiveWallpaperActivity.this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                break;

            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;

            case 6:
                intent = new Intent(OnlineLiveWallpaperActivity.this, ActivityMore.class);
                startActivity(intent);
                break;

            case 7:
                AppUtils.openPrivacyPolicy(OnlineLiveWallpaperActivity.this);
                break;

            // Position 0 and any value outside 1 to 7 return here, leaving the drawer open.
            default:
                return;
        }

        drawerLayout.closeDrawer(GravityCompat.START, true);
    }
}
