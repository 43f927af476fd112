/*
 * Lets Robolectric tests act as the host for the app. It advances the paused main looper by hand,
 * pops the activities and services the app asked to start, and builds them so the test can act on
 * them. It also reads or draws the resulting views. All state lives in Robolectric's shadows of
 * the application and main looper, so each call sees whatever the test has queued there so far.
 */
package com.melbetra.callername;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part for a run of the app: runs the main looper, follows started screens. */
public final class AppRunner {
    private AppRunner() {
    }

    /** Runs the main looper for up to maxMs of its clock, in steps that leave background threads real time, until done holds. */
    public static boolean runUntil(BooleanSupplier done, long maxMs) {
        // Each pass moves the looper clock 100 ms but sleeps only 25 ms of real time. With maxMs
        // 300 the condition is checked at 0, 100 and 200, giving 300 ms of looper time and about
        // 75 ms for background threads. It is then checked once more after the loop.
        for (long t = 0; t < maxMs; t += 100) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it, so the loop goes on but the
                // caller can still see that the thread was interrupted.
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and resumes the activity the intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; a null intent from nextStarted, or an
        // implicit one, fails with NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its views attached and laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Creates the service the app asked to start, if any. */
    public static Service startNextService() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null) {
            return null;
        }
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, delivering the queued
        // intent to the service.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /** The texts of the shown TextViews under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view skips its whole subtree, so text inside an invisible parent is
        // never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no line; TextView subclasses such as buttons and edit fields are
        // listed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the view as drawn. */
    public static void screenshot(View root, File file) throws IOException {
        file.getParentFile().mkdirs();
        // Math.max(1, ...) keeps a view that has not been laid out (0×0) from making createBitmap
        // throw; such a view yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
