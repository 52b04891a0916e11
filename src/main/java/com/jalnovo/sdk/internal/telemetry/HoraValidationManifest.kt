/*
 * Moshi-serialized record for a validation manifest; every field is nullable, so any may be
 * absent.
 */
package com.jalnovo.sdk.internal.telemetry

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class HoraValidationManifest(
    val description: String?,
    val metadataMatcher: Any?,
    val owner: String?,
    val url: String?
)
