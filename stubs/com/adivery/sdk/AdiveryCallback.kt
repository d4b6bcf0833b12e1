// Stand-in for the ad SDK's ad callback; onAdLoaded hands a loaded ad to the load listeners added to it.
package com.adivery.sdk

open class AdiveryCallback {

    private val loadListeners = mutableListOf<(LoadedAd) -> Unit>()

    fun addOnAdLoadListener(listener: (LoadedAd) -> Unit) {
        loadListeners.add(listener)
    }

    fun onAdLoaded(ad: LoadedAd) {
        loadListeners.forEach { it(ad) }
    }

    open fun onAdLoadFailed(reason: String) {}

    open fun onAdShowFailed(reason: String) {}
}
