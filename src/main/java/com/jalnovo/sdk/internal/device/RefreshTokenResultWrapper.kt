/*
 * Wraps the result under the key refreshToken, matching the mutation name.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class RefreshTokenResultWrapper(val refreshToken: RefreshTokenResult)
