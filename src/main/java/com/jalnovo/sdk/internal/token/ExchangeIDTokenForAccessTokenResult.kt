/*
 * Mirrors the mutation's selection set: the activeSession field, read as a TinySession.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ExchangeIDTokenForAccessTokenResult(
    val activeSession: TinySession
)
