/*
 * An Adivery listener that prepares a new interstitial each time one closes, so that
 * AdManager.showLoadedInterstitial can find a loaded ad later. It always uses the id_inter
 * placement and ignores the closed placementId argument.
 */
package com.ralterel.sdk;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.zibapasandan.pishin.R;

/**
 * Prepares the next interstitial when one closes.
 */
public final class InterstitialReloadListener extends AdiveryListener {
    public final AdManager manager;

    public InterstitialReloadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInterstitialAdClosed(String placementId) {
        Adivery.prepareInterstitialAd(manager.activity, manager.activity.getString(R.string.id_inter));
    }
}
