package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.evtetec.dmp.pcs.NveConfig
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.squareup.moshi.JsonClass

/**
 * The playback configuration document: its "nve" and "dmp-android" sections, as [PcsJsonAdapter]
 * reads them. The values that [toPcsResponse] takes come from those sections; each one is null
 * when its section or field is absent.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class Pcs(
    val nve: NveConfig?,
    val dmp: DmpConfig?,
    /** No section of the document carries it, so it stays null unless set here. */
    val smoothSwitchOffset: Long? = null,
) {
    val maxSlideDuration: SlideDuration?
        get() = nve?.document?.playlist?.maxSlideDuration

    val maxSlideDurationMultiview: SlideDuration?
        get() = nve?.document?.playlist?.maxSlideDurationMultiView

    val slugDuration: SlugDuration?
        get() = nve?.document?.ads?.vod?.slugDuration

    val playback: PlaybackConfig?
        get() = dmp?.document?.playback

    val linear: LinearPlaybackConfig?
        get() = dmp?.document?.linear

    val event: EventPlaybackConfig?
        get() = dmp?.document?.event

    val vod: VodPlaybackConfig?
        get() = dmp?.document?.vod

    val pqoeConfig: PqoeConfig?
        get() = dmp?.document?.pqoe

    val rendererConfig: RendererConfig?
        get() = dmp?.document?.rendererConfig
}
