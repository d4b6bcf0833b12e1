package com.ralterel.sdk;

import android.util.Log;

import com.adivery.sdk.AdiveryAdListener;

/**
 * Logs what happens to the banner.
 */
public final class d60 extends AdiveryAdListener {
    @Override
    public final void onAdLoaded() {
        Log.d("d60", "banner loaded");
    }

    @Override
    public final void onError(String reason) {
        Log.e("d60", "banner failed: " + reason);
    }
}
