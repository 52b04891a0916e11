/*
 * Top of the query result: the required me object, matching the query's root field.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckIsProfileCreationProtectedResultWrapper(
    val me: CheckIsProfileCreationProtectedMe
)
