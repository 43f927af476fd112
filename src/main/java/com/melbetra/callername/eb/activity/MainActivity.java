/*
 * Main blocked-numbers screen: lists entries from BlacklistDatabase and offers three ways to add
 * one from a floating menu, namely the blocked-calls log, the manual add screen and the contacts
 * picker. readBlacklist loads a cursor into the cursor field and builds a new adapter; each
 * database change made here ends with a call back to it. Long-pressing a row enters multi-select
 * action mode, whose listener collects row positions in the static mBlacklistSelection, removes
 * the matching rows on delete, and restores the scroll position afterwards. Results from the add
 * screen and the contact picker arrive in onActivityResult, which reloads the list when something
 * was added.
 */
package com.melbetra.callername.eb.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.melbetra.callername.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.melbetra.callername.activity.BaseActivity;
import com.melbetra.callername.eb.BlacklistDatabase;
import com.melbetra.callername.eb.BlacklistNumbersAdapter;
import com.melbetra.callername.eb.CallBlockReceiver;
import androidx.core.content.ContextCompat;

public class MainActivity extends BaseActivity {
    public Context context;
    /**
     * The cursor behind the current adapter; action mode reads row ids from it by list position,
     * so it must match what the list shows.
     */
    public Cursor cursor;
    public FloatingActionButton fab;
    public FloatingActionButton fab1;
    public FloatingActionButton fab2;
    public FloatingActionButton fab3;
    public View fabBGLayout;
    public LinearLayout fabLayout1;
    public LinearLayout fabLayout2;
    public LinearLayout fabLayout3;
    public BlacklistDatabase mBlacklistDb;
    public BlacklistNumbersAdapter mBlacklistNumbersAdapter;
    public ListView mListView;
    public TextView textViewEmpty;
    /**
     * Selected list positions stored as decimal strings, for example "3" for the fourth row;
     * static, and cleared whenever action mode ends.
     */
    public static List<String> mBlacklistSelection = new ArrayList<>();
    /**
     * Static scroll state saved before a delete and reapplied when action mode ends; onCreate
     * resets both to 0.
     */
    public static int scrollPosition;
    public static int scrollOffset;
    /**
     * True while the three FAB rows are expanded; the back press and the main FAB check it to
     * decide whether to close the menu.
     */
    public boolean isFABOpen = false;
    public AbsListView.MultiChoiceModeListener modeListener = new AbsListView.MultiChoiceModeListener() {
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            if (menuItem.getItemId() != R.id.action_mode_delete) {
                return false;
            }
            // Saved before deleting because refresh installs a new adapter, which resets the list
            // to the top; onDestroyActionMode puts the position back.
            MainActivity.this.saveScrollPosition();
            Iterator<String> it = MainActivity.mBlacklistSelection.iterator();
            boolean removed = false;
            while (it.hasNext()) {
                // Each stored position is parsed back to an int and used to move the cursor to
                // that row, whose _id and PhoneNumber columns identify the entry to remove.
                MainActivity.this.cursor.moveToPosition(Integer.parseInt(it.next()));
                BlacklistDatabase blacklistDb = MainActivity.this.mBlacklistDb;
                long id = MainActivity.this.cursor.getInt(MainActivity.this.cursor.getColumnIndexOrThrow("_id"));
                removed = blacklistDb.removeNumber(id, MainActivity.this.cursor.getString(MainActivity.this.cursor.getColumnIndexOrThrow("PhoneNumber")));
            }
            MainActivity.this.cursor.close();
            // removed holds the value from the last removeNumber call in the loop, so the toast
            // reflects that call; with nothing selected it stays false.
            if (removed) {
                Toast.makeText(MainActivity.this.context, MainActivity.this.getString(R.string.unblocked), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(MainActivity.this.context, MainActivity.this.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
            // Reload before finish, because finishing triggers onDestroyActionMode, which restores
            // the saved scroll onto the new list.
            MainActivity.refresh(MainActivity.this);
            actionMode.finish();
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // Entering selection mode takes the toolbar and main FAB out of view;
            // onDestroyActionMode reverses each step.
            actionMode.getMenuInflater().inflate(R.menu.action_mode_blacklist, menu);
            MainActivity.this.getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this.context, R.color.colorPrimaryDark));
            MainActivity.this.fab.hide();
            MainActivity.this.toolbar.setVisibility(View.GONE);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Clearing here covers every way the mode ends, not only a delete.
            MainActivity.mBlacklistSelection.clear();
            MainActivity.this.restoreScrollPosition();
            MainActivity.this.getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this.context, R.color.colorPrimaryDark));
            MainActivity.this.fab.show();
            MainActivity.this.toolbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
            // Toggles the position rather than reading checked, relying on one callback per
            // change. For example, checking row 2 adds "2" and unchecking it removes "2". The
            // title then shows the count followed by the selected string.
            if (MainActivity.mBlacklistSelection.contains(String.valueOf(position))) {
                MainActivity.mBlacklistSelection.remove(String.valueOf(position));
            } else {
                MainActivity.mBlacklistSelection.add(String.valueOf(position));
            }
            MainActivity.this.mBlacklistNumbersAdapter.notifyDataSetChanged();
            actionMode.setTitle(MainActivity.mBlacklistSelection.size() + " " + MainActivity.this.getString(R.string.selected));
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }
    };
    public RelativeLayout toolbar;

    public static void refresh(MainActivity mainActivity) {
        mainActivity.readBlacklist();
    }

    private void onCallsLogFabClick(View view) {
        showCallsLog();
    }

    private void onAddFabClick(View view) {
        startBlacklistAdd();
    }

    private void onAddLayoutClick(View view) {
        startBlacklistAdd();
    }

    private void onContactsLayoutClick(View view) {
        pickContact();
    }

    private void onContactsFabClick(View view) {
        pickContact();
    }

    private void onBackgroundClick(View view) {
        hideFABMenu();
    }

    private void onCallsLogLayoutClick(View view) {
        showCallsLog();
    }

    public static void openFabMenu(MainActivity mainActivity) {
        mainActivity.showFABMenu();
    }

    public static void closeFabMenu(MainActivity mainActivity) {
        mainActivity.hideFABMenu();
    }

    /**
     * Fades from transparent to opaque over 500 ms after a 500 ms delay, so the main FAB is fully
     * shown about 1 s after it starts; fillAfter keeps it opaque.
     */
    public static Animation createFadeInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(500);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * Rotates the main FAB by 45 degrees and slides the three rows up by the standard_75,
     * standard_150 and standard_225 dimensions so they stack above it; hideFABMenu rotates back by
     * -45 and returns them to 0.
     */
    public final void showFABMenu() {
        this.isFABOpen = true;
        this.fabBGLayout.setVisibility(View.VISIBLE);
        this.fab.animate().rotationBy(45.0f);
        this.fabLayout1.animate().translationY(-getResources().getDimension(R.dimen.standard_75));
        this.fabLayout1.setVisibility(View.VISIBLE);
        this.fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_150));
        this.fabLayout2.setVisibility(View.VISIBLE);
        this.fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_225));
        this.fabLayout3.setVisibility(View.VISIBLE);
    }

    public final void hideFABMenu() {
        this.isFABOpen = false;
        this.fabBGLayout.setVisibility(View.GONE);
        this.fab.animate().rotationBy(-45.0f);
        this.fabLayout2.animate().translationY(0.0f);
        this.fabLayout1.animate().translationY(0.0f);
        // The rows are hidden only after the slide-down ends, and only if the menu was not
        // reopened meanwhile. The listener stays attached to fabLayout3's animator, so it also
        // fires after a later open animation, where the isFABOpen check makes it do nothing.
        this.fabLayout3.animate().translationY(0.0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (MainActivity.this.isFABOpen) {
                    return;
                }
                MainActivity.this.fabLayout2.setVisibility(View.GONE);
                MainActivity.this.fabLayout3.setVisibility(View.GONE);
                MainActivity.this.fabLayout1.setVisibility(View.GONE);
            }
        });
    }

    public final void startCallsLogActivity() {
        startActivityForResult(new Intent(this, BlacklistCallsLog.class), 1);
    }

    public final void startContactPicker() {
        startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 1);
    }

    /**
     * Request code 1 is handled as a contact pick. Any other code only reloads the list on
     * RESULT_OK, which the add screen sends after a new insert.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 1) {
            if (resultCode == RESULT_OK) {
                readBlacklist();
                return;
            }
            return;
        }
        long result = 0;
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picked contact must report has_phone_number equal to "1"; its first phone row then
        // supplies the number and the display name.
        Cursor contactCursor = managedQuery(intent.getData(), null, null, null, null);
        if (!contactCursor.moveToFirst()) {
            return;
        }
        String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow("_id"));
        String hasPhoneNumber = contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"));
        if (!hasPhoneNumber.equalsIgnoreCase("1")) {
            return;
        }
        Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
        phoneCursor.moveToFirst();
        // Normalised as on the add screen, with every "+91" and every space removed.
        String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1")).replace("+91", "").replace(" ", "").trim();
        String name = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
        phoneCursor.close();
        long insertedId = this.mBlacklistDb.addNumber(number.trim(), name.trim());
        // A non-positive id is treated as already blocked and leaves the list unchanged.
        if (insertedId <= 0) {
            Toast.makeText(this, name.trim() + " " + getString(R.string.is_already_blocked), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, name.trim() + " " + getString(R.string.blocked), Toast.LENGTH_LONG).show();
        result = insertedId;

        if (result > 0) {
            readBlacklist();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open FAB menu. Otherwise the screen closes through the ad
        // helper, and if that throws, the activity simply finishes.
        try {

            if (this.isFABOpen) {
                hideFABMenu();
            } else {
                AllAdsKeyPlace.CloseActivityWithAds(this, "True");
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        FrameLayout bannerAdsContainer = (FrameLayout) findViewById(R.id.nativeBanner);
        AllCommonAds.NativeBanner(this, bannerAdsContainer);
        this.context = this;
        this.getApplicationContext();


        this.fabLayout1 = (LinearLayout) findViewById(R.id.fabLayout1);
        this.fabLayout2 = (LinearLayout) findViewById(R.id.fabLayout2);
        this.fabLayout3 = (LinearLayout) findViewById(R.id.fabLayout3);
        LinearLayout fabLayout4 = (LinearLayout) findViewById(R.id.fabLayout4);
        this.fab = (FloatingActionButton) findViewById(R.id.fab);
        this.fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        this.fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        this.fab3 = (FloatingActionButton) findViewById(R.id.fab3);
        FloatingActionButton fab4 = (FloatingActionButton) findViewById(R.id.fab4);
        this.fabBGLayout = findViewById(R.id.fabBGLayout);
        this.toolbar = (RelativeLayout) findViewById(R.id.rlTool);
        this.fab.startAnimation(createFadeInAnimation());
        this.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFABOpen) {
                    openFabMenu(MainActivity.this);
                } else {
                    closeFabMenu(MainActivity.this);
                }
            }
        });
        // Each menu row and its small FAB share a handler: row and fab 1 open the calls log, 2 the
        // add screen, 3 the contact picker, and tapping the background closes the menu.
        this.fabBGLayout.setOnClickListener(view -> onBackgroundClick(view));
        this.fabLayout1.setOnClickListener(view -> onCallsLogLayoutClick(view));
        this.fab1.setOnClickListener(view -> onCallsLogFabClick(view));
        this.fabLayout2.setOnClickListener(view -> onAddLayoutClick(view));
        this.fab2.setOnClickListener(view -> onAddFabClick(view));
        this.fabLayout3.setOnClickListener(view -> onContactsLayoutClick(view));
        this.fab3.setOnClickListener(view -> onContactsFabClick(view));
        this.mBlacklistDb = new BlacklistDatabase(this);
        this.mBlacklistDb.open();
        this.mListView = (ListView) findViewById(R.id.blacklistListView);
        this.textViewEmpty = (TextView) findViewById(R.id.blacklistEmptyText);
        // A long press starts action mode driven by
        // modeListener.
        this.mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        this.mListView.setMultiChoiceModeListener(this.modeListener);
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(MainActivity.this.context, R.string.to_unblock_press_long, Toast.LENGTH_LONG).show();
            }
        });
        // Reset so a new instance does not inherit scroll state left in the static fields by an
        // earlier one.
        scrollPosition = 0;
        scrollOffset = 0;
        readBlacklist();
        CallBlockReceiver.askPermissions(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_sec, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cursor.close();
        this.mBlacklistDb.close();
    }

    public final void showCallsLog() {
        startCallsLogActivity();
        hideFABMenu();
    }

    /**
     * On API 23 and above the picker opens only when READ_CONTACTS is already granted; otherwise
     * the permission is requested instead. The menu closes in every case.
     */
    public final void pickContact() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 2);
            } else {
                startContactPicker();
            }
        }
        hideFABMenu();
    }

    public final void startBlacklistAdd() {
        // Request code 2 lands in the non-contact branch of onActivityResult, which reloads on
        // RESULT_OK.
        startActivityForResult(new Intent(this, BlacklistAdd.class), 2);
        hideFABMenu();
    }

    /**
     * On an empty result the list is hidden but the cursor is still stored, so the next call or
     * onDestroy closes it.
     */
    public final void readBlacklist() {
        Cursor blacklistCursor = this.mBlacklistDb.getBlacklist();
        // `cursor` is replaced on every call. Action mode maps selected positions onto this
        // cursor.
        // The cursor it replaces is closed first.
        if (this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = blacklistCursor;
        if (blacklistCursor.getCount() > 0) {
            this.mListView.setVisibility(View.VISIBLE);
            this.textViewEmpty.setVisibility(View.GONE);
            BlacklistNumbersAdapter adapter = new BlacklistNumbersAdapter(this.context, this.cursor);
            this.mBlacklistNumbersAdapter = adapter;
            this.mListView.setAdapter(adapter);
            return;
        }
        this.mListView.setVisibility(View.GONE);
        this.textViewEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Records the first visible row and how far its top sits from the list's top padding. For
     * example, row 5 scrolled 20 px above the edge with no padding gives offset -20. With no
     * children the offset is 0.
     */
    public void saveScrollPosition() {
        int firstVisiblePosition = this.mListView.getFirstVisiblePosition();
        scrollPosition = firstVisiblePosition;
        View childAt = this.mListView.getChildAt(0);
        scrollOffset = childAt != null ? childAt.getTop() - this.mListView.getPaddingTop() : 0;
    }

    /**
     * Scrolls so the saved row sits at the saved offset from the top of the list.
     */
    public void restoreScrollPosition() {
        this.mListView.setSelectionFromTop(scrollPosition, scrollOffset);
    }
}
