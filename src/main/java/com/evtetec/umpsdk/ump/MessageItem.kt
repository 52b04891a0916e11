/*
 * Message record with a required id and source, plus an optional config id, content and display
 * locations.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageItem(
    val messageId: String,
    val messageConfigId: String? = null,
    val messageSource: String,
    val displayLocations: List<String> = listOf(),
    val content: String? = null
)
