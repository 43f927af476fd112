/*
 * Drives the app from its launcher activity through the chain of screens each one starts, with a
 * stub server running for the whole class. Each loop step waits for the current screen to start
 * something, runs any pending service, records the screen, then opens the started intent as the
 * next screen.
 */
package com.melbetra.callername;

import android.app.Activity;
import android.content.Intent;

import com.melbetra.callername.activity.ActivitySplash;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Starts the app the way a user opens it: the launcher activity, then each screen it opens, until
 * it settles. Prints each screen's name and texts and saves a PNG of it under target/screens.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
        // Ten steps at most, so screens that keep starting each other cannot loop forever.
        for (int step = 1; screen != null && step <= 10; step++) {
            // A one-element array lets the lambda store the intent it finds, since the locals it
            // captures must be effectively final.
            Intent[] next = new Intent[1];
            AppRunner.runUntil(() -> (next[0] = AppRunner.nextStarted()) != null, 15000);
            AppRunner.startNextService();
            show(step, screen);
            // An empty wait or an intent without a component ends the walk.
            screen = next[0] == null || next[0].getComponent() == null ? null : AppRunner.open(next[0]);
        }
    }

    private static void show(int step, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + step + ". " + name + (screen.isFinishing() ? " (finished)" : ""));
        System.out.print(AppRunner.texts(screen.getWindow().getDecorView()));
        AppRunner.screenshot(screen.getWindow().getDecorView(), new File("target/screens", step + "-" + name + ".png"));
    }
}
