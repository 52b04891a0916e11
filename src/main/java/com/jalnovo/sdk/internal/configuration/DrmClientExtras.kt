/*
 * Maps each license endpoint key to string pairs, empty by default; DrmClientConfiguration uses it
 * as its extras.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DrmClientExtras(
    val licenseEndpoints: Map<String, Map<String, String>> = emptyMap()
) : ClientExtras
