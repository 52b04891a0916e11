/*
 * Holds the settings needed to configure OneID and turns them into a Config once both the client
 * id and the CSS override URL are known.
 */
package com.solrotix.onboarding

import com.evtetec.id.android.Config
import com.evtetec.id.android.OneID
import com.evtetec.mydisney.toOneIdLanguagePreference
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import java.net.URL
import java.util.Locale

data class OneIdInitializationData(
        val environment: String,
        val isDebug: Boolean,
        val clientId: Maybe<String>,
        val cssOverrideUrl: Maybe<String>,
        val locale: Locale)
{
    val logLevel: OneID.LogLevel
        get() = if(isDebug) OneID.LogLevel.DEBUG else OneID.LogLevel.WARN

    /**
     * Matching is case-sensitive: any value other than exactly STAGING or QA, such as staging or
     * DEV, selects PROD.
     */
    val oneIdEnvironment: OneID.Environment
        get() = when(environment)
        {
            "STAGING" -> OneID.Environment.STG
            "QA" -> OneID.Environment.QA
            else -> OneID.Environment.PROD
        }
    
    /**
     * Maybe.zip emits only when both Maybes emit, so an empty client id or URL gives no Config. A
     * malformed URL string makes URL throw, and that surfaces as the Maybe's error.
     */
    fun buildOneIdConfig(): Maybe<Config> = Maybe.zip(clientId, cssOverrideUrl, BiFunction<String, String, Config>
    {
        clientId,
        cssOverrideUrl -> 
        
        Config(
            oneIdEnvironment,
            clientId,
            locale.toOneIdLanguagePreference(),
            URL(cssOverrideUrl),
            logLevel)
    })
}
