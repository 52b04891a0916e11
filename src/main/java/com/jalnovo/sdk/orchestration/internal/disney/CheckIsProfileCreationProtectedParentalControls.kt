/*
 * Wraps the isProfileCreationProtected flag, which can be true, false or null.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckIsProfileCreationProtectedParentalControls(
    val isProfileCreationProtected: Boolean?
)
