/*
 * Holds an optional error code and description, and Moshi serializes it through
 * ErrorReasonJsonAdapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorReason(val code: String?, val description: String?)
