/*
 * Labels where a seek came from; each singleton fixes whether interference is allowed and its
 * SkipType. Interstitial, interfered-result and resume-correction seeks disallow interference and
 * use unknown.
 */
package com.fentatia.player

import com.jalnovo.sdk.media.qoe.SkipType

sealed class SeekSource(
    val allowInterference: Boolean = true,
    val skipType: SkipType = SkipType.unknown
) {
    object SeekBarSource : SeekSource(true, SkipType.skipGeneral)
    object ScrubSource : SeekSource(true, SkipType.skipGeneral)
    object SkipSource : SeekSource(true, SkipType.skipGeneral)
    object WatchFromStartSource : SeekSource(true, SkipType.skipGeneral)
    object SkipToLiveSource : SeekSource(true, SkipType.skipGeneral)
    /**
     * Only the intro and recap skips carry a specific SkipType; the others use skipGeneral or
     * unknown.
     */
    object SkipIntroSource : SeekSource(true, SkipType.skipIntro)
    object SkipRecapSource : SeekSource(true, SkipType.skipRecap)

    object SeekToInterstitialSource : SeekSource(false, SkipType.unknown)
    object PreSeekSource : SeekSource(true, SkipType.skipGeneral)
    object InterferedSeekResult : SeekSource(false, SkipType.unknown)

    object ResumeOffsetCorrectionSource : SeekSource(false, SkipType.unknown)
}
