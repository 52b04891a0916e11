/*
 * Holds a single required string, pqmGroupID, read from JSON under that same name.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PqmDocument internal constructor(
    val pqmGroupID: String,
)
