/*
 * Drives the call blocker end to end under Robolectric: screens are built and tapped, the intents
 * they start and the results they expect are passed along by hand, and incoming calls are
 * simulated by sending phone-state broadcasts. A TelecomManager shadow counts end-call requests
 * and returns whatever answer a test sets, and a stub contacts provider serves two contacts for
 * the pick flow. The end-call counter, its answer and MainActivity's static selection set are
 * shared across tests, so setUp resets them before each test. Helpers wrap the floating menu,
 * contact picking, number entry, long-press and finding a view by its text.
 */
package com.melbetra.callername.eb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melbetra.callername.AppRunner;
import com.melbetra.callername.R;
import com.melbetra.callername.eb.activity.BlacklistAdd;
import com.melbetra.callername.eb.activity.BlacklistCallsLog;
import com.melbetra.callername.eb.activity.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** The call blocker run from its screens and from the phone-state broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallBlockerTest.EndCallCounter.class)
public class CallBlockerTest {
    /** Robolectric's endCall records nothing: this one counts the calls asked to end and answers as told. */
    @Implements(TelecomManager.class)
    public static class EndCallCounter extends ShadowTelecomManager {
        /**
         * Static because Robolectric creates the shadow instances itself, so tests read the count
         * through the class; setUp zeroes it.
         */
        static int ended;
        /**
         * The value endCall reports back; setting it to false lets a test see what happens when
         * the call could not be ended.
         */
        static boolean answer;

        @Implementation
        @Override
        public boolean endCall() {
            // Counted before returning, so a refused request still shows as attempted.
            ended++;
            return answer;
        }
    }

