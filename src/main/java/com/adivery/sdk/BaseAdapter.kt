/*
 * Manages one ad network's placements. createStream builds an AdLoader per placement id, stores it
 * in a PlacementEntry and starts it loading, skipping ids that are already present. Each loader
 * passes the canRequest gate, calls the subclass's fetchAd, and hands the matching network params
 * to a UnifiedAd built on demand; fill or no_fill is then recorded on the network tracker. Loaded
 * ads come back through OnAdLoadedListener, which keeps only ads whose networkKey equals the
 * adapter key. initialize must run before any load, because fetchAd is passed the lateinit adivery
 * field.
 */
package com.adivery.sdk

import android.app.Application
import android.content.Context
import com.ralterel.sdk.BinaryCallback
import com.ralterel.sdk.UnitObject
import org.json.JSONObject

abstract class BaseAdapter(val key: String, private val className: String) {

    /**
     * One entry per created loader; findPlacement searches this list, and removePlacement and
     * destroyAll destroy the loaders held here.
     */
    private val placements = mutableListOf<PlacementEntry<LoadedAd>>()

    class AdLoader(
        cacheable: Boolean,
        private val adapter: BaseAdapter,
        private val placementId: String,
        private val callback: AdiveryCallback,
        private val context: Context,
        private val placementType: String,
        adData: AdConfig.Response,
        private val count: Int,
        private val unifiedCreator: () -> UnifiedAd<AdiveryCallback>?,
        private val network: AdConfig.Network,
        private val consumer: BinaryCallback<Context, () -> UnitObject, Boolean>,

        ) : AdLoaderBase(cacheable) {

        private val listener = OnAdLoadedListener(adapter, this)

        // Used only for the first fetch, because onResponse clears it; every later load passes
        // null to fetchAd.
        private var responseCache: AdConfig.Response? = adData

        override fun load(): AsyncResult<Void?> {
            // When canRequest refuses, the loader is marked failed and an AsyncResult built with
            // no arguments is returned without fetching.
            return if (adapter.canRequest(placementId)) {
                Logger.info("${adapter.key} fetching new ad")
                callback.addOnAdLoadListener(listener)
                // The listener is registered before fetchAd is called; onResponse then runs once
                // the fetch result completes.
                adapter.fetchAd(context, adapter.adivery, placementId, placementType, responseCache, count).thenAcceptAsync { onResponse(it) }
            } else {
                Logger.debug("backoff policy blocked ad.")
                markFailed()
                AsyncResult()
            }
        }

        // Uses the params of the response network whose name matches this loader's network. If the
        // response is null or lists only other networks, adIdNode is null and network.params() is
        // used instead.
        private fun onResponse(response: AdConfig.Response?) {
            responseCache = null
            val adIdNode =
                response?.networks()?.firstOrNull { it?.name() == network.name() }?.params()
            val unified = unifiedCreator.invoke()

            // If unifiedCreator returns null, result stays null, and neither fill nor failure is
            // tracked or reported.
            val result = unified?.load(context, adIdNode ?: network.params(), callback, response?.timeout())
            TaskRunner.post {
                result?.setListener(object : AdLoadTask.Listener {
                    override fun onLoaded() {
                        network.tracker().track("fill")
                    }

                    // On failure, records no_fill, reports the reason prefixed with the adapter
                    // key, marks the loader failed and then notifies the adapter that the
                    // placement closed.
                    override fun onFailed(reason: String) {
                        network.tracker().track("no_fill")
                        callback.onAdLoadFailed("${adapter.key} load failed: $reason")
                        markFailed()
                        adapter.onPlacementClosed(placementId)
                    }
                })
            }
        }

        override fun createEmptyResult(): AsyncResult<Void?> {
            return AsyncResult.runAsync { }
        }

        override fun isConsumable(): Boolean {
            Logger.debug("isConsumable: ${currentAd()}")
            return currentAd() != null
                    && currentAd()?.isReady() == true
        }

        // Showing is left entirely to the consumer given to createStream, and its Boolean result
        // is dropped.
        override fun showAd(context: Context, action: () -> UnitObject) {
            consumer.invoke(context, action)
        }

        class OnAdLoadedListener(
            private val adapter: BaseAdapter,
            private val loader: AdLoader
        ) : (LoadedAd) -> Unit {
            override fun invoke(ad: LoadedAd) {
                Logger.debug("OnAdLoaded: ${ad.networkKey()}")
                // Ads whose networkKey differs from adapter.key are ignored.
                if (adapter.key == ad.networkKey()) {
                    loader.onAdLoaded(ad)
                }
            }

        }

        override fun onShowFailed(reason: String) {
            callback.onAdShowFailed(reason)
        }

    }

