// Stand-in for the ad SDK's open app ad provider.
package com.adivery.sdk

interface OpenAppProvider
