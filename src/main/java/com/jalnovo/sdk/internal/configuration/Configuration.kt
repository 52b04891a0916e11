/*
 * Root SDK configuration, built by Moshi from JSON. Headers, values, services, location settings
 * and error cases default to empty or default instances, and sessionConfigurationExtras defaults
 * to null, so any key may be missing.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Configuration internal constructor(
    val commonHeaders: Map<String, String> = emptyMap(),
    val commonValues: Map<String, String> = emptyMap(),
    val services: Services = Services(),
    val location: LocationConfiguration = LocationConfiguration(),
    val errorCases: List<ServiceExceptionCaseMatch> = emptyList(),
    val sessionConfigurationExtras: SessionConfigurationExtras? = null
) {
    // Common headers once resolved; not part of equals, hashCode or toString
    internal var resolvedCommonHeaders: Map<String, String>? = null
}
