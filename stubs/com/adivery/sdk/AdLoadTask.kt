// Stand-in for the ad SDK's pending ad load, which reports its outcome to its listener.
package com.adivery.sdk

class AdLoadTask {

    interface Listener {
        fun onLoaded()
        fun onFailed(reason: String)
    }

    private var listener: Listener? = null
    private var report: ((Listener) -> Unit)? = null

    // An outcome that comes before the listener waits for it.
    fun setListener(listener: Listener) {
        this.listener = listener
        report?.invoke(listener)
    }

    // A null reason means the ad loaded.
    fun finish(reason: String?) {
        val report: (Listener) -> Unit = { if (reason == null) it.onLoaded() else it.onFailed(reason) }
        this.report = report
        listener?.let(report)
    }
}
