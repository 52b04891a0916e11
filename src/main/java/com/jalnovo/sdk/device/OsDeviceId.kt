/*
 * Pairs one device identifier string with its kind; both are required.
 */
package com.jalnovo.sdk.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OsDeviceId(
        val identifier: String,
        val type: OsDeviceIdType
)
