/*
 * Tests BaseAdapter through `NetAdapter`, a subclass named "net" whose overrides record what the
 * base class calls. `getNetworkId` prefixes the network name, `canRequest` is gated by `allowed`,
 * and `fetchAd` completes at once with the response it was given. `Unified` records the params it
 * loads with and returns a task the test finishes by hand, and `Failures` collects failure
 * reasons. `stream` calls `createStream` with a fixed interstitial type, network and callback.
 * Loads post back to the main thread, so tests wait with `await`, which idles the main looper.
 */
package com.adivery.sdk

import android.content.Context
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    /**
     * `isSdkAvailable` probes for this class name: `java.lang.String` exists, while `no.such.Sdk`
     * does not.
     */
    class NetAdapter(className: String = "java.lang.String") : BaseAdapter("net", className) {
        var startedWith: Pair<Any, Any>? = null
        var allowed = true
        val fetched = mutableListOf<String>()
        val closed = mutableListOf<String>()
        /**
         * Records the application and params, so a test can check that `initialize` set both
         * before `start` ran.
         */
        override fun start() { startedWith = application to params }
        override fun setDebug(debug: Boolean) {}
        /**
         * For example, placement "p1" becomes "netp1". The tests show that `findPlacement` also
         * matches these ids, so "netp1" resolves to p1.
         */
        override fun getNetworkId(placementId: String, network: AdConfig.Network) = network.name() + placementId
        /**
         * When false, `createStream` fetches nothing and marks the loader failed.
         */
        override fun canRequest(placementId: String) = allowed
        override fun onPlacementClosed(placementId: String) { closed += placementId }
        override fun fetchAd(context: Context, adivery: AdiveryCore, placementId: String, placementType: String,
                             adData: AdConfig.Response?, adsCount: Int): AsyncResult<AdConfig.Response> {
            fetched += placementId
            // Completes immediately with the response passed in; `!!` throws if it is null.
            return AsyncResult(CompletableFuture.completedFuture(adData!!))
        }
    }

    class Unified : UnifiedAd<Failures> {
        /**
         * Volatile because the load may run on a background thread while the test thread polls
         * this field in `await`.
         */
        @Volatile var params: JSONObject? = null
        /**
         * The test ends the load itself by calling `finish` with a reason, or with null for
         * success.
         */
        val task = AdLoadTask()
        override fun load(context: Context, params: JSONObject, callback: Failures, timeout: Long?): AdLoadTask {
            this.params = params
            return task
        }
    }

    class Failures : AdiveryCallback() {
        val reasons = mutableListOf<String>()
        override fun onAdLoadFailed(reason: String) { reasons += reason }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Initialized with debug off; only `initializeSetsFieldsThenStarts` builds its own adapter.
     */
    private val adapter = NetAdapter().apply { initialize(AdiveryCore(app), JSONObject(), false) }
    /**
     * Its id "configured" is what `load` receives when the response lists no networks.
     */
    private val net = AdConfig.Network("net", JSONObject("{\"id\":\"configured\"}"))
    private val callback = Failures()

    /**
     * The default response lists no networks. The supplier returns the given `unified`, which may
     * be null, and the last lambda always returns true.
     */
    private fun stream(id: String, unified: Unified?, response: AdConfig.Response = AdConfig.Response(emptyList(), 5)) =
        adapter.createStream<Failures, Unit>(app, id, "interstitial", net, response, callback, { unified }, { _, _ -> true })

    /**
     * The network key decides which loader takes the ad; only "net" is accepted by this adapter's
     * loaders.
     */
    private fun ad(key: String) = object : LoadedAd {
        override fun networkKey() = key
        override fun isReady() = true
    }

    // Runs what the background loads post to the main thread until cond holds.
    private fun await(cond: () -> Boolean) {
        // Idles and checks up to 500 times with 10 ms sleeps, about 5 seconds, before failing.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(10) }
        fail("timed out")
    }

    /**
     * `!!` fails the test if no placement matches `id`.
     */
    private fun loader(id: String) = adapter.findPlacement(id)!!.loader()

    @Test
    fun initializeSetsFieldsThenStarts() {
        val adapter = NetAdapter()
        val params = JSONObject()
        adapter.initialize(AdiveryCore(app), params, true)
        assertEquals(app to params, adapter.startedWith)
        assertTrue(adapter.isEnabled())
    }

    @Test
    fun createStreamLoadsOncePerPlacementAndTakesOnlyItsOwnAds() {
        val fromResponse = Unified()
        // A network carried in the response takes precedence over the configured one, as the
        // "response" id shows.
        val response = AdConfig.Response(listOf(AdConfig.Network("net", JSONObject("{\"id\":\"response\"}"))), 5)
        stream("p1", fromResponse, response)
        // A second stream for the same placement fetches nothing.
        stream("p1", Unified())
        // "netp1" is p1's network id, so this resolves to p1 and fetches nothing either.
        stream("netp1", Unified())
        val configured = Unified()
        stream("p2", configured)
        await { fromResponse.params != null && configured.params != null }
        assertEquals(listOf("p1", "p2"), adapter.fetched)
        assertEquals("response", fromResponse.params!!.getString("id"))
        assertEquals("configured", configured.params!!.getString("id"))

        // An ad keyed "other" is ignored; the "net" ad becomes p1's current ad.
        callback.onAdLoaded(ad("other"))
        assertNull(loader("p1").currentAd())
        val own = ad("net")
        callback.onAdLoaded(own)
        assertSame(own, loader("p1").currentAd())
    }

    @Test
    fun loadOutcomeIsTrackedAndFailureClosesPlacement() {
        val failing = Unified()
        stream("p1", failing)
        // Finishing with a reason reports "net load failed: timeout", marks the loader failed and
        // closes the placement.
        failing.task.finish("timeout")
        await { adapter.closed.isNotEmpty() }
        assertEquals(listOf("net load failed: timeout"), callback.reasons)
        assertTrue(loader("p1").isFailed)
        assertEquals(listOf("p1"), adapter.closed)

        val loading = Unified()
        stream("p2", loading)
        // A null reason is a success; the tracker is expected to record "no_fill" and then "fill",
        // and the loader is not failed.
        loading.task.finish(null)
        await { net.tracker().events.size == 2 }
        assertEquals(listOf("no_fill", "fill"), net.tracker().events)
        assertFalse(loader("p2").isFailed)
    }

    @Test
    fun refusedRequestFetchesNothingAndFails() {
        adapter.allowed = false
        stream("p1", Unified())
        assertTrue(adapter.fetched.isEmpty())
        assertTrue(loader("p1").isFailed)
    }

    @Test
    fun placementsAreFoundRemovedAndDestroyed() {
        // With no unified ad supplied, placements are still registered under their ids and network
        // ids.
        stream("neta", null)
        stream("a", null)
        val a = loader("a")
        val neta = adapter.findPlacement("netneta")!!.loader()
        assertSame(a, loader("neta"))
        // A single "net" ad reaches both loaders.
        callback.onAdLoaded(ad("net"))

        adapter.removePlacement("neta")
        assertNull(neta.currentAd())
        assertNull(adapter.findPlacement("netneta"))
        assertNotNull(a.currentAd())
        adapter.destroyAll()
        assertNull(a.currentAd())
    }

    @Test
    fun optionalFormatsThrowAndSdkIsProbedByClassName() {
        // Each of the five optional formats must throw an AdapterException whose message starts
        // with the adapter name.
        listOf({ adapter.createBanner(BannerSize()) }, adapter::createStaticInterstitial, adapter::createNativeAd,
            adapter::createRewardedInterstitial, adapter::createOpenApp).forEach {
            val e = assertThrows(AdapterException::class.java) { it() }
            assertTrue(e.message, e.message!!.startsWith("net adapter does not support "))
        }
        assertTrue(adapter.isSdkAvailable())
        assertFalse(NetAdapter("no.such.Sdk").isSdkAvailable())
    }
}
