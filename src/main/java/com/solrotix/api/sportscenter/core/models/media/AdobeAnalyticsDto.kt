/*
 * Holds ten optional analytics strings, each null unless given, as a model that Android can parcel
 * and Moshi can read from and write to JSON.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AdobeAnalyticsDto(
    val collectionType: String? = null,
    val collectionCategory: String? = null,
    val collectionSize: String? = null,
    val collectionId: String? = null,
    val collectionTitle: String? = null,
    val collectionIndex: String? = null,
    val collectionItemType: String? = null,
    val source: String? = null,
    val contentType: String? = null,
    val feedName: String? = null
) : Parcelable
