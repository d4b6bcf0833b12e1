package com.ralterel.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerAdView;
import com.zibapasandan.pishin.R;

/**
 * The ad manager: the banner and interstitial switches, whether the banner sits at the bottom and
 * whether it keeps off the page, the banner view and the activity.
 */
public final class AdManager {
    /**
     * Boxed: the show methods unbox them, so set both before either runs.
     */
    public Boolean bannerEnabled;
    public Boolean interstitialEnabled;
    public boolean bannerAtBottom;
    public boolean bannerNotOverlap;
    public AdiveryBannerAdView bannerView;
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ads can run only with an app id.
     */
    public final boolean hasAppId() {
        if (activity.getString(R.string.app_id).isEmpty()) {
            Log.e("AdManager", "app_id is empty, ads are off");
            return false;
        }
        return true;
    }

    public final void showLoadedInterstitial() {
        String placementId = activity.getString(R.string.id_inter);
        // Shows only an interstitial already prepared for the placement; nothing is loaded here.
        if (interstitialEnabled && Adivery.isLoaded(placementId)) {
            Adivery.showAd(placementId);
        }
    }

    public final void setBannerVisible(boolean show) {
        if (bannerEnabled) {
            // GONE rather than INVISIBLE, so a hidden banner takes no room.
            bannerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called by the page's JavaScript.
     */
    @JavascriptInterface
    public final void showInterstitial() {
        // JavaScript calls arrive on a WebView background thread, so the show is posted to the UI
        // thread.
        activity.runOnUiThread(this::showLoadedInterstitial);
    }
}
