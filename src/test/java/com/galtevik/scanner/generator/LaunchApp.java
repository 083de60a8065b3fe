/*
 * Walks the app's start-up chain end to end and prints where it lands instead of asserting
 * anything. launch() builds each activity from the intent that the previous one started, so the
 * loop stops only when a screen starts nothing further. printTexts then walks the final screen's
 * view tree depth first and prints the visible text.
 */
package com.galtevik.scanner.generator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start command (not a test: its name does not end in Test). Launches the manifest's LAUNCHER
 * activity as Android would, lets the splash run, follows every activity started on the way and
 * prints the screen reached with its visible texts.
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: a signed package (the splash reads it); AsyncTasks run at once, so its purchase check finishes in step.
        TestSupport.host(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            System.out.println("started: " + intent.getComponent().getClassName());
            // The class is resolved by name from the intent's component, so each activity in the
            // chain is built with the very intent that started it.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Two seconds of main-looper time covers the splash's one-second wait before it starts
            // the next screen.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Takes the next intent from the application's started queue; null means the screen
            // just built started nothing, which ends the walk.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("screen reached: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        // Only the latest toast shown along the way is printed, if there was one.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with their whole subtree, since isShown also looks at
        // ancestors.
        if (!view.isShown()) return;
        // Empty texts are left out; buttons are TextViews too, so their labels print.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
