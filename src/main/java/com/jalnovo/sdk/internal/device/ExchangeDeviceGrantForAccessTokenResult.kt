/*
 * Holds the single accepted flag returned by the device-grant exchange.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExchangeDeviceGrantForAccessTokenResult(val accepted: Boolean) {
}
