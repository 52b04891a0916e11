/*
 * Builds playback sessions by combining long-lived collaborators, held once per factory, with
 * per-session arguments passed to newInstance. Services, caches, the preload manager and the ad
 * insertion manager are captured at construction and handed unchanged to every session. The
 * bandwidth meter defaults to the DefaultBandwidthMeter singleton for the context, so sessions
 * from this factory share one bandwidth estimate unless another meter is supplied. The media
 * source factory, the network type provider and the configuration's exo parameters are resolved on
 * each newInstance call, so each session gets whatever they yield at that moment. The cache
 * directory stays a function, left for the session to invoke.
 */
package com.evtetec.dmp

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.media3.ExoPlaybackService
import com.evtetec.dmp.media3.ExoPlaybackSession
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.DmpMediaSourceFactoryProvider
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import com.evtetec.dmp.sequential.PlayerCache
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.session.SessionApi
import java.io.File

/**
 * Creates instances of [ExoPlaybackSession].
 */
internal class ExoPlaybackSessionFactory(
    private val context: Context,
    private val mediaApi: MediaApi,
    private val offlineMediaApi: OfflineMediaApi,
    private val sessionApi: SessionApi,
    private val edgeSdk: EdgeSdk,
    private val errorApi: ErrorApi,
    private val eventsSdk: EventsSdk,
    private val bookmarksApi: BookmarksApi,
    private val edgeService: EdgeService,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val cacheDirProvider: () -> File,
    private val exoPlaybackServiceConfiguration: ExoPlaybackServiceConfiguration,
    private val playerCache: PlayerCache,
    private val dataSourceFactory: DataSource.Factory,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val capabilityProvider: CapabilityProvider,
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val activeSessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadManager: DefaultPreloadManager,
    private val dmpMediaSourceFactoryProvider: DmpMediaSourceFactoryProvider,
    private val networkTypeProvider: () -> NetworkTypeProvider,
    private val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context),
) {

    /**
     * Creates a new [ExoPlaybackSession] with the given [creationParameters] and [mediaParameters].
     */
    fun newInstance(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters? = null,
        exoPlaybackService: ExoPlaybackService,
        convivaSessionData: ConvivaSessionData? = null,
        retryConfig: RetryConfig,
    ): PlaybackSession {
        // Arguments are positional, so any reordering of the ExoPlaybackSession constructor must
        // be mirrored here or values of the same type could silently swap. A call that omits
        // mediaParameters or convivaSessionData passes null to the session.
        // dmpMediaSourceFactoryProvider.get() and networkTypeProvider() run once per call, so two
        // sessions created back to back each get their own evaluation of both providers.
        return ExoPlaybackSession(
            context,
            mediaApi,
            offlineMediaApi,
            sessionApi,
            edgeSdk,
            bookmarksApi,
            errorApi,
            eventsSdk,
            edgeService,
            advertisingIdProvider,
            networkAnalyticsEventProvider,
            eventsSdk,
            cacheDirProvider,
            playerCache,
            exoPlaybackService,
            dataSourceFactory,
            sgaiInsertionManager,
            okHttpEventListenerFactory,
            creationParameters,
            capabilityProvider,
            activeSessionIndexProvider,
            preloadManager,
            bandwidthMeter,
            dmpMediaSourceFactoryProvider.get(),
            exoPlaybackServiceConfiguration.exoConfigParams,
            networkTypeProvider(),
            mediaParameters,
            convivaSessionData,
            retryConfig,
        )
    }
}
