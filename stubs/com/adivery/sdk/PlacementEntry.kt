// Stand-in for the ad SDK's placement record: the ids, network and loader of one placement (T: the kind of ad).
package com.adivery.sdk

class PlacementEntry<T>(
    private val placementId: String,
    private val networkId: String,
    val network: AdConfig.Network,
    private val loader: AdLoaderBase,
) {
    fun placementId() = placementId
    fun networkId() = networkId
    fun loader() = loader
}
