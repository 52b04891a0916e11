/*
 * Carries a refresh token string as the only field of an input object.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class RefreshTokenInput(
    val refreshToken: String
)
