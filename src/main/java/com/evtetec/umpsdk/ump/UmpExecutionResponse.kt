/*
 * Execution response whose content, details and status default to empty, null and failure.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UmpExecutionResponse(
    val content: String = "",
    val details: String? = null,
    val status: String = "failure"
)
