/*
 * Holds a list of MessageItem entries, which is empty when none are supplied.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetEligibleMessagesResponse(val messages: List<MessageItem> = emptyList())
