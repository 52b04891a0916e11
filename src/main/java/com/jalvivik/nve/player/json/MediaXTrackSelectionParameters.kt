/*
 * Bundles video bounds, viewport size, per-track-type preferences, audio limits, bitrate forcing
 * switches and disabled track types as one immutable value that Moshi can convert to and from
 * JSON.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null without a default, so the generated adapter rejects JSON that is
 * missing any key or holds null for one.
 */
@JsonClass(generateAdapter = true)
data class MediaXTrackSelectionParameters(
    val maxVideoWidth: Int,
    val maxVideoHeight: Int,
    val maxVideoFrameRate: Int,
    val maxVideoBitrate: Int,
    val minVideoWidth: Int,
    val minVideoHeight: Int,
    val minVideoFrameRate: Int,
    val minVideoBitrate: Int,
    val viewportWidth: Int,
    val viewportHeight: Int,
    val viewportOrientationMayChange: Boolean,
    val preferredVideoMimeTypes: List<String>,
    val preferredVideoRoleFlags: Int,
    val preferredAudioLanguages: List<String>,
    val preferredAudioRoleFlags: Int,
    val maxAudioChannelCount: Int,
    val maxAudioBitrate: Int,
    val preferredAudioMimeTypes: List<String>,
    val preferredTextLanguages: List<String>,
    val preferredTextRoleFlags: Int,
    val ignoredTextSelectionFlags: Int,
    val selectUndeterminedTextLanguage: Boolean,
    val forceLowestBitrate: Boolean,
    val forceHighestSupportedBitrate: Boolean,
    val disabledTrackTypes: List<Int>,
)
