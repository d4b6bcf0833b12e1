package com.ralterel.sdk;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Stores the consent answer in the config and logs a failure.
 */
public final class mk implements ConsentInfoUpdateListener {
    public final nk a;
    public final Activity b;

    public mk(nk config, Activity activity) {
        this.a = config;
        this.b = activity;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        a.a = consentStatus;
    }

    @Override
    public final void onFailedToUpdateConsentInfo(String reason) {
        Log.e("mk", "consent update failed: " + reason);
    }
}
