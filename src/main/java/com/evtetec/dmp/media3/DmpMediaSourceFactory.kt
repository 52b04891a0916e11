/*
 * Builds media sources for MediaItems. It produces plain HLS sources from the wrapped
 * HlsMediaSource.Factory and, when an item carries an ads configuration, wraps that content source
 * in an SgaiAdsMediaSource. The same HLS factory instance is handed to the
 * InsertionMediaSourceFactory used for ads, and the one DmpInsertionLoader is shared by every
 * wrapper this factory creates. DRM and load-error settings are forwarded to the HLS factory,
 * while subtitle parsing, CMCD and the experimental options are accepted and ignored, returning
 * this so builder chains keep working.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.text.SubtitleParser

import com.evtetec.dmp.media3.ads.DmpInsertionLoader
import com.evtetec.dmp.media3.ads.InsertionMediaSourceFactory
import com.evtetec.dmp.media3.ads.SgaiAdsMediaSource
import com.evtetec.dmp.sgai.util.AdsLogger

/**
 * DMP MediaSourceFactory with SGAI (Server-Guided Ad Insertion) ad support
 * @property insertionsLoader Loader handed to the SGAI ads media source
 * @property mediaSourceFactory The internal HlsMediaSource.Factory
 */
class DmpMediaSourceFactory(
    private val insertionsLoader: DmpInsertionLoader,
    private val mediaSourceFactory: HlsMediaSource.Factory
) : MediaSource.Factory {

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Items are expected to carry a local configuration; the ?. calls below only satisfy
        // nullability typing.
        Assertions.checkNotNull(mediaItem.localConfiguration)

        // Create the content MediaSource using the HlsMediaSource.Factory
        val contentMediaSource = mediaSourceFactory.createMediaSource(mediaItem)

        // If no ad configuration, return content source directly
        if (mediaItem.localConfiguration?.adsConfiguration == null) {
            // The content source is built before the ads check, so an item with ads gets this same
            // instance wrapped rather than a second one.
            return contentMediaSource
        }

        // Always create wrapper when ads configuration present
        val adsId = mediaItem.localConfiguration?.adsConfiguration?.adsId as? String
        val resolvedAdsId = adsId ?: run {
            AdsLogger.d(message = { "AdsMediaFactory createMediaSource: Using default adsId" })
            // Use default SGAI ads ID
            "dmp_sgai_adsid_01"
        }

        // Create insertion MediaSource factory
        val insertionFactory = InsertionMediaSourceFactory(mediaSourceFactory)

        // Wrap with SgaiAdsMediaSource and our DmpInsertionLoader
        return SgaiAdsMediaSource(
            contentMediaSource = contentMediaSource,
            adMediaSourceFactory = insertionFactory,
            insertionLoader = insertionsLoader,
            adsId = resolvedAdsId
        )
    }

    /**
     * Settings are applied to the HLS factory, so they reach sources created after this call, not
     * ones already built.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        return this
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        return this
    }

    @UnstableApi
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): MediaSource.Factory {
        // No-op
        return this
    }

    /**
     * Reports the HLS factory's types, so the player only offers this factory items that factory
     * can handle.
     */
    override fun getSupportedTypes(): IntArray {
        return mediaSourceFactory.supportedTypes
    }

    @UnstableApi
    override fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfiguration.Factory): MediaSource.Factory {
        // No-op
        return this
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun experimentalParseSubtitlesDuringExtraction(parseSubtitles: Boolean): MediaSource.Factory {
        // No-op
        return this
    }

    @UnstableApi
    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecs: Int): MediaSource.Factory {
        // No-op
        return this
    }
}
