/*
 * Wraps the exchange input under the exchangeDeviceGrantForAccessToken key, forming the mutation's
 * GraphQL variables object.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 @Keep
internal data class ExchangeDeviceGrantForAccessTokenMutationRequestVariables (
    val exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput
)
