/*
 * Holds the ExchangeAccountDelegationRefreshTokenResult found under the
 * exchangeAccountDelegationRefreshToken key of the enclosing JSON object.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class ExchangeAccountDelegationRefreshTokenResultWrapper(
    val exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenResult
)
