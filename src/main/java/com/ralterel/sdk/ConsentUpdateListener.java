/*
 * A consent info callback that writes the received status into the shared ConsentConfig, replacing
 * its starting null. On failure it logs the reason and leaves the stored status as it was.
 */
package com.ralterel.sdk;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Stores the consent answer in the config and logs a failure.
 */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final ConsentConfig config;
    public final Activity activity;

    public ConsentUpdateListener(ConsentConfig config, Activity activity) {
        this.config = config;
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        config.status = consentStatus;
    }

    @Override
    public final void onFailedToUpdateConsentInfo(String reason) {
        Log.e("ConsentUpdateListener", "consent update failed: " + reason);
    }
}
