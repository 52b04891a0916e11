package com.evtetec.id.android

import com.evtetec.id.android.logging.Logger
import java.net.URL

/**
 * What OneID is initialized with: the environment, the client id, the language of its screens,
 * an optional style sheet that overrides theirs and how much it logs.
 */
data class Config(
    val environment: OneID.Environment,
    val clientId: String,
    val languagePreference: String,
    val cssOverrideUrl: URL? = null,
    val logLevel: OneID.LogLevel = OneID.LogLevel.WARN
) {
    @JvmField
    var logger: Logger? = null
}
