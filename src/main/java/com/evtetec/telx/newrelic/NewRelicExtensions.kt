/*
 * Top-level helpers around the NewRelic agent: start it once with a token, turn network request
 * capture on or off, set string attributes, and report handled exceptions through a receiver.
 */
package com.evtetec.telx.newrelic

import android.content.Context
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

fun initializeNewRelic(applicationContext: Context, token: String) {
    // Later calls do nothing once the agent runs, so only the first token and feature setup take
    // effect.
    if (!NewRelic.isStarted()) {
        // Disabled before start so the agent begins with distributed tracing already off.
        NewRelic.disableFeature(FeatureFlag.DistributedTracing)
        NewRelic
                .withApplicationToken(token)
                .start(applicationContext)
    }
}

fun setNetworkTracking(trackingEnabled: Boolean) {
    // Both flags follow one switch, so ordinary and failed network requests are captured or
    // skipped together.
    if (trackingEnabled) {
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.NetworkErrorRequests)
    } else {
        NewRelic.disableFeature(FeatureFlag.NetworkRequests)
        NewRelic.disableFeature(FeatureFlag.NetworkErrorRequests)
    }
}

fun setNewRelicAttribute(name: String, value: String) {
    NewRelic.setAttribute(name, value)
}

/**
 * Reports [throwable] to NewRelic through [receiver] as a handled exception, without attributes.
 */
fun recordException(receiver: NewRelicReceiverFunctions, throwable: Throwable) {
    receiver.recordHandledException(throwable, null)
}
