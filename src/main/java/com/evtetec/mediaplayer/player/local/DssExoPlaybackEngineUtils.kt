/*
 * Hooks into the SDK playback engine so that each media source it plays can be rebuilt with DRM.
 * When the DRM delegate reports Dash-type info, the source is rebuilt as HLS or DASH around a
 * DisneyDrmSessionManagerProvider that uses the info's default license URL. Other sources pass
 * through unchanged. One file-level Disposable is shared across calls: setupSubscriptions replaces
 * it on every DRM rebuild, and releaseDashDrm disposes it when the player is destroyed or a source
 * without Dash info arrives. setDefaultStreamConfig is a separate builder step that sets the
 * adaptive track selection tuning.
 */
package com.evtetec.mediaplayer.player.local

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.fentatia.player.PlayerEvents
import com.fentatia.player.exo.features.TrackFactory
import com.fentatia.player.exo.framework.AdaptiveMediaSourceEvents
import com.fentatia.player.exo.sdk.SDKExoPlaybackEngine
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelectionConfiguration
import com.fentatia.player.stream.config.StreamConfig
import com.evtetec.log.DevLog
import com.evtetec.player.data.AuthDrmInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.okhttp.a_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.k
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.c_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Process-wide and holds at most one live lifecycle subscription, because each new DRM rebuild
 * disposes the previous one first.
 */
private var drmReleaseDisposable: Disposable? = null

/**
 * The same HTTP factory serves both manifest and segment requests, and it also feeds the DRM
 * license callback.
 */
private fun createDashMediaSource(
    mediaItem: MediaItem,
    drmDefaultLicenseUrl: String,
    mediaDataSourceFactory: HttpDataSource.Factory,
    events: PlayerEvents,
    engine: SDKExoPlaybackEngine
): DashMediaSource =
    DashMediaSource.Factory(k.a_2(mediaDataSourceFactory), mediaDataSourceFactory)
        .setDrmSessionManagerProvider(
            createDrmSessionManagerProvider(drmDefaultLicenseUrl, mediaDataSourceFactory)
        )
        .createMediaSource(mediaItem)
        .apply {
            // Events are posted on the main thread, and the lambda reads engine.exoVideoPlayer
            // only when the TrackFactory calls it, not at construction.
            addEventListener(
                Handler(Looper.getMainLooper()),
                AdaptiveMediaSourceEvents(events, TrackFactory(events, { engine.exoVideoPlayer }), null)
            )
        }

private fun createDrmSessionManagerProvider(
    drmDefaultLicenseUrl: String,
    mediaDataSourceFactory: HttpDataSource.Factory
): DisneyDrmSessionManagerProvider {
    return DisneyDrmSessionManagerProvider(
        drmDefaultLicenseUrl,
        mediaDataSourceFactory
    )
}

/**
 * Same as the DASH path, with the same DRM provider and listener, except that the HLS factory
 * takes only the wrapped data source.
 */
private fun createHlsMediaSource(
    mediaItem: MediaItem,
    drmDefaultLicenseUrl: String,
    mediaDataSourceFactory: HttpDataSource.Factory,
    events: PlayerEvents,
    engine: SDKExoPlaybackEngine
): HlsMediaSource {
    return HlsMediaSource.Factory(
        c_2(mediaDataSourceFactory)
    )
        .setDrmSessionManagerProvider(
            createDrmSessionManagerProvider(
                drmDefaultLicenseUrl,
                mediaDataSourceFactory
            )
        )
        .createMediaSource(mediaItem)
        .apply {
            addEventListener(
                Handler(Looper.getMainLooper()),
                AdaptiveMediaSourceEvents(events, TrackFactory(events, { engine.exoVideoPlayer }), null)
            )
        }
}

/**
 * Only disposes the stored subscription and leaves the reference in place; disposing an already
 * disposed RxJava Disposable again has no effect.
 */
internal fun releaseDashDrm() {
    drmReleaseDisposable?.dispose()
}

fun SDKExoPlaybackEngine.Builder.setDefaultStreamConfig(): SDKExoPlaybackEngine.Builder =
    apply {
        // The minimum and maximum buffer are equal at 50 s, and playback starts at 2.5 s buffered,
        // or 5 s after a rebuffer.
        val streamConfig = StreamConfig(
            minBufferMs = 50000,
            maxBufferMs = 50000,
            bufferForPlaybackMs = 2500,
            bufferForPlaybackAfterRebufferMs = 5000,
            targetBufferBytes = -1,
            minDurationForQualityIncreaseMs = 10000,
            bufferDurationsMs = 25000,
            bandwidthFraction = 0.7f
        )
        bamAdaptiveTrackSelectionConfiguration =
            BamAdaptiveTrackSelectionConfiguration.fromStreamConfig(streamConfig)
    }

/**
 * The wrapper runs for every source the engine prepares. The uri is used only to choose HLS, so
 * leaving it null always yields DASH.
 */
fun SDKExoPlaybackEngine.setMediaSourceWrapper(
    factory: a_2.b_2,
    drmInfoDelegate: DssDrmInfoDelegate,
    uri: Uri? = null
): SDKExoPlaybackEngine {
    setMediaSourceWrapper { source ->
        val drmInfo = drmInfoDelegate.drmInfo()
        // Only Dash-type DRM info triggers a rebuild; any other result leaves the source as given.
        if (drmInfo is AuthDrmInfo.Dash) {
            // Resubscribes for each rebuilt source; setupSubscriptions drops the earlier
            // subscription first.
            setupSubscriptions(PlayerEventAdapter(this@setMediaSourceWrapper.events))
            // A last path segment mentioning m3u8 marks an HLS stream; anything else is built as DASH
            val isHls = uri?.lastPathSegment?.contains("m3u8") == true
            (if (isHls) {
                // A uri ending in master.m3u8 gives isHls true; one ending in manifest.mpd, or a
                // null uri, gives false and goes to DASH.
                createHlsMediaSource(
                    mediaItem = source.mediaItem,
                    drmDefaultLicenseUrl = drmInfo.defaultLicenseUrl ?: "",
                    mediaDataSourceFactory = factory,
                    events = events,
                    engine = this@setMediaSourceWrapper
                )
            } else {
                createDashMediaSource(
                    mediaItem = source.mediaItem,
                    drmDefaultLicenseUrl = drmInfo.defaultLicenseUrl ?: "",
                    mediaDataSourceFactory = factory,
                    events = events,
                    engine = this@setMediaSourceWrapper
                )
             })
        } else {
            // No DRM rebuild is needed here, so the lifecycle subscription is dropped before the
            // source is returned as is.
            releaseDashDrm()
            source
        }
    }

    return this
}

/**
 * Disposing before reassigning keeps a single subscription. On destroy, releaseDashDrm runs on the
 * main thread and disposes this same subscription. Errors are only logged.
 */
private fun setupSubscriptions(playerEvents: PlayerEventAdapter) {
    drmReleaseDisposable?.dispose()
    drmReleaseDisposable = playerEvents.playerLifecycleDestroy()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ releaseDashDrm() }, {
            DevLog.error("Error in DssExoPlaybackEngineUtils setupSubscriptions()")
        })
}
