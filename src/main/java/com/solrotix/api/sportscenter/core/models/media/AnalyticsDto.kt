/*
 * Groups vision and adobe analytics, each defaulting to an empty instance rather than null, as a
 * Parcelable model Moshi can serialise.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AnalyticsDto(
    val vision: VisionAnalyticsDto = VisionAnalyticsDto(),
    val adobe: AdobeAnalyticsDto = AdobeAnalyticsDto()
) : Parcelable
