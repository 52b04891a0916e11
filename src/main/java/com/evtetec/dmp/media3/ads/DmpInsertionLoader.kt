package com.evtetec.dmp.media3.ads

import androidx.media3.common.AdViewProvider
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import java.io.IOException

/**
 * The loader of the insertions an [ExoAdsMediaSource] plays: it is started and stopped with the
 * source, told of the content's timeline and HLS manifest, and of the preparation of each inserted
 * item, and it gives the source the ad playback state through the listener it is started with.
 */
interface DmpInsertionLoader {

    fun start(
        exoAdsMediaSource: ExoAdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        componentListener: AdsLoader.EventListener
    )

    fun stop(exoAdsMediaSource: ExoAdsMediaSource, componentListener: AdsLoader.EventListener)

    fun release()

    fun handlePrepareComplete(exoAdsMediaSource: ExoAdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int)

    fun handlePrepareError(
        exoAdsMediaSource: ExoAdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    )

    /**
     * The content's timeline changed; returns whether the loader handled it (an HLS timeline it
     * reads its insertions from).
     */
    fun handleContentTimelineChanged(exoAdsMediaSource: ExoAdsMediaSource, newTimeline: Timeline): Boolean

    /**
     * The content's HLS manifest was loaded or refreshed.
     */
    fun onManifest(hlsManifest: HlsManifest, mediaPeriodId: MediaSource.MediaPeriodId?)
}
