// Stand-in for the ad SDK's task runner; it posts work to the main thread.
package com.adivery.sdk

import android.os.Handler
import android.os.Looper

object TaskRunner {
    fun post(task: () -> Unit) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
