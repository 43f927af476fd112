/*
 * Hosts a two-page dialer, Contacts and Keypad, in a ViewPager tied to a TabLayout whose tabs use
 * custom views that are styled by hand. onCreate builds the tabs, picks the start page from the
 * launching intent, keeps any phone number that intent carries in the static finalValue, and then
 * calls checkPermission. That method builds the pager at once when all ten permissions are held;
 * otherwise it asks for them, and onRequestPermissionsResult builds the same pager when the answer
 * grants contacts and calls. The tabs, their custom views and defaultPos must all be set before
 * either path runs, because both read the tab count and select the tab at defaultPos.
 */
package com.melbetra.callername.CallerScreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import com.melbetra.callername.activity.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Dialer with Contacts at position 0 and Keypad at position 1. The pager gets an adapter once
 * all ten runtime permissions are held, or a request for them grants contacts and calls.
 */
public class NewPhotoPhoneDilerActivity extends BaseActivity {
    /**
     * Links the permission request to its answer; onRequestPermissionsResult ignores any other
     * code.
     */
    private static final int MY_PERMISSIONS_REQUEST_CODE = 123;
    /**
     * Holds the incoming number with the tel: scheme and +91 removed. It is static, so it outlives
     * this instance. It is set only on a view, contact or dial launch; other launches leave any
     * earlier value in place.
     */
    public static String finalValue;
    /**
     * Start page, 0 for Contacts and 1 for Keypad, set in onCreate before checkPermission reads
     * it.
     */
    public int defaultPos;
    public ImageView imgBack;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Both hold this activity. mActivity must be set before checkPermission runs, because every
     * permission call passes it.
     */
    private Activity mActivity;
    private Context mContext;

