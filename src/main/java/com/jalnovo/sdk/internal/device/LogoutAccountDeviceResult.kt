/*
 * Holds the single accepted flag from the logoutAccountDevice response.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class LogoutAccountDeviceResult(
    val accepted: Boolean
)
