package com.ralterel.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerAdView;
import com.zibapasandan.pishin.R;

/**
 * The ad manager: a is the banner switch, b the interstitial switch, c puts the banner at the
 * bottom, d keeps it off the page, e is the banner view and f the activity.
 */
public final class k60 {
    public Boolean a;
    public Boolean b;
    public boolean c;
    public boolean d;
    public AdiveryBannerAdView e;
    public final Activity f;

    public k60(Activity activity) {
        this.f = activity;
    }

    /**
     * Ads can run only with an app id.
     */
    public final boolean a() {
        if (f.getString(R.string.app_id).isEmpty()) {
            Log.e("k60", "app_id is empty, ads are off");
            return false;
        }
        return true;
    }

    public final void b() {
        String placementId = f.getString(R.string.id_inter);
        if (b && Adivery.isLoaded(placementId)) {
            Adivery.showAd(placementId);
        }
    }

    public final void c(boolean show) {
        if (a) {
            e.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called by the page's JavaScript.
     */
    @JavascriptInterface
    public final void showInterstitial() {
        f.runOnUiThread(this::b);
    }
}
