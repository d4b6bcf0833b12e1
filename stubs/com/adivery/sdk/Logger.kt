// Stand-in for the ad SDK's logger; it writes to logcat.
package com.adivery.sdk

import android.util.Log

object Logger {
    fun info(message: String) {
        Log.i("Adivery", message)
    }

    fun debug(message: String) {
        Log.d("Adivery", message)
    }
}