    /**
     * Set by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adivery: AdiveryCore

    lateinit var params: JSONObject
        private set

    lateinit var application: Application
        private set

    private var isTest: Boolean = false

    /**
     * Only ClassNotFoundException counts as unavailable; any other error thrown by Class.forName
     * propagates.
     */
    open fun isSdkAvailable(): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    abstract fun start()


    fun <T : AdiveryCallback, S> createStream(
        context: Context,
        placementId: String,
        placementType: String,
        network: AdConfig.Network,
        response: AdConfig.Response,
        callback: T,
        unifiedCreator: () -> UnifiedAd<T>?,
        consumer: BinaryCallback<Context, () -> UnitObject, Boolean>,
        count: Int = 1,
        cacheable: Boolean = true,
    ) {
        // findPlacement also matches network ids, so a placement id equal to an existing network
        // id is skipped here as well.
        if (findPlacement(placementId) != null) {
            return
        }

        val loader = AdLoader(
            cacheable,
            this,
            placementId,
            callback,
            context,
            placementType,
            response,
            count,
            unifiedCreator as () -> UnifiedAd<AdiveryCallback>?,
            network,
            consumer
        )
        // The entry is added before loading starts, so lookups made during the load already find
        // it.
        placements.add(PlacementEntry(placementId, getNetworkId(placementId, network), network, loader))
        loader.startLoading()
    }

    /**
     * Each create method throws AdapterException unless a subclass overrides it.
     */
    open fun createBanner(bannerSize: BannerSize): BannerProvider {
        throw AdapterException("$key adapter does not support banner")
    }

    open fun createStaticInterstitial(): InterstitialProvider {
        throw AdapterException("$key adapter does not support static interstitial")
    }

    open fun createNativeAd(): NativeProvider {
        throw AdapterException("$key adapter does not support native")
    }

    open fun createRewardedInterstitial(): RewardedInterstitialProvider {
        throw AdapterException("$key adapter does not support rewarded interstitial")
    }

    open fun createOpenApp(): OpenAppProvider {
        throw AdapterException("$key adapter does not support openApp")
    }

    abstract fun setDebug(debug: Boolean)

    /**
     * Fields are set before start runs, so start can read adivery, params and application.
     */
    fun initialize(adivery: AdiveryCore, params: JSONObject, test: Boolean) {
        this.adivery = adivery
        this.params = params
        this.application = adivery.application()
        this.isTest = test
        this.start()
    }

    fun isEnabled(): Boolean {
        return isTest
    }

    // Matches the network id first, then the placement id.
    fun findPlacement(placementId: String): PlacementEntry<LoadedAd>? {
        return placements.find { it.networkId() == placementId }
            ?: placements.find { it.placementId() == placementId }
    }

    abstract fun getNetworkId(placementId: String, network: AdConfig.Network): String

    /**
     * Matches by placement id only. Destroys the loader before removing the entry, and does
     * nothing if no entry matches.
     */
    fun removePlacement(placementId: String) {
        placements.find { placement -> placement.placementId() == placementId }?.let {
            it.loader().destroy()
            placements.remove(it)
        }
    }

    open fun canShow(placementId: String): Boolean {
        return true
    }

    /**
     * AdLoader.load consults this before every fetch.
     */
    open fun canRequest(placementId: String): Boolean {
        return true
    }

    open fun onPlacementClosed(placementId: String) {

    }

    abstract fun fetchAd(
        context: Context,
        adivery: AdiveryCore,
        placementId: String,
        placementType: String,
        adData: AdConfig.Response?,
        adsCount: Int
    ): AsyncResult<AdConfig.Response>

    /**
     * The entries stay in placements, so findPlacement still returns them and createStream still
     * skips those ids.
     */
    fun destroyAll() {
        placements.forEach { it.loader().destroy() }
    }

    companion object

}
