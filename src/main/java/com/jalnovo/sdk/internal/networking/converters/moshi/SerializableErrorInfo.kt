/*
 * Mutable holder of error details for JSON, with every field nullable and starting null; className
 * maps to the key "class".
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SerializableErrorInfo {
    var reasons: List<ErrorReason>? = null

    var case: String? = null

    @Json(name = "class")
    var className: String? = null
    var message: String? = null
}
