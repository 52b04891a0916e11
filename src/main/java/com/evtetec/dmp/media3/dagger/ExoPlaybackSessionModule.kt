/*
 * Dagger module for one playback session, used by ExoPlaybackSessionComponent. It takes everything
 * the session graph cannot build itself as constructor arguments and re-exposes each one as a
 * binding. It also creates the session-scoped shared state: the event flows, the coroutine scope,
 * the bitmap manager, the thumbnail delegate and the session id. Scoped bindings are built once
 * per component, so every consumer in a session shares them. Unscoped bindings that call a
 * supplier run it again for each injection.
 */
package com.evtetec.dmp.media3.dagger

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.internal.utils.PlaybackSessionListenersWorkerDispatcher
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider
import com.evtetec.dmp.media3.ExoConfigParams
import com.evtetec.dmp.media3.ExoPlaybackService
import com.evtetec.dmp.media3.ExoPlaybackSession
import com.evtetec.dmp.media3.ExoPlayerInstanceManager
import com.evtetec.dmp.media3.MediaItemPayloadProvider
import com.evtetec.dmp.media3.MediaParametersProvider
import com.evtetec.dmp.media3.ThumbnailDelegate
import com.evtetec.dmp.media3.TimelineInfoProvider
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.sdk.Vp9MediaCapabilitiesProvider
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.DmpMediaSourceFactoryProvider
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.session.SessionApi
import dagger.Module
import dagger.Provides
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient

/**
 * The caller must supply every argument before the factory call; no binding here falls back to a
 * default when a value is missing.
 */
