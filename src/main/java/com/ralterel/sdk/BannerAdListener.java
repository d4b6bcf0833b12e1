/*
 * An Adivery listener for the banner that only logs: a debug line when it loads and an error line
 * with the reason when it fails.
 */
package com.ralterel.sdk;

import android.util.Log;

import com.adivery.sdk.AdiveryAdListener;

/**
 * Logs what happens to the banner.
 */
public final class BannerAdListener extends AdiveryAdListener {
    @Override
    public final void onAdLoaded() {
        Log.d("BannerAdListener", "banner loaded");
    }

    @Override
    public final void onError(String reason) {
        Log.e("BannerAdListener", "banner failed: " + reason);
    }
}
