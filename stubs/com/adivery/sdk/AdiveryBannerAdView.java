// Stand-in for the Adivery ad SDK's banner view: it loads at once once the SDK is configured and
// shows a plain coloured strip in place of the ad.
package com.adivery.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdiveryBannerAdView extends FrameLayout {
    private AdiveryAdListener listener;

    public AdiveryBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdListener(AdiveryAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (Adivery.appId == null || Adivery.appId.isEmpty()) {
            listener.onError("Adivery is not configured");
            return;
        }
        setBackgroundColor(Color.rgb(255, 193, 7));
        listener.onAdLoaded();
    }
}