@Module
internal class ExoPlaybackSessionModule(
    private val creationParameters: PlaybackSession.CreationParameters,
    private val mediaParameters: PlaybackSession.MediaParameters?,
    private val convivaSessionData: ConvivaSessionData?,
    private val context: Context,
    private val exoPlaybackService: ExoPlaybackService,
    private val activitySessionId: ActivitySessionId,
    private val mediaApi: MediaApi,
    private val offlineMediaApi: OfflineMediaApi,
    private val sessionApi: SessionApi,
    private val edgeSdk: EdgeSdk,
    private val bookmarksApi: BookmarksApi,
    private val errorApi: ErrorApi,
    private val eventsSdk: EventsSdk,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val cacheDirProvider: () -> File,
    private val playerCacheExoConfigParams: ExoConfigParams,
    private val exoPlayerInstanceManager: ExoPlayerInstanceManager,
    private val dataSourceFactory: DataSource.Factory,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val capabilityProvider: CapabilityProvider,
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val activeSessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadManager: DefaultPreloadManager,
    private val dmpMediaSourceFactoryProvider: DmpMediaSourceFactoryProvider,
    private val networkTypeProviderSupplier: () -> NetworkTypeProvider,
    private val drmOkHttpClientSupplier: () -> OkHttpClient,
    private val okHttpBuilderSupplier: () -> OkHttpClient.Builder,
    private val playbackServiceEvents: Flow<PlaybackServiceEvent>,
    private val appLogger: AppLogger?,
    private val retryConfig: RetryConfig,
    private val pcsResponseProvider: PcsResponseProvider,
    private val playbackServiceConfiguration: ExoPlaybackServiceConfiguration,
    private val mediaCapabilitiesProvider: Vp9MediaCapabilitiesProvider,
) {
    @Provides
    fun creationParameters(): PlaybackSession.CreationParameters = creationParameters

    // This binding is nullable, so Dagger rejects any injection site that asks for a non-null
    // PlaybackSession.MediaParameters; the same holds for convivaSessionData and appLogger.
    @Provides
    fun sessionMediaParameters(): PlaybackSession.MediaParameters? = mediaParameters

    @Provides
    fun convivaSessionData(): ConvivaSessionData? = convivaSessionData

    @Provides
    fun context(): Context = context

    @Provides
    fun exoPlaybackService(): ExoPlaybackService = exoPlaybackService

    // Binds the PlaybackSession interface to the concrete session. The scope makes every request
    // for PlaybackSession inside one component return the same object.
    @Provides
    @PlaybackSessionScope
    fun playbackSession(session: ExoPlaybackSession): PlaybackSession = session

    @Provides
    fun activitySessionId(): ActivitySessionId = activitySessionId

    @Provides
    fun mediaApi(): MediaApi = mediaApi

    @Provides
    fun offlineMediaApi(): OfflineMediaApi = offlineMediaApi

    @Provides
    fun sessionApi(): SessionApi = sessionApi

    @Provides
    fun edgeSdk(): EdgeSdk = edgeSdk

    @Provides
    fun bookmarksApi(): BookmarksApi = bookmarksApi

    @Provides
    fun errorApi(): ErrorApi = errorApi

    @Provides
    fun eventsSdk(): EventsSdk = eventsSdk

    @Provides
    fun advertisingIdProvider(): AdvertisingIdProvider = advertisingIdProvider

    @Provides
    fun networkAnalyticsEventProvider(): NetworkAnalyticsEventProvider = networkAnalyticsEventProvider

    // The lambda is passed on without being called, so the cache directory is resolved only when a
    // consumer invokes it.
    @Provides
    fun cacheDirProvider(): () -> File = cacheDirProvider

    @Provides
    fun playerCacheExoConfigParams(): ExoConfigParams = playerCacheExoConfigParams

    @Provides
    fun exoPlayerInstanceManager(): ExoPlayerInstanceManager = exoPlayerInstanceManager

    @Provides
    fun dataSourceFactory(): DataSource.Factory = dataSourceFactory

    @Provides
    fun okHttpEventListenerFactory(): OkHttpEventListenerFactory = okHttpEventListenerFactory

    // Exposes the constructor's Vp9MediaCapabilitiesProvider under the
    // DmpMediaCapabilitiesProvider type, which it must extend for this to compile. The Vp9 type
    // itself is not bound by this module.
    @Provides
    fun mediaCapabilitiesProvider(): DmpMediaCapabilitiesProvider = mediaCapabilitiesProvider

    @Provides
    fun capabilityProvider(): CapabilityProvider = capabilityProvider

    @Provides
    fun sgaiInsertionManager(): SgaiInsertionManager = sgaiInsertionManager

    @Provides
    fun activeSessionIndexProvider(): ActiveSessionIndexProvider = activeSessionIndexProvider

    @Provides
    fun preloadManager(): DefaultPreloadManager = preloadManager

    // This binding is unscoped, so dmpMediaSourceFactoryProvider.get() runs again for every
    // injection of MediaSource.Factory. Whether callers share a factory depends on what get
    // returns.
    @Provides
    fun mediaSourceFactory(): MediaSource.Factory = dmpMediaSourceFactoryProvider.get()

    // The supplier is invoked anew for each injection of NetworkTypeProvider, not once per
    // session.
    @Provides
    fun networkTypeProvider(): NetworkTypeProvider = networkTypeProviderSupplier()

    // Built once per session, so thumbnailDelegate and any other consumer in the same component
    // share one BifBitmapManager.
    @Provides
    @PlaybackSessionScope
    fun bifBitmapManager(): BifBitmapManager = BifBitmapManager()

    @Provides
    fun okHttpBuilderSupplier(): () -> OkHttpClient.Builder = okHttpBuilderSupplier

    // The thumbnail service fetches with the edge SDK's own client, so the builder supplier is not
    // invoked here.
    @Provides
    @PlaybackSessionScope
    fun thumbnailDelegate(
        playbackSessionEventsFlow: MutableSharedFlow<PlaybackSessionEvent>,
        sessionScope: CoroutineScope,
        cacheDirProvider: @JvmSuppressWildcards () -> File,
        mediaApi: MediaApi,
        mediaParametersProvider: MediaParametersProvider,
        mediaItemPayloadProvider: MediaItemPayloadProvider,
        bifBitmapManager: BifBitmapManager,
        edgeSdk: EdgeSdk,
        okHttpBuilderSupplier: () -> OkHttpClient.Builder,
    ): ThumbnailDelegate {
        // Because this method is scoped, the delegate and its freshly built ThumbnailService are
        // created once per session and share the session's edgeSdk and cacheDirProvider. The
        // cacheDirProvider parameter carries @JvmSuppressWildcards so its Java type matches the
        // Function0<File> binding exactly; without it Kotlin would emit a wildcard type that
        // nothing binds.
        return ThumbnailDelegate(
            events = playbackSessionEventsFlow,
            sessionScope = sessionScope,
            cacheDirProvider = cacheDirProvider,
            mediaApi = mediaApi,
            parametersProvider = mediaParametersProvider,
            mediaItemPayload = mediaItemPayloadProvider,
            bifBitmapManager = bifBitmapManager,
            edgeSdk = edgeSdk,
            thumbnailService = ThumbnailService(
                edgeSdk = edgeSdk,
                cacheDirProvider = cacheDirProvider,
            ),
        )
    }

    // Main.immediate runs listener work at once when the caller is already on the main thread, and
    // dispatches to the main thread otherwise.
    @Provides
    @PlaybackSessionListenersWorkerDispatcher
    fun playbackSessionListenersWorkerDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    // Gives 64 slots in all: one replayed value plus 63 extra. Late subscribers get the latest
    // event. When a slow collector leaves all 64 slots full, a new emit discards the oldest
    // buffered event instead of suspending. For example, with 64 unread events, the 65th replaces
    // the first. As a result, tryEmit never fails.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionEventsFlow(): MutableSharedFlow<PlaybackSessionEvent> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Returns the scoped MutableSharedFlow as a read-only Flow. Collectors therefore see exactly
    // what emitters in the same session push, but cannot emit through this type.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionEventsAsFlow(
        playbackSessionEventsFlow: MutableSharedFlow<PlaybackSessionEvent>
    ): Flow<PlaybackSessionEvent> = playbackSessionEventsFlow

    // The SupervisorJob stops one failing child coroutine from cancelling its siblings or the
    // scope. This module never cancels the scope, so whoever owns the session must do so to stop
    // its work.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionCoroutineScope(): CoroutineScope = CoroutineScope(
        Dispatchers.Main.immediate + SupervisorJob()
    )

    // Holds 8 events in all, one replayed and 7 extra. Once full, the oldest is dropped rather
    // than the emitter being suspended.
    @Provides
    @PlaybackSessionScope
    fun sgaiEventFlow(): MutableSharedFlow<SgaiEvent> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 7,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Replays the last 64 events to any new collector, so a collector that subscribes late still
    // receives the session's recent history. With one extra slot, 65 events are buffered before
    // the oldest is dropped.
    @Provides
    @PlaybackSessionScope
    fun convivaPlaybackEventFlow(): MutableSharedFlow<ConvivaEvent> = MutableSharedFlow(
        replay = 64,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    @Provides
    fun appLogger(): AppLogger? = appLogger

    @Provides
    fun playbackServiceEvents(): Flow<PlaybackServiceEvent> = playbackServiceEvents

    // Calls the supplier on each injection, so every consumer of OkHttpClient gets whatever the
    // supplier returns at that moment.
    @Provides
    fun drmOkHttpClient(): OkHttpClient = drmOkHttpClientSupplier()

    // Hands out the supplier itself, so a consumer can defer creating the DRM client until it
    // actually needs one.
    @Provides
    fun drmOkHttpClientInvoker(): () -> OkHttpClient = drmOkHttpClientSupplier

    // Unscoped, so provider.get() runs again for each injection and the result reflects the
    // provider's state at that time.
    @Provides
    fun drmSessionConfigParams(provider: DrmSessionConfigParamsProvider): DrmSessionConfigParams = provider.get()

    // Like drmSessionConfigParams, this is read from its provider at each injection rather than
    // fixed for the session.
    @Provides
    fun timeline(provider: TimelineInfoProvider): TimelineInfo = provider.get()

    @Provides
    fun playbackSessionRetryConfig(): RetryConfig = retryConfig

    @Provides
    fun pcsResponseProvider(): PcsResponseProvider = pcsResponseProvider

    @Provides
    fun playbackServiceConfiguration(): ExoPlaybackServiceConfiguration = playbackServiceConfiguration

    // One PqoeEventHelper per session, so every consumer in the component shares its state.
    @Provides
    @PlaybackSessionScope
    fun pqoeEventHelper(): PqoeEventHelper = PqoeEventHelper()

    // The id is constructed once per component and shared by everything in that session.
    @Provides
    @PlaybackSessionScope
    fun playbackSessionId(): PlaybackSessionId = PlaybackSessionId()
}
