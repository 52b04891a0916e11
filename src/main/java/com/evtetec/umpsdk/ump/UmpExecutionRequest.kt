/*
 * Request body holding one payload string, serialized through Moshi.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UmpExecutionRequest(
    val payload: String
)
