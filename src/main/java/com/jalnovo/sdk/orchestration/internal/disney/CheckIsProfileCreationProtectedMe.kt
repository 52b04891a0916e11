/*
 * The me object; its account is required, so it never holds null.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckIsProfileCreationProtectedMe(
    val account: CheckIsProfileCreationProtectedAccount
)
