// Stand-in for the ad SDK's native ad provider.
package com.adivery.sdk

interface NativeProvider
