// Stand-in for the Adivery ad SDK's banner listener: each event does nothing unless overridden.
package com.adivery.sdk;

public abstract class AdiveryAdListener {
    public void onAdLoaded() {
    }

    public void onError(String reason) {
    }
}
