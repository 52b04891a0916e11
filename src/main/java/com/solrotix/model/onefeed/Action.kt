/*
 * JSON model of an action with a full URL, a type and a URL, all nullable and null by default.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
   val fullURL: String? = null,
   val type: String? = null,
   val url: String? = null
)
