/*
 * Shows a two-column grid of caller-screen theme images fetched from a server, with a side drawer
 * linking to the app's other screens. On creation it loads ads, then init wires the views and
 * adapter and posts the request, and setDrawer builds the menu; init must run first because
 * setDrawer uses drawerButton. The response callback appends Theme entries to the themes list,
 * which the adapter shares by reference, and saves their URLs as JSON in SharedPref. Tapping a
 * tile copies the list and position into AppUtils statics and opens NewImageShowActivity, and
 * onActivityResult marks the last-bound tile as done once a caller screen is set.
 */
package com.melbetra.callername.activity;

import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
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

import org.json.JSONException;
import org.json.JSONObject;

import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.DrawerItemAdapter;
import com.melbetra.callername.utills.AppPrefs;
import com.bumptech.glide.Glide;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.google.gson.Gson;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class OnlineThemeActivity extends AppCompatActivity {
    public RecyclerView themeRecyclerView;
    public ThemeAdapter themeAdapter;
    /**
     * Single list shared with ThemeAdapter: loadThemes appends to it and the adapter reads it, so
     * replacing it with a new object after init would leave the adapter on the old list.
     */
    public ArrayList<Theme> themes = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView emptyText;
    public AppPrefs appPrefs;
    public SharedPref sharedPref;
    public ImageView drawerButton, downloadButton;
    /**
     * Set on every bind, so it refers to whichever tile was bound last; onActivityResult changes
     * that tile's layouts.
     */
    public ThemeAdapter.ThemeViewHolder selectedHolder;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    /**
     * Value that onActivityResult stores in SharedPref as the chosen caller screen.
     */
    public String callerScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_theme);

        // The interstitial is loaded and shown on every creation, and a banner is placed in
        // fmBanner.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.BannerAds(this, (ViewGroup) findViewById(R.id.fmBanner));
        // init runs before setDrawer because setDrawer attaches a click listener to drawerButton,
        // which init looks up.
        init();
        setDrawer();
    }

    public final void init() {
        drawerButton = findViewById(R.id.imgDrawer);
        downloadButton = findViewById(R.id.imggDownload);
        themeRecyclerView = findViewById(R.id.differentCallerRecyclerview);
        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.txtNodta);

        appPrefs = new AppPrefs(this);
        sharedPref = new SharedPref(this);

        themeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        themeAdapter = new ThemeAdapter(this, themes);
        // The stable IDs are the positions returned by getItemId.
        themeAdapter.setHasStableIds(true);
        themeRecyclerView.setAdapter(themeAdapter);

        // The fetch starts only after the adapter is attached, so notifyDataSetChanged in the
        // callback reaches the grid.
        loadVideoFromServer();

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OnlineThemeActivity.this, DownloadedCallerActivity.class));
            }
        });
    }

    /**
     * Shows the spinner and sends a POST to the URL from AppPrefs; Volley hands the response to
     * loadThemes or the failure to onLoadError on the main thread. Each call creates a new request
     * queue.
     */
    public final void loadVideoFromServer() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest dataRequest =
                new StringRequest(
                        Request.Method.POST,
                        appPrefs.getUrl(),
                        (OnlineThemeActivity.this::loadThemes),
                        (OnlineThemeActivity.this::onLoadError)
                );
        Volley.newRequestQueue(this).add(dataRequest);
    }

    private void loadThemes(String response) {
        // Hidden before parsing; a parse failure shows the empty text as a load error does.
        progressBar.setVisibility(View.GONE);
        // Collects the same image URLs as plain strings for storage in SharedPref.
        ArrayList<String> listArray = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // theme_category_cnt sets how many themes exist; the images themselves are not listed
            // in the response but numbered from 1.
            int image_cnt = jsonObject.getInt("theme_category_cnt");
            for (int i = 0; i < image_cnt; i++) {
                Theme theme = new Theme();
                // The URL is img_baseurl + theme_category_url + (i + 1) + ".webp"; with a count of
                // 3, i runs 0 to 2, giving files 1.webp, 2.webp and 3.webp and names "1" to "3".
                // Thumbnail and full image use the same URL.
                theme.setThumbnail(
                        jsonObject.getString("img_baseurl") +
                                jsonObject.getString("theme_category_url") +
                                (i + 1) +
                                ".webp"
                );
                theme.setThemeImage(
                        jsonObject.getString("img_baseurl") +
                                jsonObject.getString("theme_category_url") +
                                (i + 1) +
                                ".webp"
                );
                theme.setName("" + (i + 1));
                theme.setContentType("theme");
                listArray.add(jsonObject.getString("img_baseurl") +
                        jsonObject.getString("theme_category_url") +
                        (i + 1) +
                        ".webp");
                themes.add(theme);
            }
            Gson gson = new Gson();
            // Stores the URL list as a JSON array string through SharedPref's theme image list.
            String json = gson.toJson(new ArrayList<>(listArray));
            sharedPref.setThemeImageList(json);
            // The grid is redrawn only once, after all entries are added.
            themeAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key or malformed JSON can leave some themes already appended but not
            // drawn; null is passed because onLoadError does not read its argument.
            onLoadError(null);
        }
    }

    /**
     * Replaces the grid with the empty-state text, for both network failures and parse failures.
     */
    private void onLoadError(VolleyError error) {
        try {
            emptyText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            themeRecyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void PersonaLized() {
        Intent intent = new Intent(this, HomeBannerActivity.class);
        startActivity(intent);
    }

    public final void LocationInfo() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    /**
     * Opens a share chooser with the app name as subject and the app's Play Store link as text.
     */
    public final void ShareApp() {
        String shareBody = null;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSubject = getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareBody = "https://play.google.com/store/apps/details?id=com.melbetra.callername";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }

    public final void RateApp() {
        // Opens the app's store page through the market: scheme; if no installed app handles it, a
        // toast is shown instead of a crash.
        Uri uri = Uri.parse("market://details?id=com.melbetra.callername");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inner class, so it can write the outer selectedHolder and start activities from the outer
     * activity.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        public Context context;
        public ArrayList<Theme> themes = new ArrayList<>();

        public ThemeAdapter(Context context, ArrayList<Theme> themes) {
            this.context = context;
            this.themes = themes;
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.online_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ThemeViewHolder holder, int position) {
            try {
                // Records this holder for onActivityResult.
                selectedHolder = holder;
                // Guards get(position) against an empty list.
                if (themes.size() != 0) {
                    Glide.with(context).load(themes.get(position).getThemeImage()).into(holder.thumbnail);
                }

                holder.watchContainer.setBackground(getResources().getDrawable(R.drawable.dwn_blue));

                // Both click targets hand the theme list and position to the image viewer
                holder.mainCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer reads the whole list and the start position from AppUtils
                        // statics, so both are set before it starts; clearing first keeps entries
                        // from earlier taps out.
                        AppUtils.themeList.clear();
                        AppUtils.themeList.addAll(themes);
                        // position is the value captured at bind time; because each position has
                        // its own view type, a holder is only reused for the same position.
                        AppUtils.selectedPosition = position;
                        Intent intent=new Intent(OnlineThemeActivity.this,NewImageShowActivity.class);
                        intent.putExtra("type",".webp");
                        startActivity(intent);
                    }
                });

                holder.watchContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.themeList.clear();
                        AppUtils.themeList.addAll(themes);
                        AppUtils.selectedPosition = position;
                        Intent intent=new Intent(OnlineThemeActivity.this,NewImageShowActivity.class);
                        intent.putExtra("type",".webp");
                        startActivity(intent);
                    }
                });


                // The counts are random on every bind, not from the data: views are 15 to 50
                // (nextInt(36) gives 0 to 35) plus K; downloads run from 2.30 to about 5.70 with
                // two decimals, e.g. 0.5 gives 0.5 × 3.4 + 2.3 = 4.00K.
                holder.viewCountText.setText((new Random().nextInt(36) + 15) + "K");
                float downloadCount = new Random().nextFloat() * 3.3999999f + 2.3f;
                holder.downloadCountText.setText(String.format("%.2f", downloadCount) + "K");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        @Override
        public long getItemId(int position) {
            // Position as ID, matching setHasStableIds(true) in init.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so RecyclerView keeps a separate holder pool
            // per position.
            return position;
        }

        public class ThemeViewHolder extends RecyclerView.ViewHolder {
            public CardView mainCard;
            public ImageView thumbnail;
            public ConstraintLayout watchContainer;
            public RelativeLayout doneLayout;
            public LinearLayout watchLayout;
            public TextView viewCountText;
            public TextView downloadCountText;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                this.mainCard = itemView.findViewById(R.id.mainCard);
                this.thumbnail = itemView.findViewById(R.id.imgThumb);
                CircularProgressIndicator downloadStatus = itemView.findViewById(R.id.circularProgress);
                ConstraintLayout downloadStatusContainer = itemView.findViewById(R.id.progressllayout);
                this.watchContainer = itemView.findViewById(R.id.cnsWatch);
                ImageView lock = itemView.findViewById(R.id.imgLock);
                TextView watchText = itemView.findViewById(R.id.txtWatch);
                this.doneLayout = itemView.findViewById(R.id.rlDone);
                this.watchLayout = itemView.findViewById(R.id.rlWatch);
                this.viewCountText = itemView.findViewById(R.id.txtView);
                this.downloadCountText = itemView.findViewById(R.id.txtDwn);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 320 is handled only on Android 10 and up, where RoleManager exists, and
        // only if the app now holds the dialer role.
        if (requestCode == 320 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
            if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                // Clears the random-video flag, stores callerScreen, then switches selectedHolder
                // to its done layout; selectedHolder must already have been set by a bind.
                if (sharedPref.getRandomVideo()) {
                    sharedPref.setRandomVideo(false);
                }
                sharedPref.setCallerScreen(callerScreen);
                selectedHolder.doneLayout.setVisibility(View.VISIBLE);
                selectedHolder.watchLayout.setVisibility(View.GONE);
                themeAdapter.notifyDataSetChanged();
                Toast.makeText(OnlineThemeActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        }
        // Request code 197 applies the same updates with no role check.
        if (requestCode == 197) {
            if (sharedPref.getRandomVideo()) {
                sharedPref.setRandomVideo(false);
            }
            if (sharedPref.getRandomVideo()) {
                sharedPref.setRandomVideo(false);
            }
            sharedPref.setCallerScreen(callerScreen);
            selectedHolder.doneLayout.setVisibility(View.VISIBLE);
            selectedHolder.watchLayout.setVisibility(View.GONE);
            themeAdapter.notifyDataSetChanged();
            Toast.makeText(OnlineThemeActivity.this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // CloseActivityWithAds decides how the screen closes; if it throws, the activity just
            // finishes.
            AllAdsKeyPlace.CloseActivityWithAds(this,"True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds tiles when returning, e.g. from the image viewer, but only once themes have
        // loaded.
        if (themes != null && themes.size() != 0 && themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }

    }
    public class OnlineDrawerItemListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Forwards drawer taps to selectItem by list position.
            selectItem(position);
        }
    }

    /**
     * Positions match the drawerItem indexes in setDrawer: 1 personalize, 2 location, 3 number
     * locator, 4 share, 5 rate, 6 more apps, 7 privacy policy. Position 0, the Caller Info
     * heading, goes to default and returns without closing the drawer.
     */
    public final void selectItem(int position) {
        Intent intent = null;

        switch (position) {
            case 1:
                PersonaLized();
                break;

            case 2:
                LocationInfo();
                break;

            case 3:
                // With NEW_TASK and CLEAR_TOP, if the number locator is already in the task, the
                // activities above it are closed.
                startActivity(new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

            case 4:
                ShareApp();
                break;

            case 5:
                RateApp();
                break;

            case 6:
                intent = new Intent(OnlineThemeActivity.this, ActivityMore.class);
                startActivity(intent);
                break;

            case 7:
                AppUtils.openPrivacyPolicy(this);
                break;

            default:
                return;
        }


        // Reached only for positions 1 to 7; closes the drawer with animation.
        drawerLayout.closeDrawer(Gravity.START, true);
    }

    public final void setDrawer() {
        getTitle();
        getResources().getStringArray(R.array.navigation_drawer_items_array);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // Eight entries; index 0 has icon 0 and serves as the heading, and each other index
        // matches a case in selectItem.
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
        drawerList.setOnItemClickListener(new OnlineThemeActivity.OnlineDrawerItemListener());
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toolbar button opens the left drawer or closes it if it is open.
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START))
                    drawerLayout.closeDrawer(Gravity.START);
                else drawerLayout.openDrawer(Gravity.START);
            }
        });
    }


}
