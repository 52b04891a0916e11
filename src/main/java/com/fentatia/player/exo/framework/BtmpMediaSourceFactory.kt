/*
 * Builds media sources for MediaItems, sending HLS content through a freshly configured
 * HlsMediaSource.Factory and everything else through the supplied DefaultMediaSourceFactory. The
 * DRM session manager provider is shared state: it starts from the constructor's manager or the
 * default provider, can be replaced by setDrmSessionManagerProvider, and is read each time an HLS
 * factory is built. Every created source gets the event logger attached on the main handler, and
 * HLS items for which shouldUseSgai holds are wrapped in a BtmpAdsMediaSource driven by the ads
 * manager's loader.
 */
package com.fentatia.player.exo.framework

import android.os.Handler

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.text.SubtitleParser

import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.ads.BtmpAdsMediaSource
import com.fentatia.player.exo.BtmpHlsPlaylistParser

class BtmpMediaSourceFactory(
    private val defaultMediaSourceFactory: DefaultMediaSourceFactory,
    private val drmSessionManager: DrmSessionManager?,
    private val mediaDataSourceFactory: DataSource.Factory,
    private val adsManager: BtmpAdsManager,
    private val mainHandler: Handler,
    private val eventLogger: MediaSourceEventListener,
    private val allowChunklessPreparation: Boolean,
    private val deviceSupportsAtmos: Boolean,
    private val enableMp4aAlternativePlaylistParsing: Boolean
) : MediaSource.Factory {
    /**
     * Wraps a supplied manager in a provider that hands back that same manager for every item;
     * with none, media3's default provider is used.
     */
    private var drmSessionManagerProvider: DrmSessionManagerProvider = if (drmSessionManager != null) {
        DrmSessionManagerProvider { drmSessionManager }
    } else {
        DefaultDrmSessionManagerProvider()
    }

    /**
     * A new HLS factory is built per call, so it always picks up the current provider and flags.
     */
    private fun getFactoryForContentType(contentType: Int): MediaSource.Factory {
        return when (contentType) {
            C.CONTENT_TYPE_HLS -> {
                val hlsMediaSourceFactory = HlsMediaSource.Factory(mediaDataSourceFactory)
                hlsMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
                hlsMediaSourceFactory.setAllowChunklessPreparation(allowChunklessPreparation)
                // The custom playlist parser is skipped only when the device supports Atmos and
                // MP4A alternative parsing is off; the other three combinations install it.
                if (deviceSupportsAtmos && !enableMp4aAlternativePlaylistParsing) {
                    hlsMediaSourceFactory
                } else {
                    hlsMediaSourceFactory.setPlaylistParserFactory(
                        BtmpHlsPlaylistParser.Factory(
                            enableMp4aAlternativePlaylistParsing = enableMp4aAlternativePlaylistParsing
                        )
                    )
                    hlsMediaSourceFactory
                }
            }
            else -> defaultMediaSourceFactory
        }
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // The !! throws NullPointerException for a MediaItem without localConfiguration, which is
        // needed for the URI.
        val uri = mediaItem.localConfiguration!!.uri
        // The MIME type, when present, decides the type; otherwise the URI does, e.g. a path
        // ending in .m3u8 yields CONTENT_TYPE_HLS.
        val contentType =
            Util.inferContentTypeForUriAndMimeType(uri, mediaItem.localConfiguration?.mimeType)
        val contentMediaSourceFactory = getFactoryForContentType(contentType)
        val mediaSource = contentMediaSourceFactory.createMediaSource(mediaItem)
        // The logger is attached before any ads wrapping, so it observes the content source
        // itself.
        mediaSource.addEventListener(mainHandler, eventLogger)
        return if (contentType == C.CONTENT_TYPE_HLS && shouldUseSgai(mediaItem)) {
            BtmpAdsMediaSource(
                mediaSource,
                contentMediaSourceFactory,
                adsManager.getAdsLoader(),
                Any()
            )
        } else {
            mediaSource
        }
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        this.drmSessionManagerProvider = drmSessionManagerProvider
        defaultMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        return this
    }

    /**
     * The policy only reaches the default factory; HLS factories built in getFactoryForContentType
     * do not receive it.
     */
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        defaultMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        return this
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction: Boolean): MediaSource.Factory {
        // The flag is not applied anywhere; this and the CMCD, subtitle parser and GOP setters
        // below just return this.
        return this
    }

    override fun getSupportedTypes(): IntArray {
        return defaultMediaSourceFactory.supportedTypes
    }

    @UnstableApi
    override fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfiguration.Factory): MediaSource.Factory {
        return this
    }

    @UnstableApi
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): MediaSource.Factory {
        return this
    }

    @UnstableApi
    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies: Int): MediaSource.Factory {
        return this
    }
}
