/*
 * Its property name matches the mutation field, so the response's data object maps onto it.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ExchangeIDTokenForAccessTokenResultWrapper(
    val exchangeIDTokenForAccessToken: ExchangeIDTokenForAccessTokenResult
)
