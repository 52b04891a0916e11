/*
 * Holds the active session returned by the refresh token mutation.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class RefreshTokenResult(val activeSession: ActiveSession)
