/*
 * Moshi-serialized holder of one session id; Keep preserves it through code shrinking.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class TinySession(val sessionId: String)
