/*
 * Holds the two refresh tokens that are sent as the mutation input. @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExchangeAccountDelegationRefreshTokenInput(
    val accountDelegationRefreshToken: String,
    val deviceRefreshToken: String)
