package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.r

/**
 * Kept through shrinking, so the class and its field names survive and still match the JSON keys.
 */
@Keep
@r(generateAdapter = true)
data class ExchangeAccountDelegationRefreshTokenInput(
    val accountDelegationRefreshToken: String,
    val deviceRefreshToken: String)
