// Stand-in for the ad SDK's interstitial ad provider.
package com.adivery.sdk

interface InterstitialProvider
