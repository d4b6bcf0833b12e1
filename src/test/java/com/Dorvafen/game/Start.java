/*
 * Drives one MainActivity to the resumed state, prints its state, presses back and prints again,
 * then tears it down. The second printout includes the quit dialog's title, message and both
 * buttons. `show` reads only the public views and the newest dialog, and it asserts nothing.
 */
package com.Dorvafen.game;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // `setup()` runs the full startup, so page loading, the banner and any startup dialog are
        // already done before the first printout.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        show(activity);
        activity.onBackPressed();
        show(activity);
        // Ends the lifecycle, so the activity and its web view are destroyed before the test
        // returns.
        controller.pause().stop().destroy();
    }

    private static void show(MainActivity activity) {
        System.out.println("page loaded:        " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("page shown:         " + (activity.webView.getVisibility() == View.VISIBLE));
        System.out.println("no-connection shown: " + (activity.noConnectionLayout.getVisibility() == View.VISIBLE));
        // The banner counts as shown only when it is visible and has a background.
        View banner = activity.findViewById(com.zibapasandan.pishin.R.id.banner_ad);
        System.out.println("banner shown:       " + (banner.getVisibility() == View.VISIBLE && banner.getBackground() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // `getLatestDialog` may return null or a dismissed dialog; `instanceof` is false for null,
        // and the `isShowing` check skips dismissed ones.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog alert = (AlertDialog) dialog;
            TextView title = alert.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView message = alert.findViewById(android.R.id.message);
            System.out.println("dialog:             " + title.getText() + " / " + message.getText());
            // The positive button is printed before the negative one.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = alert.getButton(which);
                System.out.println("  button:           " + button.getText());
            }
        }
    }
}
