/*
 * Holds one poll answer with its vote count, percentage and whether the requestor chose it, plus
 * optional mappings and properties; Moshi reads it from JSON and Android parcels it.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Option(
    val id: Int,
    val answer: String,
    val type: String,
    val votes: Int,
    val votePercentage: Double,
    val chosenByRequestor: Boolean,
    val mappings: Map<String, String>?,
    val properties: OptionProperties?,
) : Parcelable
