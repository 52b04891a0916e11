/*
 * Bundles the application, the app version and the API configuration that the bet sheet feature
 * receives.
 */
package com.evtetec.espnbetsheet.injection

import android.app.Application
import com.evtetec.model.core.NestedInt

data class EspnBetDependencies(
    val application: Application,
    val appVersion: NestedInt,
    val espnBetApiConfiguration: EspnBetApiConfiguration,
)
