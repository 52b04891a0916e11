/*
 * Holds the Android context and token used to initialize New Relic.
 */
package com.evtetec.telx.insights.receiver

import android.content.Context

data class InsightsReceiverInitializeDataProvider(
    val applicationContext: Context,
    val newRelicToken: String
)
