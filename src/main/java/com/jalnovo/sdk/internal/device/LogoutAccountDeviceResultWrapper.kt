/*
 * Mirrors the data shape of the mutation response, keyed by the selected field name
 * logoutAccountDevice.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class LogoutAccountDeviceResultWrapper(
    val logoutAccountDevice: LogoutAccountDeviceResult
)
