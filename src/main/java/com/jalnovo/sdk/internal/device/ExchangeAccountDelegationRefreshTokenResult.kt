package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.r

/**
 * The JSON adapter is looked up by class name, so Keep stops shrinking from renaming this type.
 */
@Keep
@r(generateAdapter = true)
data class ExchangeAccountDelegationRefreshTokenResult(
    val activeSession: ActiveSession
)
