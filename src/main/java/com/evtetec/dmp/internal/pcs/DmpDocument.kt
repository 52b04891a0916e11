package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DmpDocument constructor(
    /* Fields common to all playback sessions */
    val playback: PlaybackConfig?,

    /* Fields used by linear playback sessions. */
    val linear: LinearPlaybackConfig?,

    /* Fields used by events playback sessions. */
    val event: EventPlaybackConfig?,

    /* Fields used by vod playback sessions. */
    val vod: VodPlaybackConfig?,

    /* Fields used by Playback Quality Of Experience  */
    val pqoe: PqoeConfig?,

    /* Fields used by Advertising  */
    val ads: Ads,

    /* Fields used by Network configuration */
    val network: PcsNetwork?,

    val rendererConfig: RendererConfig?
)
