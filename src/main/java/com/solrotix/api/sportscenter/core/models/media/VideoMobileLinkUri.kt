package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * VideoMobileLinkUri is a reference that identifies a VideoMobileLink.
 *
 * @param href url for the mobile video link.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VideoMobileLinkUri(
    val href: String
): Parcelable
