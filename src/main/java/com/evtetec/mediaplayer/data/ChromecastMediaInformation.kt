package com.evtetec.mediaplayer.data

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack

/**
 * Meta data holder for the sender application
 */
data class ChromecastMediaInformation(
    val subTitle: String,
    val mediaMetadata: MediaMetadata,
    val durationMilliseconds: Long,
    val streamUrl: String,
    val mimeType: String,
    val tracks: List<MediaTrack> = emptyList(),
)
