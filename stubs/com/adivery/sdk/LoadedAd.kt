// Stand-in for the ad SDK's loaded ad: which network loaded it and whether it can be shown.
package com.adivery.sdk

interface LoadedAd {
    fun networkKey(): String
    fun isReady(): Boolean
}
