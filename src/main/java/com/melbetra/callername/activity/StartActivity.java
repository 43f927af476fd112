/*
 * Main hub screen with a banner ad, a side drawer and buttons for all options, share, rate and the
 * privacy policy. The my_boolean_key extra decides whether an interstitial shows on creation. Back
 * either opens ExitActivity or shows an exit dialog, depending on the app-list size and flags read
 * through AppPrefrence. Confirming that dialog either opens a thank-you screen or ends the app's
 * activity stack with finishAffinity.
 */
package com.melbetra.callername.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.CallerScreen.HomeBannerActivity;
import com.melbetra.callername.R;
import com.melbetra.callername.livelocation.DashboardActivity;

import com.melbetra.callername.databinding.ActivityStartBinding;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.DrawerItem;
import com.melbetra.callername.utills.DrawerItemAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {
    public ActivityStartBinding drawerBinding;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Source of the country values and on/off flags that the exit paths check.
     */
    public AppPrefrence appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding gives typed access to the drawer, its list, the title and the buttons of
        // activity_start.
        drawerBinding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        appPrefs = new AppPrefrence(StartActivity.this);
        AllAdsKeyPlace.LoadInterstitialAds(this);

        // Shown only when the caller passed my_boolean_key true, as SkipActivity's skip button
        // does.
        if(getIntent().getBooleanExtra("my_boolean_key",false)){
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        }

        AllCommonAds.BannerAds(this, (ViewGroup) findViewById(R.id.fmBanner));

        // Runs after binding because setDrawer reads its views from drawerBinding.
        setDrawer();

        drawerBinding.btnAllOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, ActivityAllOption.class));
            }
        });
        drawerBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.shareApp(StartActivity.this);
            }
        });
        drawerBinding.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateApp(StartActivity.this);
            }
        });
        drawerBinding.btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openPrivacyPolicy(StartActivity.this);
            }
        });
    }

    public void showExitDialog() {
        // Full-screen and non-cancelable, so it closes only through its buttons; the transparent
        // background is applied after show.
        Dialog dialog = new Dialog(StartActivity.this, R.style.fulldialog);
        dialog.setContentView(R.layout.skip_dialog);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Fills the dialog's nativeAdContainer with a native ad, passing imgFree along.
        AllCommonAds.NativeAd(this, ((FrameLayout) dialog.findViewById(R.id.nativeAdContainer)), ((ImageView) dialog.findViewById(R.id.imgFree)));

        LinearLayout btnReportNo = dialog.findViewById(R.id.txt_no);
        LinearLayout btnReportYes = dialog.findViewById(R.id.txt_yes);
        LinearLayout btnRate = dialog.findViewById(R.id.txt_rate);
        btnReportYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Yes opens ActivityThankYou and finishes only when the user country is in the
                // block value and Thanku_Show is "on" in any letter case; otherwise finishAffinity
                // ends this activity and those below it in the task.
                if(appPrefs.getBlockCountry().contains(appPrefs.getUSerCountry()) &&
                        appPrefs.getThanku_Show().equalsIgnoreCase("on")){
                    startActivity(new Intent(StartActivity.this, ActivityThankYou.class));
                    finish();
                }else{
                    finishAffinity();
                }

            }
        });

        btnReportNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The rate option is hidden but still takes up its space.
        btnRate.setVisibility(View.INVISIBLE);
    }

    public class StartDrawerItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Same mapping as the drawer array: positions 1 to 7 open personalize, location, number
     * locator, share, rate, more apps and privacy policy; position 0, the heading, returns without
     * closing the drawer.
     */
    public final void selectItem(int position) {
        Intent intent = null;

        switch (position) {
            case 1:
                intent = new Intent(this, HomeBannerActivity.class);
                startActivity(intent);
                break;

            case 2:
                intent = new Intent(this, DashboardActivity.class);
                startActivity(intent);
                break;

            case 3:
                // With NEW_TASK and CLEAR_TOP, an existing number locator in the task has the
                // activities above it closed.
                startActivity(new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

            case 4:
                AppUtils.shareApp(this);
                break;

            case 5:
                AppUtils.rateApp(this);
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
        drawerBinding.drawerLayout.closeDrawer(Gravity.START, true);
    }

    public final void setDrawer() {
        drawerBinding.txtTitle.setText("");
        // The gift box entry is shown and opens ActivityMore only when Giftbox_Show is "on" in any
        // letter case; otherwise it is invisible but keeps its space.
        if (new AppPrefrence(StartActivity.this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }

        // Index 0 with icon 0 is the heading; the other indexes match the cases in selectItem.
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
        drawerBinding.leftDrawer.setAdapter(adapter);
        drawerBinding.leftDrawer.setOnItemClickListener(new StartActivity.StartDrawerItemListener());
        // On the first call drawerToggle has not been created yet; setupDrawerToggle at the end
        // creates it and registers it as the listener.
        drawerBinding.drawerLayout.setDrawerListener(drawerToggle);

        // This image button opens and closes the drawer, because the toggle's own indicator is
        // disabled.
        drawerBinding.imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerBinding.drawerLayout.isDrawerOpen(Gravity.START))
                    drawerBinding.drawerLayout.closeDrawer(Gravity.START);
                else drawerBinding.drawerLayout.openDrawer(Gravity.START);
            }
        });

        setupDrawerToggle();

    }

    public void setupDrawerToggle() {
        // app_name1 is used as both the open and the close description; with the indicator
        // disabled, the toggle only follows drawer events.
        drawerToggle = new ActionBarDrawerToggle(this, drawerBinding.drawerLayout, R.string.app_name1, R.string.app_name1);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerBinding.drawerLayout.setDrawerListener(drawerToggle);
    }


    @Override
    public void onBackPressed() {
        // ExitActivity only with a non-empty app list, the user country in the block value and
        // Exit_Show "on"; this activity is not finished on that path.
        if (AppUtils.allApps.size() != 0 && appPrefs.getBlockCountry().contains(appPrefs.getUSerCountry())
                && appPrefs.getExit_Show().equalsIgnoreCase("on")) {
            startActivity(new Intent(StartActivity.this, ExitActivity.class));
        } else {
            // Every other case, an empty allApps list included, shows the exit dialog.
            showExitDialog();
        }
    }


}
