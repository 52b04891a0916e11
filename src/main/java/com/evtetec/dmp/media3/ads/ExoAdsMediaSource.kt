package com.evtetec.dmp.media3.ads

import android.os.Handler
import android.os.Looper
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import java.io.IOException

/**
 * A media source that plays content with the insertions a [DmpInsertionLoader] loads.
 *
 * ExoPlayer 2.19.1's [com.google.android.exoplayer2.source.ads.AdsMediaSource] does the work: the
 * insertion loader stands behind its ads loader, and the content source is wrapped so that the
 * loader is told of each content timeline and HLS manifest (on the main thread, where the loader
 * keeps its state).
 *
 * @param useLazyContentSourcePreparation ExoPlayer 2.19.1 always prepares the content source at
 * once, so the content is prepared at once either way.
 */
open class ExoAdsMediaSource private constructor(
    parts: Parts,
) : MediaSource.ExoMediaSource(parts.exoSource) {

    constructor(
        contentMediaSource: MediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adMediaSourceFactory: MediaSource.Factory,
        insertionLoader: DmpInsertionLoader,
        adViewProvider: AdViewProvider,
        @Suppress("UNUSED_PARAMETER") useLazyContentSourcePreparation: Boolean,
    ) : this(Parts(contentMediaSource, adTagDataSpec, adsId, adMediaSourceFactory, insertionLoader, adViewProvider))

    init {
        parts.bridge.owner = this
    }

    private class Parts(
        contentMediaSource: MediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adMediaSourceFactory: MediaSource.Factory,
        insertionLoader: DmpInsertionLoader,
        adViewProvider: AdViewProvider,
    ) {
        val bridge = InsertionLoaderBridge(insertionLoader)
        val exoSource = com.google.android.exoplayer2.source.ads.AdsMediaSource(
            ContentTimelineSource(MediaSource.toExo(contentMediaSource)!!, bridge),
            DataSpec.toExo(adTagDataSpec),
            adsId,
            MediaSource.Factory.toExo(adMediaSourceFactory),
            bridge,
            adViewProvider
        )
    }

    /**
     * The content source, telling the insertion loader of each timeline it refreshes.
     */
    private class ContentTimelineSource(
        content: com.google.android.exoplayer2.source.MediaSource,
        private val bridge: InsertionLoaderBridge,
    ) : com.google.android.exoplayer2.source.WrappingMediaSource(content) {
        override fun onChildSourceInfoRefreshed(newTimeline: com.google.android.exoplayer2.Timeline) {
            bridge.contentTimelineChanged(newTimeline)
            super.onChildSourceInfoRefreshed(newTimeline)
        }
    }

    /**
     * ExoPlayer's ads loader, handing each call on to the insertion loader with the media3 source
     * it belongs to.
     */
    private class InsertionLoaderBridge(
        private val insertionLoader: DmpInsertionLoader,
    ) : com.google.android.exoplayer2.source.ads.AdsLoader {
        lateinit var owner: ExoAdsMediaSource
        private val mainHandler = Handler(Looper.getMainLooper())

        fun contentTimelineChanged(newTimeline: com.google.android.exoplayer2.Timeline) {
            val timeline = Timeline.fromExo(newTimeline)
            mainHandler.post {
                if (!timeline.isEmpty) {
                    (timeline.getWindow(0, Timeline.Window()).manifest as? HlsManifest)?.let {
                        insertionLoader.onManifest(it, null)
                    }
                }
                insertionLoader.handleContentTimelineChanged(owner, timeline)
            }
        }

        override fun setPlayer(player: com.google.android.exoplayer2.Player?) {
            // The insertion loader is bound to its player by SgaiInsertionManager.bindPlayer.
        }

        override fun release() {
            insertionLoader.release()
        }

        override fun setSupportedContentTypes(vararg contentTypes: Int) {
            // The insertion loader inserts the HLS assets of its pods, whatever the factory supports.
        }

        override fun start(
            adsMediaSource: com.google.android.exoplayer2.source.ads.AdsMediaSource,
            adTagDataSpec: com.google.android.exoplayer2.upstream.DataSpec,
            adsId: Any,
            adViewProvider: com.google.android.exoplayer2.ui.AdViewProvider,
            eventListener: com.google.android.exoplayer2.source.ads.AdsLoader.EventListener,
        ) {
            insertionLoader.start(
                owner,
                DataSpec.fromExo(adTagDataSpec),
                adsId,
                adViewProvider as AdViewProvider,
                AdsLoader.EventListener.fromExo(eventListener)
            )
        }

        override fun stop(
            adsMediaSource: com.google.android.exoplayer2.source.ads.AdsMediaSource,
            eventListener: com.google.android.exoplayer2.source.ads.AdsLoader.EventListener,
        ) {
            insertionLoader.stop(owner, AdsLoader.EventListener.fromExo(eventListener))
        }

        override fun handlePrepareComplete(
            adsMediaSource: com.google.android.exoplayer2.source.ads.AdsMediaSource,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
        ) {
            insertionLoader.handlePrepareComplete(owner, adGroupIndex, adIndexInAdGroup)
        }

        override fun handlePrepareError(
            adsMediaSource: com.google.android.exoplayer2.source.ads.AdsMediaSource,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            exception: IOException,
        ) {
            insertionLoader.handlePrepareError(owner, adGroupIndex, adIndexInAdGroup, exception)
        }
    }
}
