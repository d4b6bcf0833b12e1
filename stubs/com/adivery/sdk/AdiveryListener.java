// Stand-in for the Adivery ad SDK's global listener: each event does nothing unless overridden.
package com.adivery.sdk;

public abstract class AdiveryListener {
    public void onInterstitialAdLoaded(String placementId) {
    }

    public void onInterstitialAdShown(String placementId) {
    }

    public void onInterstitialAdClosed(String placementId) {
    }
}
