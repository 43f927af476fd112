/*
 * Screen with a back button and a grid that lists the shared AppUtils.allApps through
 * HotlinkAdapter. It reads that list as it stands when the screen is created.
 */
package com.melbetra.callername.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbetra.callername.R;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.utills.HotlinkAdapter;

/**
 * More apps: the promoted apps of the server config in a three-column grid, as the skip and exit
 * screens show them.
 */
public class ActivityMore extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Back only finishes this screen, returning to whichever screen opened it.
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        RecyclerView moreAppsList = findViewById(R.id.moreAppsList);
        // Three columns: for example, ten apps fill three full rows and a fourth row holding one
        // item.
        moreAppsList.setLayoutManager(new GridLayoutManager(this, 3));
        moreAppsList.setAdapter(new HotlinkAdapter(this, AppUtils.allApps, false));
    }
}
