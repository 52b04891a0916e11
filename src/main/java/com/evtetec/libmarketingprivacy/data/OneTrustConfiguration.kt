/*
 * Bundles the Application with setup strings; the country code is an optional Single, null by
 * default.
 */
package com.evtetec.libmarketingprivacy.data

import android.app.Application
import io.reactivex.Single

data class OneTrustConfiguration(
    val application: Application,
    val guid: String,
    val storageLocation: String,
    val language: String,
    val reactiveCountryCode: Single<String>? = null
)
