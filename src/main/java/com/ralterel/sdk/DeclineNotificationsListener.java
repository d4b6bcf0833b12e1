/*
 * A dialog button handler that only dismisses the prompt, so no permission request is made.
 */
package com.ralterel.sdk;

import android.content.DialogInterface;

/**
 * Dismisses the notification prompt.
 */
public final class DeclineNotificationsListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
