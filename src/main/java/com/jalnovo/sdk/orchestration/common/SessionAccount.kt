/*
 * Wraps a session's account id, which its adapter requires when parsing.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SessionAccount(
    val id: String
)
