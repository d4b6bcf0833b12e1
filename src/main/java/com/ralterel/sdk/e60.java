package com.ralterel.sdk;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.zibapasandan.pishin.R;

/**
 * Prepares the next interstitial when one closes.
 */
public final class e60 extends AdiveryListener {
    public final AdManager manager;

    public e60(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInterstitialAdClosed(String placementId) {
        Adivery.prepareInterstitialAd(manager.activity, manager.activity.getString(R.string.id_inter));
    }
}
