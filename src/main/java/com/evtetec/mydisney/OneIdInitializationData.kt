/*
 * Builds a OneID SDK Config from app settings. The client id and CSS override URL arrive as Maybe
 * values, so the Config is created only when both emit, and the result completes empty if either
 * one is empty.
 */
package com.evtetec.mydisney

import com.evtetec.id.android.Config
import com.evtetec.id.android.OneID
import io.reactivex.Maybe
import java.net.URL
import java.util.Locale

data class OneIdInitializationData(val environment: String,
                                            val isDebug: Boolean,
                                            val clientId: Maybe<String>,
                                            val cssOverrideUrl: Maybe<String>,
                                            val locale: Locale) {

    fun buildOneIdConfig(): Maybe<Config> {
        val createConfig = { clientId: String, cssOverrideUrl: String ->
            Config(
                    oneIdEnvironment(),
                    clientId,
                    locale.toOneIdLanguagePreference(),
                    URL(cssOverrideUrl),
                    logLevel())
        }
        // An invalid CSS URL string makes URL() throw inside the zipper function, and subscribers
        // receive that as an error.
        return Maybe.zip(clientId, cssOverrideUrl, createConfig)
    }

    private fun logLevel(): OneID.LogLevel {
        return if (isDebug) {
            OneID.LogLevel.DEBUG
        } else {
            OneID.LogLevel.WARN
        }
    }

    private fun oneIdEnvironment(): OneID.Environment {
        // The match is exact and case-sensitive, so "staging" or any unknown value selects PROD.
        return when(environment) {
            "STAGING" -> OneID.Environment.STG
            "QA" -> OneID.Environment.QA
            else -> OneID.Environment.PROD
        }
    }

}
