// Stand-in for the consent service (the consent SDK is not served): it answers the status stored
// in the app's preferences, UNKNOWN until one is stored, and fails for an empty publisher id.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /**
     * Unlike the consent SDK, this stub answers synchronously and makes no network request.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        for (String publisherId : publisherIds) {
            if (publisherId == null || publisherId.isEmpty()) {
                listener.onFailedToUpdateConsentInfo("Invalid publisher id");
                return;
            }
        }
        String status = context.getSharedPreferences("consent", Context.MODE_PRIVATE)
                .getString("consent_status", ConsentStatus.UNKNOWN.name());
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(status));
    }
}
