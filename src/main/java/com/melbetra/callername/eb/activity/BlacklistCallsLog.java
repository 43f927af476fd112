/*
 * Shows the log of blocked calls read from BlacklistDatabase, or an empty-state message when there
 * are none. onCreate opens the database, wires the back and extra-apps buttons, and calls
 * readCallsLog once. The database is closed and the shared static selection list is cleared in
 * onDestroy. The adapter keeps the cursor it is given, so the cursor is closed here only when it
 * holds no rows.
 */
package com.melbetra.callername.eb.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import java.util.ArrayList;
import java.util.List;

import com.melbetra.callername.activity.BaseActivity;
import com.melbetra.callername.eb.BlacklistDatabase;
import com.melbetra.callername.eb.CallsLogAdapter;

public class BlacklistCallsLog extends BaseActivity {
    public Context context;
    public FloatingActionButton fab;
    public CallsLogAdapter mAdapter;
    public BlacklistDatabase mBlacklistDb;
    public ListView mListView;
    public TextView textViewEmpty;
    /**
     * Static, so it outlives any one instance; onDestroy empties it so a later visit starts with
     * nothing selected.
     */
    public static List<String> callsLogSelection = new ArrayList<>();
    public ImageView imgBack;

    /**
     * Queries the log and switches between the list and the empty text. A non-empty cursor is
     * handed to a new CallsLogAdapter and stays open for it to read rows. An empty one is closed
     * at once, since nothing will use it.
     */
    public final void readCallsLog() {
        Cursor loadCallsLog = this.mBlacklistDb.getCallsLog();
        if (loadCallsLog.getCount() > 0) {
            mListView.setVisibility(View.VISIBLE);
            textViewEmpty.setVisibility(View.GONE);
            CallsLogAdapter adapter = new CallsLogAdapter(this.context, loadCallsLog);
            this.mAdapter = adapter;
            this.mListView.setAdapter(adapter);
            return;
        }
        loadCallsLog.close();
        mListView.setVisibility(View.GONE);
        textViewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blacklist_calls_log);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeBanner(this, (FrameLayout) findViewById(R.id.adsContainer));

        this.context = this;
        BlacklistDatabase blacklistDb = new BlacklistDatabase(this);
        this.mBlacklistDb = blacklistDb;
        // Opened once here rather than in onResume; it stays open until onDestroy, and
        // readCallsLog needs it open.
        blacklistDb.open();
        this.mListView = (ListView) findViewById(R.id.callsLogListView);
        this.textViewEmpty = (TextView) findViewById(R.id.callsLogEmptyText);
        TextView selectedText = (TextView) findViewById(R.id.callsLogSelectedText);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        this.fab = (FloatingActionButton) findViewById(R.id.callsFab);


        imgBack.setOnClickListener(view -> {
            onBackPressed();
        });
        AppPrefrence appPrefrence = new AppPrefrence(this);
        // The extra-apps button is shown only when the stored flag equals "on", ignoring case.
        // Otherwise it is made invisible, which keeps its space in the layout.
        if (appPrefrence.getGiftbox_Show().equalsIgnoreCase("on")) {
            findViewById(R.id.moread).setVisibility(View.VISIBLE);
            findViewById(R.id.moread).setOnClickListener(view -> {
                startActivity(new Intent(this, ActivityMore.class));
            });
        } else {
            findViewById(R.id.moread).setVisibility(View.INVISIBLE);
        }


        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        FloatingActionButton floatingActionButton = this.fab;
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Runs last, after mListView and textViewEmpty are assigned, because it toggles both.
        readCallsLog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mBlacklistDb.close();
        callsLogSelection.clear();
    }
}
