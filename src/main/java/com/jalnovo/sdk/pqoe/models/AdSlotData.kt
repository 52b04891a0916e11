/*
 * An ad slot's media id, planned length and slot number, annotated for a generated Moshi adapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSlotData(
    val adMediaId: String,
    val plannedLength: Int,
    val slotNumber: Int
)