    /** The phone's contacts: ids 7 and 8, each with one number as the phone stores it. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is id, display name and number in the phone's own format; the list later shows
         * only the last ten digits, e.g. "+91 98765 43210" appears as "9876543210".
         */
        static final String[][] ROWS = {{"7", "Asha Rao", "+91 98765 43210"}, {"8", "Ravi Kumar", "+91 99999 00000"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Paths under /data/phones are number lookups that pass the contact id as the first
            // selection argument; any other URI is a contact lookup whose id is the last path
            // segment.
            boolean phones = uri.getPath().startsWith("/data/phones");
            String id = phones ? args[0] : uri.getLastPathSegment();
            // Column sets differ by kind, which is why phone rows are reordered to id, number,
            // name below.
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{"contact_id", "data1", "display_name"} : new String[]{"_id", "display_name", "has_phone_number"});
            for (String[] row : ROWS) {
                // An unknown id leaves the cursor empty rather than returning null.
                if (row[0].equals(id)) {
                    // Every contact row reports has_phone_number as 1.
                    cursor.addRow(phones ? new Object[]{row[0], row[2], row[1]} : new Object[]{row[0], row[1], 1});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are ignored; the tests only read contacts.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Permission grants and phone-state broadcasts all go through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        EndCallCounter.ended = 0;
        EndCallCounter.answer = true;
        // The selection set is static on MainActivity and survives between tests; clearing it
        // keeps the "2 selected" count exact.
        MainActivity.mBlacklistSelection.clear();
        // Registers the stub under the contacts authority, so ContactsContract URIs reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** What the screen shows once laid out. */
    private static String texts(Activity activity) {
        // The condition never holds, so this simply lets 200 ms of queued work and layout run
        // before the text is read.
        AppRunner.runUntil(() -> false, 200);
        return AppRunner.texts(activity.getWindow().getDecorView());
    }

    /**
     * Opens the floating menu, taps one item and returns the intent the screen started.
     */
    private static Intent fabMenu(MainActivity screen, int item) {
        screen.findViewById(R.id.fab).performClick();
        screen.findViewById(item).performClick();
        return AppRunner.nextStarted();
    }

    private static void pickContact(MainActivity screen, String id) {
        // fab3 is the from-contacts item and must start a pick on the contacts URI.
        Intent pick = fabMenu(screen, R.id.fab3);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // No picker runs, so the result is delivered straight back with a contact URI ending in
        // the id, which the stub provider then resolves.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)));
    }

    /** Types into the add screen MainActivity opens and taps Block; the result goes back to MainActivity. */
    private static BlacklistAdd addNumber(MainActivity screen, String number, String name) throws Exception {
        Intent add = fabMenu(screen, R.id.fab2);
        // The add intent is launched as a real activity so its inputs can be filled in.
        BlacklistAdd adder = (BlacklistAdd) AppRunner.open(add);
        ((EditText) adder.findViewById(R.id.blacklistInputNumber)).setText(number);
        ((EditText) adder.findViewById(R.id.blacklistInputNumberName)).setText(name);
        adder.findViewById(R.id.btnBlacklistInputInsert).performClick();
        // Robolectric does not route a finished activity's result to its caller, so only the
        // result code is handed back, with null data.
        shadowOf(screen).receiveResult(add, shadowOf(adder).getResultCode(), null);
        return adder;
    }

    private void ring(String state, String number) {
        // Mirrors the system broadcast on call-state change; the number extra may be null, as one
        // test sends.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Lets the receiver and anything it posts run before the test checks the counter.
        AppRunner.runUntil(() -> false, 200);
    }

    /** A finger held on a row past the long-press time. */
    private static void longPress(ListView list, int position) {
        // getChildAt counts visible children, which equals the adapter position here because the
        // short list is not scrolled.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share one down time so the view treats them as a single gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 1000 ms outlasts the platform's long-press timeout, so the release follows a
        // long click.
        AppRunner.runUntil(() -> false, 1000);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; returns null when none
     * does.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void blockListPicksContactsAndUnblocksTheSelectedRows() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty list shows only the title and the empty-state text.
        assertEquals("Call Blocker\nNo blocked numbers\n", texts(screen));

        screen.findViewById(R.id.fab).performClick();
        assertTrue(texts(screen).contains("Calls Log\nAdd Number\nFrom Contacts\n"));
        // With the menu open, Back closes the menu instead of leaving the screen.
        screen.onBackPressed();
        AppRunner.runUntil(() -> false, 1000);
        assertFalse(screen.isFinishing());
        assertEquals("Call Blocker\nNo blocked numbers\n", texts(screen));

        assertEquals(BlacklistCallsLog.class.getName(), fabMenu(screen, R.id.fab1).getComponent().getClassName());
        assertEquals(BlacklistAdd.class.getName(), fabMenu(screen, R.id.fab2).getComponent().getClassName());
        screen.findViewById(R.id.fab).performClick();
        screen.findViewById(R.id.fab3).performClick();
        // Without the contacts permission the third item requests it instead of opening a picker.
        assertEquals(Arrays.asList("android.permission.READ_CONTACTS"), Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        pickContact(screen, "7");
        assertEquals("Asha Rao blocked", ShadowToast.getTextOfLatestToast());
        pickContact(screen, "8");
        // Newest first: the contact picked second leads the list.
        assertEquals("Call Blocker\n9999900000\nRavi Kumar\n9876543210\nAsha Rao\n", texts(screen));

        ListView list = screen.findViewById(R.id.blacklistListView);
        // The long press starts selection on row 0; a plain tap on row 1 then adds it, giving two
        // selected.
        longPress(list, 0);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        assertTrue(texts(screen).startsWith("Unblock\n2 selected\n"));
        // The Unblock action has no id the test knows, so it is found by its text.
        viewWithText(screen.getWindow().getDecorView(), "Unblock").performClick();
        AppRunner.runUntil(() -> false, 500);
        assertEquals("Unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals("Call Blocker\nNo blocked numbers\n", texts(screen));
        // With the list empty and no menu open, Back finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addScreenShakesAnEmptyNumberAndBlocksANewOne() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty number shakes the input and keeps the add screen open.
        BlacklistAdd adder = addNumber(screen, "", "");
        assertNotNull(adder.findViewById(R.id.blacklistInputNumber).getAnimation());
        assertFalse(adder.isFinishing());

        // The spaces and country code are dropped for display: "+91 11111 22222" lists as
        // "1111122222".
        adder = addNumber(screen, "+91 11111 22222", "Spam");
        assertEquals("+91 11111 22222 blocked", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(adder).getResultCode());
        assertTrue(adder.isFinishing());
        assertEquals("Call Blocker\n1111122222\nSpam\n", texts(screen));
    }

    @Test
    public void listedCallerIsHungUpAndLogged() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asks for the receiver's permissions as soon as it starts.
        assertEquals(Arrays.asList(CallBlockReceiver.PERMISSIONS), Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(CallBlockReceiver.PERMISSIONS);
        // Stored without the country code, yet the ring from "+919876543210" below still matches
        // and is ended.
        addNumber(screen, "98765 43210", "Asha");

        ring(TelephonyManager.EXTRA_STATE_RINGING, "+919876543210");
        assertEquals(1, EndCallCounter.ended);
        Activity log = AppRunner.open(fabMenu(screen, R.id.fab1));
        String shown = texts(log);
        assertTrue(shown, shown.contains("9876543210\nAsha\n"));
        assertEquals(View.GONE, log.findViewById(R.id.callsLogEmptyText).getVisibility());
    }

    @Test
    public void aListedNumberIsNotAddedTwice() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second pick of the same contact is rejected with a toast.
        pickContact(screen, "7");
        pickContact(screen, "7");
        assertEquals("Asha Rao is already blocked", ShadowToast.getTextOfLatestToast());

        // A typed number that reduces to an already listed one is also rejected: the add screen
        // closes with RESULT_CANCELED.
        BlacklistAdd adder = addNumber(screen, "+919876543210", "Other");
        assertEquals("+919876543210 is already blocked", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(adder).getResultCode());
        assertTrue(adder.isFinishing());
        assertEquals("Call Blocker\n9876543210\nAsha Rao\n", texts(screen));
    }

    @Test
    public void onlyARingingListedNumberWithThePermissionIsBlocked() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // None of the next four rings may end a call: no permission yet, a null number, an
        // off-hook state, and a number one digit off.
        addNumber(screen, "9876543210", "");
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9876543210");
        shadowOf(app).grantPermissions(CallBlockReceiver.PERMISSIONS);
        ring(TelephonyManager.EXTRA_STATE_RINGING, null);
        ring(TelephonyManager.EXTRA_STATE_OFFHOOK, "9876543210");
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9876543211");
        assertEquals(0, EndCallCounter.ended);
        // A call that could not be ended is not logged.
        EndCallCounter.answer = false;
        // The request is made, but since it reports failure the calls log stays empty.
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9876543210");
        assertEquals(1, EndCallCounter.ended);
        Activity log = AppRunner.open(fabMenu(screen, R.id.fab1));
        assertEquals(View.VISIBLE, log.findViewById(R.id.callsLogEmptyText).getVisibility());
        assertTrue(texts(log).contains("No blocked calls"));
    }
}
