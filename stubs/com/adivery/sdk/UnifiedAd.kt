// Stand-in for the ad SDK's network-specific ad, which starts loading one ad for a callback.
package com.adivery.sdk

import android.content.Context
import org.json.JSONObject

interface UnifiedAd<T> {
    fun load(context: Context, params: JSONObject, callback: T, timeout: Long?): AdLoadTask
}
