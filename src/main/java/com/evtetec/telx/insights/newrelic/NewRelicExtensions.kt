/*
 * Thin wrappers over the New Relic agent. One function starts the agent with an application token,
 * and the other turns network tracking on or off.
 */
package com.evtetec.telx.insights.newrelic

import android.content.Context

import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

fun initializeNewRelic(applicationContext: Context, token: String) {
    NewRelic.withApplicationToken(token).start(applicationContext)
}

fun setNetworkTracking(trackingEnabled: Boolean) {
    // Both branches change the request and error flags together, so this function never leaves
    // them in different states.
    if (trackingEnabled) {
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.NetworkErrorRequests)
    } else {
        NewRelic.disableFeature(FeatureFlag.NetworkRequests)
        NewRelic.disableFeature(FeatureFlag.NetworkErrorRequests)
    }
}
