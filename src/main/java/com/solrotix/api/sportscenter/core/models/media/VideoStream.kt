package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * VideoStream holds the playback details for a stream for a Video.
 *
 * @param id the unique identifier used to fetch the playback of the Video.
 * @param packages the list of Packages that the Video is restricted to be viewed by, null if none.
 * @param blackedOut whether the Video is blacked out from playback, null if not blacked out.
 * @param durationInSeconds the duration of the Video's stream in seconds.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VideoStream(
    val id: String,
    val packages: List<String>?,
    val blackedOut: Boolean?,
    val durationInSeconds: Int
): Parcelable
