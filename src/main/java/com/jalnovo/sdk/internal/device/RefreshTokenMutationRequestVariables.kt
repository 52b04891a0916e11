/*
 * Wraps the refresh token input as the mutation's only GraphQL variable.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class RefreshTokenMutationRequestVariables(val refreshToken: RefreshTokenInput)
