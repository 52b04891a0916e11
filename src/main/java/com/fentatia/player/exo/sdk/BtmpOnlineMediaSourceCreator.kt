/*
 * Turns a playback item into an HLS media source configured from the constructor flags. For
 * server-guided insertion it wraps that source in an ads media source fed by the ads manager's
 * loader. The instance is itself the creation function. Its handler is shared by the HLS event
 * listener and every SgaiAdData, and the metadata provider is queried each time the ad factory
 * needs ad data.
 */
package com.fentatia.player.exo.sdk

import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.fentatia.player.ads.AdMetadataProvider
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.ads.BtmpAdsMediaSource
import com.fentatia.player.exo.BtmpHlsPlaylistParser
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.adapters.exoplayer.AdMediaSourceFactoryWrapper
import com.jalnovo.sdk.media.adapters.exoplayer.AdSourceEventListener
import com.jalnovo.sdk.media.adapters.exoplayer.SdkErrorHandlingPolicy
import com.jalnovo.sdk.media.adapters.exoplayer.SgaiAdData
import timber.log.Timber

/**
 * Online media source creator that wraps the media source into a [BtmpAdsMediaSource] when
 * server-guided ad insertion is used.
 * */
internal class BtmpOnlineMediaSourceCreator(
    private val allowChunklessPreparation: Boolean,
    private val isDrmMultiSession: Boolean,
    private val adsManager: BtmpAdsManager,
    private val wrapMediaSourceForAssetInsertion: Boolean,
    private val deviceSupportsAtmos: Boolean,
    internal val handler: Handler,
    internal val adMetadataProvider: AdMetadataProvider,
    private val enableMp4aAlternativePlaylistParsing: Boolean,
) : (
    MediaItem.Builder,
    HlsDataSourceFactory,
    MediaItemPlaylist,
    com.jalnovo.sdk.media.MediaItem,
    DrmSessionManagerProvider?,
    MediaSourceEventListener?,
    AdSourceEventListener.Factory?,
) -> MediaSource {

    override fun invoke(
        builder: MediaItem.Builder,
        hlsDataSourceFactory: HlsDataSourceFactory,
        playlist: MediaItemPlaylist,
        sdkMediaItem: com.jalnovo.sdk.media.MediaItem,
        sessionManagerProvider: DrmSessionManagerProvider?,
        primaryListener: MediaSourceEventListener?,
        adsListenerFactory: AdSourceEventListener.Factory?,
    ): MediaSource {
        // Session keys are requested only for multi-session DRM with a non-SLIDE playlist, so a
        // SLIDE playlist never uses them even when multi-session DRM is on.
        val factory = HlsMediaSource.Factory(hlsDataSourceFactory)
            .setLoadErrorHandlingPolicy(SdkErrorHandlingPolicy(3))
            .setAllowChunklessPreparation(allowChunklessPreparation)
            .setUseSessionKeys(isDrmMultiSession && playlist.playlistType != PlaylistType.SLIDE)

        // The custom parser is used when the device lacks Atmos or mp4a parsing is enabled; an
        // Atmos-capable device with the flag off keeps the default HLS parser.
        if (!deviceSupportsAtmos || enableMp4aAlternativePlaylistParsing) {
            factory.setPlaylistParserFactory(
                BtmpHlsPlaylistParser.Factory(
                    enableMp4aAlternativePlaylistParsing = enableMp4aAlternativePlaylistParsing,
                )
            )
        }

        // With a null provider, the factory keeps its own default DRM provider.
        sessionManagerProvider?.let { factory.setDrmSessionManagerProvider(it) }

        val hlsMediaSource = factory.createMediaSource(builder.build())
        // The primary listener is attached to the inner HLS source, so it still hears that
        // source's events after wrapping.
        primaryListener?.let { hlsMediaSource.addEventListener(handler, it) }

        val insertionMode = sdkMediaItem.descriptor.assetInsertionStrategies.point
        Timber.d("wrapMediaSourceForAssetInsertion:$wrapMediaSourceForAssetInsertion insertionStrategy:$insertionMode")
        // Both conditions are required; with the flag off, an SGAI item is returned as plain HLS.
        if (wrapMediaSourceForAssetInsertion && insertionMode == AssetInsertionStrategy.SGAI) {
            val adFactory = object : AdMediaSourceFactoryWrapper(factory, adsListenerFactory) {
                override fun getAdData(mediaItem: MediaItem): SgaiAdData {
                    // When the wrapper asks for ad data, the provider's metadata and presentation
                    // type are repacked together with the shared handler.
                    val (adMetadata, presentationType) = adMetadataProvider.getAdData(mediaItem)
                    Timber.d("getAdData for QoE $adMetadata $presentationType")
                    return SgaiAdData(adMetadata, handler, presentationType)
                }
            }

            // A missing mediaId falls back to a fresh Any(), so the ads source always gets a
            // non-null id that equals no other.
            val mediaId = playlist.getTrackingData(MediaAnalyticsKey.telemetry, true)["mediaId"] ?: Any()
            return BtmpAdsMediaSource(
                hlsMediaSource,
                adFactory,
                adsManager.adsLoader,
                mediaId
            )
        } else {
            return hlsMediaSource
        }
    }
}
