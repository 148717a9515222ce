/*
 * Not an assertion test: JUnit runs start as the host of the start command. It serves the bundled
 * stubs/api data and opens ActivationActivity. For each screen it lets about three seconds of real
 * and looper time pass, prints the visible texts and any showing dialog, then builds the activity
 * that screen started, using the same intent. The walk ends when a screen starts nothing, or
 * starts an intent without a component.
 */
package com.dorsavan.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command's host (not a test): starts the API stand-in with its bundled data, runs the
 * launcher activity in Robolectric, follows the screens it opens and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppHost {
    @Test
    public void start() throws Exception {
        Api.start(new File("stubs/api"));
        Activity screen = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        while (screen != null) {
            // Thirty rounds of a real 100 ms sleep plus 100 ms of looper time give about 3 s per
            // screen. This lets background threads end and their posted results and delays run.
            for (int step = 0; step < 30; step++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An implicit intent, such as the settings one the home screen starts, has no
            // component and cannot be built here. It ends the walk the same way no intent does.
            screen = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            print(((ViewGroup) view).getChildAt(index));
        }
    }
}
