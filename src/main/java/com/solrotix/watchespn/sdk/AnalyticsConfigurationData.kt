/*
 * Carries the settings used to configure analytics: the test service, app version, Conviva brand
 * and genre, and the config response.
 */
package com.solrotix.watchespn.sdk

internal data class AnalyticsConfigurationData(
    val isBAM: Boolean,
    val testServiceUrl: String?,
    val testKey: String?,
    val appVersion: String,
    val convivaAppBrand: String,
    val convivaAppGenre: String,
    val configResponse: ConfigResponse
)
