// Stand-in for the ad SDK's adapter error.
package com.adivery.sdk

class AdapterException(message: String) : Exception(message)
