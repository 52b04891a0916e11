package com.evtetec.telx.newrelic

import android.content.Context

/**
 * Holds the values needed to initialize NewRelic.
 *
 * @property context The [Context] of the android application
 * @property newRelicToken The token required by [com.newrelic.agent.android.NewRelic]
 */
data class NewRelicInitializationDataProvider(
        val context: Context,
        val newRelicToken: String
)
