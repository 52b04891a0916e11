/*
 * Moshi-serializable SDK description: platform path, SDK version, client id and device family.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkContext (
    val platform: String,
    val version: String,
    val clientId: String,
    val deviceFamily: String
)
