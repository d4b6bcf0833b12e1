// Stand-in for the ad SDK's banner ad provider.
package com.adivery.sdk

interface BannerProvider
