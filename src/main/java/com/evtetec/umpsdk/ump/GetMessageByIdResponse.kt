/*
 * Holds the content string of a single message and falls back to a default when it is absent.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetMessageByIdResponse(val content: String = "")
