package com.ralterel.sdk;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.zibapasandan.pishin.R;

/**
 * Prepares the next interstitial when one closes.
 */
public final class e60 extends AdiveryListener {
    public final k60 a;

    public e60(k60 manager) {
        this.a = manager;
    }

    @Override
    public final void onInterstitialAdClosed(String placementId) {
        Adivery.prepareInterstitialAd(a.f, a.f.getString(R.string.id_inter));
    }
}
