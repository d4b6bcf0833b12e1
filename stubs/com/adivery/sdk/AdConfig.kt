// Stand-in for the ad SDK's ad configuration: a server response and the ad networks it names.
package com.adivery.sdk

import org.json.JSONObject

class AdConfig {

    class Response(private val networks: List<Network>, private val timeout: Long) {
        fun networks() = networks
        fun timeout() = timeout
    }

    class Network(private val name: String, private val params: JSONObject) {
        private val tracker = Tracker()
        fun name() = name
        fun params() = params
        fun tracker() = tracker

        // Records the events it is told, in order.
        class Tracker {
            val events = mutableListOf<String>()
            fun track(event: String) {
                events.add(event)
            }
        }
    }
}
