// Stand-in for the ad SDK's banner size.
package com.adivery.sdk

class BannerSize
