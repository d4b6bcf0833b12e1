// Stand-in for the ad SDK's core, the configured SDK that adapters are initialized with.
package com.adivery.sdk

import android.app.Application

class AdiveryCore(private val application: Application) {
    fun application() = application
}
