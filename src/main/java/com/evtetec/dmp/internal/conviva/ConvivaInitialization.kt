package com.evtetec.dmp.internal.conviva

import android.content.Context
import com.conviva.sdk.ConvivaAnalytics

/**
 * Starts the Conviva SDK for [customerKey]. A null gateway URL is left out of the settings, so the
 * SDK uses its own default.
 */
internal fun initializeConviva(applicationContext: Context, customerKey: String, gatewayUrl: String?) {
    val settings = mapOf<String, Any?>(
        "gatewayUrl" to gatewayUrl,
    ).filterNotNullValues()
    ConvivaAnalytics.init(applicationContext, customerKey, settings)
}
