// Stand-in for the ad SDK's ad loader base: it keeps the loaded ad and whether loading failed.
package com.adivery.sdk

import android.content.Context
import com.ralterel.sdk.UnitObject

abstract class AdLoaderBase(val cacheable: Boolean) {

    private var ad: LoadedAd? = null

    var isFailed = false
        private set

    abstract fun load(): AsyncResult<Void?>
    abstract fun createEmptyResult(): AsyncResult<Void?>
    abstract fun isConsumable(): Boolean
    abstract fun showAd(context: Context, action: () -> UnitObject)
    abstract fun onShowFailed(reason: String)

    fun currentAd(): LoadedAd? = ad

    fun startLoading(): AsyncResult<Void?> = load()

    fun onAdLoaded(ad: LoadedAd) {
        this.ad = ad
    }

    fun markFailed() {
        isFailed = true
    }

    fun destroy() {
        ad = null
    }
}
