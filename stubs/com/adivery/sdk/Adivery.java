// Stand-in for the Adivery ad SDK's entry point (the ad service is not served): an interstitial
// loads at once when prepared, and showing it tells the listeners it was shown and closed.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Adivery {
    static String appId;
    static final Set<String> loaded = new HashSet<>();
    static final List<AdiveryListener> listeners = new ArrayList<>();

    public static void configure(Application application, String appId) {
        Adivery.appId = appId;
    }

    public static void prepareInterstitialAd(Context context, String placementId) {
        loaded.add(placementId);
        for (AdiveryListener listener : new ArrayList<>(listeners)) {
            listener.onInterstitialAdLoaded(placementId);
        }
    }

    public static void addGlobalListener(AdiveryListener listener) {
        listeners.add(listener);
    }

    public static boolean isLoaded(String placementId) {
        return loaded.contains(placementId);
    }

    public static void showAd(String placementId) {
        if (!loaded.remove(placementId)) {
            return;
        }
        for (AdiveryListener listener : new ArrayList<>(listeners)) {
            listener.onInterstitialAdShown(placementId);
            listener.onInterstitialAdClosed(placementId);
        }
    }
}
