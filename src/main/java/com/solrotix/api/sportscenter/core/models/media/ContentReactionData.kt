/*
 * Wraps an optional like entry, null by default, as a Parcelable model Moshi can serialise.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContentReactionData(
    val like: Like? = null
) : Parcelable
