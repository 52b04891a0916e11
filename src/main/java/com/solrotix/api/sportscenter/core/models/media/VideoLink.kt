package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * VideoLink holds the mobile content for a Video.
 *
 * @param mobile link entity for mobile.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VideoLink(
    val mobile: VideoMobileLink
): Parcelable
