/*
 * Holds optional display and sport details for a poll option (colors, images, competitor, league,
 * sport), every one of which may be null.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OptionProperties(
    val colorPrimary: String?,
    val colorSecondary: String?,
    val competitorId: String?,
    val imagePrimary: String?,
    val imageSecondary: String?,
    val league: String?,
    val sport: String?,
) : Parcelable
