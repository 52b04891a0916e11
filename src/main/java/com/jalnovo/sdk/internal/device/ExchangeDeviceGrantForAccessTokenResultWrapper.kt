/*
 * Nests the exchange result under the field name that the GraphQL response data uses.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExchangeDeviceGrantForAccessTokenResultWrapper(val exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenResult) {
}
