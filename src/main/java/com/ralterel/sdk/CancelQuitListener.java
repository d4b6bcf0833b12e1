/*
 * A dialog button handler that closes the quit dialog and leaves the activity running.
 */
package com.ralterel.sdk;

import android.content.DialogInterface;

/**
 * Dismisses the quit dialog.
 */
public final class CancelQuitListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
