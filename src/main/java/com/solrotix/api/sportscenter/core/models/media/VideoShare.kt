package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * VideoShare represents the share of a Video.
 * @param headline headline for video.
 * @param description description of the video.
 * @param link MediaVideoShareLink link for the video.
 * @param count number of times the video has been shared.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VideoShare(
      val headline: String? = null,
      val description: String? = null,
      val link: MediaVideoShareLink? = null,
      val count: Int = 0
) : Parcelable
