/*
 * Lists caller-screen themes fetched from a server in a two-column grid, with a banner ad, a
 * navigation drawer and a button that opens the downloaded list. onCreate runs init, which wires
 * the views and starts the POST request, and then setDrawer. The Volley success callback fills the
 * shared themes list, stores the full-image URLs as a JSON string in SharedPref and refreshes the
 * adapter. Tapping a row copies the list and its position into AppUtils statics before opening
 * NewImageShowActivity. onActivityResult saves selectedCaller to prefs and updates the row held in
 * selectedHolder, which onBindViewHolder sets on every bind.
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

import com.bumptech.glide.Glide;
import com.melbetra.callername.utills.DrawerItem;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.AppPrefs;
import androidx.appcompat.app.ActionBarDrawerToggle;
import com.melbetra.callername.utills.DrawerItemAdapter;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class OnlineAbstractActivity extends BaseActivity {


    public AppPrefs appPrefs;
    public RecyclerView callerRecyclerView;
    public ProgressBar progressBar;
    public TextView emptyText;
    public ImageView imgDrawer, imggDownload;
    public ThemeAdapter adapter;
    /**
     * ThemeAdapter keeps this same list object, so appending here and then calling
     * notifyDataSetChanged is how rows appear in the grid.
     */
    public ArrayList<Theme> themes = new ArrayList<>();
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public ActionBarDrawerToggle drawerToggle;
    public SharedPref prefs;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_abstract);

        AllAdsKeyPlace.LoadInterstitialAds(OnlineAbstractActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(OnlineAbstractActivity.this);
        ViewGroup adsContainer = findViewById(R.id.fmBanner);
        AllCommonAds.BannerAds(this,adsContainer);


        init();
        setDrawer();
    }

    public final void init() {

        imgDrawer = findViewById(R.id.imgDrawer);
        imggDownload = findViewById(R.id.imggDownload);
        callerRecyclerView = findViewById(R.id.differentCallerRecyclerview);
        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.txtNodta);
        appPrefs = new AppPrefs(OnlineAbstractActivity.this);

        prefs = new SharedPref(OnlineAbstractActivity.this);

        callerRecyclerView.setLayoutManager(new GridLayoutManager(OnlineAbstractActivity.this, 2));
        adapter = new ThemeAdapter(OnlineAbstractActivity.this, themes);
        // getItemId returns the position, so an item's stable id is its index and would shift if
        // rows were inserted before it.
        adapter.setHasStableIds(true);
        callerRecyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and after progressBar and emptyText are found,
        // because the callbacks use all of them.
        loadVideoFromServer();

        imggDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OnlineAbstractActivity.this, DownloadedCallerActivity.class);
                startActivity(i);
            }
        });


    }


    /**
     * Sends a POST with no parameters to the URL stored in AppPrefs. Volley delivers the success
     * or error callback on the main thread, so both callbacks touch views directly. Each call
     * creates a new request queue, and the response is appended to themes without clearing it.
     */
    public final void loadVideoFromServer() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.POST, appPrefs.getUrl(),
                this::onVideosLoaded,
                this::onVideosError);
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Expects an object with "img_baseurl", "base_url" and array "Caller_Images", where each entry
     * has "folder_name", "thumbnail", "themeImage", "name" and "contentType". A missing key throws
     * JSONException, which is logged and shown as a load error: the grid is hidden and the
     * empty-state text shown, and prefs are not updated.
     */
    private void onVideosLoaded(String response) {
        // Hidden before parsing so the spinner is off after both a successful parse and a parse
        // failure.
        progressBar.setVisibility(View.GONE);

        String path;
        String item;
        ArrayList<String> urlList = new ArrayList<>();
        JSONObject object;
        JSONArray array;
        try {
            object = new JSONObject(response);
            array = object.getJSONArray("Caller_Images");

            for (int i = 0; array.length() > i; i++) {
                Theme theme = new Theme();
                JSONObject jsonObject = array.getJSONObject(i);
                // Image URLs are plain concatenations with no separator added. For example,
                // img_baseurl "h/" with folder "a" and file "t.png" gives "h/a/thumbnail/t.png",
                // so img_baseurl must end with a slash.
                theme.setThumbnail(object.getString("img_baseurl") + jsonObject.getString("folder_name") + "/thumbnail/" + jsonObject.getString("thumbnail"));
                theme.setThemeImage(object.getString("img_baseurl") + jsonObject.getString("folder_name") + "/themeImage/" + jsonObject.getString("themeImage"));
                theme.setName(jsonObject.getString("name"));
                theme.setContentType(jsonObject.getString("contentType"));
                // The URL saved to prefs uses base_url and skips folder_name, so it can differ
                // from the theme's own themeImage URL built above.
                path = object.getString("base_url");
                item = path + "themeImage/" + jsonObject.getString("themeImage");
                urlList.add(item);
                // Themes are added one at a time, so a key missing partway through leaves the
                // earlier entries in the list even though the grid is then hidden.
                themes.add(theme);
            }

            Gson converter = new Gson();
            // Serialised as a JSON array of strings, for example ["u1","u2"]; an empty
            // Caller_Images array stores "[]".
            String jsoImg = converter.toJson(new ArrayList<>(urlList));

            prefs.setThemeImageList(jsoImg);

            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // Passing null works because onVideosError never reads its argument.
            onVideosError(null);
        }

    }

    /**
     * Shows the no-data text and hides the spinner and the grid; this handles both network
     * failures and parse failures.
     */
    private void onVideosError(VolleyError error) {
        try {
            emptyText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            callerRecyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws rows when returning from another screen, but only once the list has items and
        // the adapter exists.
        if (themes != null) {
            if (themes.size() != 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }


    //       ListView Click handling

    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // position is the row index in the drawer list, which matches the drawerItem array
            // built in setDrawer.
            selectItem(position);
        }
    }

    // Perform action onClick
    public final void selectItem(int position) {
        // The cases follow the order of the drawerItem array in setDrawer. Index 0 is the "Caller
        // Info" title and falls to default, which returns without closing the drawer, so any
        // reordering of that array must be mirrored here.
        Intent intent;
        switch (position) {
            case 1:
                PersonaLized();
                break;

            case 2:
                LocationInfo();
                break;

            case 3:
                // NEW_TASK with CLEAR_TOP reuses an existing locator instance in its task and
                // finishes the activities above it, instead of stacking another copy.
                Intent intent_LocateNum = new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_LocateNum);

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
                AppUtils.openPrivacyPolicy(this);
                break;
            default:
                return;
        }
        // Reached only by cases 1 to 7, and closes the drawer with animation after the action
        // starts.
        drawerLayout.closeDrawer(GravityCompat.START, true);
    }

    // Personalized Screen

    public final void PersonaLized() {
        Intent intent = new Intent(OnlineAbstractActivity.this, HomeBannerActivity.class);
        startActivity(intent);
    }

    // Location Information
    public final void LocationInfo() {
        Intent intent = new Intent(OnlineAbstractActivity.this, DashboardActivity.class);
        startActivity(intent);
    }


    // RateApp on Play Store
    public final void RateApp() {
        final String appPackageName = "com.melbetra.callername";
        // The market scheme needs an app-store handler; if none exists, ActivityNotFoundException
        // is caught and a toast is shown instead of crashing.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(OnlineAbstractActivity.this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    //    Share Intent
    public final void ShareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.melbetra.callername";
        String shareSub = getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // A chooser makes the user pick a share target every time rather than using a remembered
        // default.
        startActivity(Intent.createChooser(sharingIntent, "choose one"));

    }

    //    Customized List View Object Arrays
    public final void setDrawer() {
        CharSequence mTitle = getTitle();
        String[] navMenuTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        // Initialize the Data

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawerList = (ListView) findViewById(R.id.left_drawer);
        // Eight entries whose order defines what selectItem does. Entry 0 has icon 0 and serves as
        // a title, so selecting it does nothing.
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

        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // drawerToggle is still null here; setupDrawerToggle, called at the end of this method,
        // sets the listener that stays in effect.
        drawerLayout.setDrawerListener(drawerToggle);

        // The custom icon opens and closes the drawer by hand, because setupDrawerToggle turns off
        // the toggle's own indicator.
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        setupDrawerToggle();

    }


    public void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name1, R.string.app_name1);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerListener(drawerToggle);
    }


    @Override

    public void onActivityResult(int requestCode,
                                 int responseCode, Intent intent) {

        super.onActivityResult(requestCode, responseCode, intent);
        // Request 320 is handled only on API 29 and above, where RoleManager exists. The caller is
        // saved only if the app now holds the dialer role.
        if (requestCode == 320 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
            if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                // Random-video mode is turned off whenever a specific caller is saved.
                if (prefs.getRandomVideo()) {
                    prefs.setRandomVideo(false);
                }
                prefs.setCallerScreen(selectedCaller);
                // selectedHolder is the row bound most recently by onBindViewHolder, so this is
                // the row whose done marker is shown and whose watch button is hidden.
                selectedHolder.doneContainer.setVisibility(View.VISIBLE);
                selectedHolder.watchButton.setVisibility(View.GONE);

                adapter.notifyDataSetChanged();
                Toast.makeText(OnlineAbstractActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        }
        // Request 197 saves the caller and updates the row without checking any role or result
        // code.
        if (requestCode == 197) {

            if (prefs.getRandomVideo()) {
                prefs.setRandomVideo(false);
            }
            if(prefs.getRandomVideo()){
                prefs.setRandomVideo(false);
            }
            prefs.setCallerScreen(selectedCaller);
            selectedHolder.doneContainer.setVisibility(View.VISIBLE);
            selectedHolder.watchButton.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
            Toast.makeText(OnlineAbstractActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
    }

    public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        /**
         * Replaced in the constructor by the activity's own themes list, so both share one list.
         */
        public ArrayList<Theme> themes = new ArrayList<>();
        public Context context;

        public ThemeAdapter(Context mcontext, ArrayList<Theme> video) {
            context = mcontext;
            themes = video;
        }

        @Override
        public ThemeAdapter.ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.online_row, parent, false);
            ThemeAdapter.ThemeViewHolder viewHolder = new ThemeAdapter.ThemeViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ThemeAdapter.ThemeViewHolder holder, int position) {
            try {

                // Overwritten on every bind, so it ends up holding whichever row the grid bound
                // last.
                selectedHolder = holder;
                if (themes.size() != 0) {
                    Glide.with(context).load(themes.get(position).getThemeImage()).into(holder.thumbnail);
                }
                holder.watchContainer.setBackground(getResources().getDrawable(R.drawable.dwn_green));

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list and index reach the viewer through AppUtils statics rather than
                        // intent extras, so both must be set before startActivity. position is the
                        // index captured when this row was bound.
                        AppUtils.themeList.clear();
                        AppUtils.themeList.addAll(themes);
                        AppUtils.selectedPosition = position;
                        Intent intent_DDnldimage = new Intent(OnlineAbstractActivity.this, NewImageShowActivity.class);
                        intent_DDnldimage.putExtra("type", ".jpeg");
                        startActivity(intent_DDnldimage);
                    }
                });


                // Same action as tapping the card.
                holder.watchContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.themeList.clear();
                        AppUtils.themeList.addAll(themes);
                        AppUtils.selectedPosition = position;
                        Intent intent_DDnldimage = new Intent(OnlineAbstractActivity.this, NewImageShowActivity.class);
                        intent_DDnldimage.putExtra("type", ".jpeg");
                        startActivity(intent_DDnldimage);
                    }
                });
                // Random display figures, regenerated on every bind so they change as rows scroll.
                // Views run from 15 to 50 (nextInt(36) gives 0 to 35) followed by "K"; downloads
                // run from 2.30 to just under 5.70 with two decimals, formatted in the default
                // locale.
                holder.viewsText.setText(new Random().nextInt(36) + 15 + "K");
                holder.downloadsText.setText(String.format("%.2f", 2.3f + (new Random().nextFloat() * (5.7f - 2.3f))) + "K");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a view is recycled only
            // for the same position. onCreateViewHolder ignores the type and always inflates
            // online_row.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        public class ThemeViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout doneContainer;
            public ConstraintLayout watchContainer;
            public LinearLayout watchButton;
            public TextView viewsText, downloadsText;
            public CardView cardView;


            /**
             * Finds the row's views in online_row. The progress indicator, progress layout, lock
             * image and watch text are looked up into locals and are not kept.
             */
            public ThemeViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imgThumb);
                CircularProgressIndicator progressIndicator = itemView.findViewById(R.id.circularProgress);
                ConstraintLayout progressLayout = itemView.findViewById(R.id.progressllayout);
                watchContainer = itemView.findViewById(R.id.cnsWatch);
                ImageView lockImage = itemView.findViewById(R.id.imgLock);
                TextView watchtext = itemView.findViewById(R.id.txtWatch);
                doneContainer = itemView.findViewById(R.id.rlDone);
                watchButton = itemView.findViewById(R.id.rlWatch);
                viewsText = itemView.findViewById(R.id.txtView);
                downloadsText = itemView.findViewById(R.id.txtDwn);
                cardView = itemView.findViewById(R.id.mainCard);
            }
        }
    }

    /**
     * The value written to prefs as the caller screen by onActivityResult.
     */
    public String selectedCaller;
    /**
     * Set by onBindViewHolder and read by onActivityResult to change that row's done and watch
     * views.
     */
    public ThemeAdapter.ThemeViewHolder selectedHolder;

}