    /**
     * Each check returns 0 when granted and -1 when denied, so the sum runs from 0 down to -10;
     * for example, three denials give -3. Only a sum of 0 falls through to the pager set-up at the
     * end of the method.
     */
    public void checkPermission() {
        // A non-zero sum means at least one permission is not granted
        if ((ContextCompat.checkSelfPermission(this.mActivity, "android.permission.CAMERA") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.READ_CONTACTS") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.WRITE_CONTACTS") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.READ_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.CALL_PHONE") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.READ_PHONE_STATE") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.MODIFY_AUDIO_SETTINGS") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.ACCESS_FINE_LOCATION") + ContextCompat.checkSelfPermission(this.mActivity, "android.permission.ACCESS_COARSE_LOCATION")) != 0) {
            // This is true for a permission the user denied before without blocking further
            // prompts. If any of the ten qualifies, an explanation dialog comes before the
            // request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.READ_CONTACTS") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.WRITE_CONTACTS") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.CALL_PHONE") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.READ_PHONE_STATE") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.MODIFY_AUDIO_SETTINGS") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
                builder.setMessage("Camera, Read Contacts and Write External Storage permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same ten permissions under the same code, so the answer lands in
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(NewPhotoPhoneDilerActivity.this.mActivity, new String[]{"android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, MY_PERMISSIONS_REQUEST_CODE);
                    }
                });
                // Cancel has no listener, so the dialog just closes, no request is made and the
                // pager stays without an adapter.
                builder.setNeutralButton("Cancel", null);
                builder.create().show();
                // Returning here leaves the pager to be built later, by
                // onRequestPermissionsResult.
                return;
            }
            // With no explanation to show, the request goes out at once, and its answer also
            // arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this.mActivity, new String[]
                    {"android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, MY_PERMISSIONS_REQUEST_CODE);
            return;
        }
        // The page count comes from the tab count, which is 2 after onCreate, so MyAdapter is
        // asked only for positions 0 and 1.
        FragmentPagerAdapter adapter = new MyAdapter(this, getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(this.defaultPos);
        this.viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Swipes move the tab selection, and the tab listener below moves the pager on taps, so
        // the two stay in step either way.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab; when the selection came from a swipe, the
                // pager is already on that page.
                NewPhotoPhoneDilerActivity.this.viewPager.setCurrentItem(tab.getPosition());
                // The selected tab gets white text and its select icon, and the other tab gets
                // black text and its unselected icon. Both labels are set again each time.
                if (tab.getPosition() == 0) {
                    ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setText("Contacts");
                    ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setText("Keypad");
                    ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.white));
                    ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.black));
                    ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.contacts_select);
                    ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.keypad_unslect);
                    return;
                }
                ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setText("Contacts");
                ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setText("Keypad");
                ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.black));
                ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.white));
                ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.contacts_unslect);
                ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.keypad_select);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The pager moved to defaultPos before these listeners existed: select its tab so the tab styles match.
        this.tabLayout.getTabAt(this.defaultPos).select();
    }

    @Override
    public void onBackPressed() {
        // If the ad helper throws, the screen finishes anyway and the trace is printed.
        try {
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone_diler);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        this.mActivity = this;
        this.mContext = this;
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.viewPager);
        this.imgBack = findViewById(R.id.imgBack);
        // The back icon closes the screen directly, without the ad step that onBackPressed takes.
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPhotoPhoneDilerActivity.this.finish();
            }
        });
        // Both tabs must exist here, because checkPermission reads the tab count and calls
        // getTabAt(defaultPos). The first tab added becomes selected automatically.
        this.tabLayout.addTab(this.tabLayout.newTab());
        this.tabLayout.addTab(this.tabLayout.newTab());
        // Each tab needs its own inflated copy of the layout, since a view can have only one
        // parent.
        View one = LayoutInflater.from(this).inflate(R.layout.custom_dial_tab, null);
        View two = LayoutInflater.from(this).inflate(R.layout.custom_dial_tab, null);
        this.tabLayout.getTabAt(0).setCustomView(one);
        this.tabLayout.getTabAt(1).setCustomView(two);
        // The gift box button shows only when the stored flag reads on in any letter case;
        // otherwise it is INVISIBLE, keeping its space, and has no listener.
        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewPhotoPhoneDilerActivity.this.startActivity(new Intent(NewPhotoPhoneDilerActivity.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }
        ((TextView) this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setText("Contacts");
        ((TextView) this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setText("Keypad");
        ((TextView) this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setTextColor(getResources().getColor(R.color.black));
        ((ImageView) this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.contacts_select);
        ((ImageView) this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.keypad_unslect);
        // A launch with no action or no data throws a NullPointerException inside this block, and
        // the catch turns that into a start on Contacts.
        try {
            if (getIntent().getAction().equals("android.intent.action.VIEW") || getIntent().getAction().equals("com.android.phone.action.CONTACT") || getIntent().getAction().equals("android.intent.action.DIAL")) {
                // Strip the tel: scheme and the +91 country prefix from the incoming number
                String mno = Uri.decode(getIntent().getData().toString());
                // Example: tel:%2B919876543210 decodes to tel:+919876543210, dropping tel: gives
                // +919876543210, and dropping +91 gives 9876543210. replace removes every +91 in
                // the string, not only a leading one.
                if (mno.contains("tel:")) {
                    finalValue = mno.replace("tel:", "");
                    if (mno.contains("+91")) finalValue = finalValue.replace("+91", "");
                } else {
                    finalValue = mno;
                    if (mno.contains("+91")) finalValue = finalValue.replace("+91", "");
                }
                // A launch that carries a number opens on Keypad.
                this.defaultPos = 1;
                // Permissions are requested at runtime only from API 23 (M). Below that, they are
                // granted at install, so checkPermission builds the pager at once.
                checkPermission();
                return;
            }
            // Any other action opens on Contacts.
            this.defaultPos = 0;
            checkPermission();
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to Contacts and still runs the permission step, so the pager is built
            // even when reading the intent failed.
            this.defaultPos = 0;
            checkPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CODE) {
            // Granted is 0 and denied is -1. The pages need READ_CONTACTS (1) and CALL_PHONE (5);
            // a denial of another, such as storage that recent versions always deny, still builds them.
            if (grantResults.length > 0 && grantResults[1] + grantResults[5] == 0) {
                // Same pager set-up as at the end of checkPermission, done here because that
                // method returned before reaching it.
                FragmentPagerAdapter adapter = new MyAdapter(this, getSupportFragmentManager(), this.tabLayout.getTabCount());
                this.viewPager.setAdapter(adapter);
                this.viewPager.setCurrentItem(this.defaultPos);
                this.viewPager.setPageTransformer(true, new DepthPageTransformer());
                this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
                this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        NewPhotoPhoneDilerActivity.this.viewPager.setCurrentItem(tab.getPosition());
                        if (tab.getPosition() == 0) {
                            ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setText("Contacts");
                            ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setText("Keypad");
                            ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.white));
                            ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.black));
                            ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.contacts_select);
                            ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.keypad_unslect);
                            return;
                        }
                        ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setText("Contacts");
                        ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setText("Keypad");
                        ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.black));
                        ((TextView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTxt)).setTextColor(NewPhotoPhoneDilerActivity.this.getResources().getColor(R.color.white));
                        ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.contacts_unslect);
                        ((ImageView) NewPhotoPhoneDilerActivity.this.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabMain)).setImageResource(R.drawable.keypad_select);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                // With defaultPos 1 this fires onTabSelected and restyles both tabs. With 0, tab 0
                // is already selected from onCreate, so only onTabReselected fires and the
                // Contacts styling set in onCreate stays.
                this.tabLayout.getTabAt(this.defaultPos).select();
            }
        }
    }

    /**
     * Supplies the two pages. FragmentPagerAdapter calls getItem only when its FragmentManager
     * holds no fragment for that position yet.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        private Context myContext;
        public int totalTabs;

        /**
         * totalTabs fixes the page count that getCount reports.
         */
        public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
            super(fm);
            this.myContext = context;
            this.totalTabs = totalTabs;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ContactsFragment();
            }
            // Positions other than 0 and 1 get null, but with totalTabs at 2 they are never asked
            // for.
            if (position != 1) {
                return null;
            }
            return new KeypadFragment();
        }

        @Override
        public int getCount() {
            // Equals the tab count passed in, 2 here, so each page has exactly one tab.
            return this.totalTabs;
        }
    }
}
