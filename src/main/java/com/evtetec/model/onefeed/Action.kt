package com.evtetec.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * The JSON object describing an action and its icon.
 */

@JsonClass(generateAdapter = true)
data class Action(
        val action: String?,
        val icon: String?
)
