// Stand-in for the ad SDK's rewarded interstitial ad provider.
package com.adivery.sdk

interface RewardedInterstitialProvider
