/*
 * JSON model of an analytics event: event name, game id and sport name, all null by default.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Analytics(
        val eventName: String? = null,
        val gameId: Long? = null,
        val sportName: String? = null
)
