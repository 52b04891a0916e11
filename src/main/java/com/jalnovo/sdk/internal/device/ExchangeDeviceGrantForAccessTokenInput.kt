/*
 * Holds the one device grant string sent as the exchange mutation's input.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 @Keep
internal data class ExchangeDeviceGrantForAccessTokenInput (
    val deviceGrant: kotlin.String
)
