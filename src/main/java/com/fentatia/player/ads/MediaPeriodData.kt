package com.fentatia.player.ads

import androidx.media3.common.Format

/**
 * Metadata for a media Period [Timeline.Period]
 *
 * @param adGroupIndex The overall index of the ad group this period's asset is located in
 * @param adIndexInAdGroup The index of this period's asset in its parent ad group
 * @param videoFormat The format of the video track for given period's asset if a video track exists
 * @param audioFormat The format of the audio track for given period's asset if an audio track exists
 * @param videoRange The video range of the given period's asset
 */
data class MediaPeriodData(
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int,
    val videoFormat: Format?,
    val audioFormat: Format?,
    val videoRange: String,
)
