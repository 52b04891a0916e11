/*
 * Copies a media3 TrackSelectionParameters into a MediaXTrackSelectionParameters by passing its
 * fields in order.
 */
package com.jalvivik.nve.player.json

import androidx.media3.common.TrackSelectionParameters

/**
 * Arguments are matched by position, so their order must follow the target constructor; many are
 * Ints, so a swap would still compile. The disabledTrackTypes set is turned into a list.
 */
internal fun TrackSelectionParameters.into() : MediaXTrackSelectionParameters {
    return MediaXTrackSelectionParameters(
        maxVideoWidth,
        maxVideoHeight,
        maxVideoFrameRate,
        maxVideoBitrate,
        minVideoWidth,
        minVideoHeight,
        minVideoFrameRate,
        minVideoBitrate,
        viewportWidth,
        viewportHeight,
        viewportOrientationMayChange,
        preferredVideoMimeTypes,
        preferredVideoRoleFlags,
        preferredAudioLanguages,
        preferredAudioRoleFlags,
        maxAudioChannelCount,
        maxAudioBitrate,
        preferredAudioMimeTypes,
        preferredTextLanguages,
        preferredTextRoleFlags,
        ignoredTextSelectionFlags,
        selectUndeterminedTextLanguage,
        forceLowestBitrate,
        forceHighestSupportedBitrate,
        disabledTrackTypes.toList()
    )
}
