/*
 * Carries optional provider details, each defaulting to null, and asks Moshi to generate the
 * adapter that reads and writes it.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Provider(
    val name: String? = null,
    val adobeId: String? = null,
    val analyticsId: String? = null,
    val websiteUrl: String? = null,
    val streamLimiting: StreamLimiting? = null,
    val logos: Logos? = null,
)
