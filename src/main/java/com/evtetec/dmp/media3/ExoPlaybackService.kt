/*
 * Implements the playback service on Media3 ExoPlayer: it builds the shared networking, load
 * control, preloading, player cache and session factory once at construction, and hands them to
 * every playback session it creates. `initialize` must run first. It sets the state, attaches
 * lifecycle observers and starts HDCP forwarding, then fetches the PCS response in the background
 * and rebuilds the HTTP clients with the resolved timeouts. Sessions are counted up in
 * `createPlaybackSession` and down in `onSessionReleased`, and that count lets the player cache
 * release players. Public entry points check that they run on the main looper, and `release` tears
 * everything down.
 */
package com.evtetec.dmp.media3

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.conviva.sdk.ConvivaAnalytics
import com.evtetec.dmp.ExoPlaybackSessionFactory
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.internal.AudioBecomingNoisyEventListener
import com.evtetec.dmp.internal.AudioFocusManager
import com.evtetec.dmp.internal.DrmRepository
import com.evtetec.dmp.internal.HdmiBroadcastEventListener
import com.evtetec.dmp.internal.MediaCapabilitiesEventDelegate
import com.evtetec.dmp.internal.PlaybackServiceDelegate
import com.evtetec.dmp.internal.capabilities.MediaCapabilitiesInfoProvider
import com.evtetec.dmp.internal.conviva.ConvivaAppLifecycleListener
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.logcat.initializeLogcat
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pcs.FetchPcs
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.media3.sdk.PlaybackNetworkTimeouts
import com.evtetec.dmp.media3.sdk.SdkDataSourceFactory
import com.evtetec.dmp.media3.sdk.StubOfflineMediaApi
import com.evtetec.dmp.media3.sdk.buildPlaybackOkHttpClient
import com.evtetec.dmp.media3.sdk.withPlaylistCache
import com.evtetec.dmp.media3.sdk.withTimeouts
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.DmpMediaSourceFactoryProvider
import com.evtetec.dmp.sequential.DmpPreloadManagerListener
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import com.evtetec.dmp.sequential.PlayerCache
import com.evtetec.dmp.sequential.PlayerFactory
import com.evtetec.dmp.sequential.PreloadManagerBuilderProvider
import com.evtetec.dmp.sequential.PreloadStrategy
import com.evtetec.dmp.sequential.PreloadStrategyProvider
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.session.SessionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class ExoPlaybackService(
  private val application: Application,
  sessionApi: SessionApi,
  edgeSdk: EdgeSdk,
  errorApi: ErrorApi,
  bookmarksApi: BookmarksApi,
  eventsSdk: EventsSdk,
  mediaApi: MediaApi,
  private val cacheDirProvider: () -> File,
  advertisingIdProvider: AdvertisingIdProvider,
  mediaCapabilitiesProvider: MediaCapabilitiesProvider,
  offlineApi: OfflineMediaApi = StubOfflineMediaApi(),
  private var lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
  playbackServiceConfiguration: ExoPlaybackServiceConfiguration =
    ExoPlaybackServiceConfiguration.Default,
  private val coroutineScope: CoroutineScope =
    CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()),
) : PlaybackService {
  /**
   * One replayed slot plus 63 extra gives a 64-event buffer. Once it is full, the oldest event is
   * dropped, so emitters never suspend. A new collector first receives the most recent event.
   */
  private val events = MutableSharedFlow<PlaybackServiceEvent>(
    replay = 1,
    extraBufferCapacity = 63,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )
  private val edgeService =
    EdgeService(
      edgeSdk = edgeSdk,
      mediaCapabilitiesProvider = mediaCapabilitiesProvider,
      advertisingIdProvider = advertisingIdProvider,
    )
  /**
   * A single registrar is shared by the HDMI, noisy-audio and DRM components below, so their
   * receivers are registered through one place.
   */
  private val broadcastReceiverRegistrar: BroadcastReceiverRegistrar =
    BroadcastReceiverRegistrar(application)
  private val okHttpEventListenerFactory = OkHttpEventListenerFactory()
  private val capabilityProvider = CapabilityProvider(
    edgeSdk = edgeSdk,
  )
  /**
   * Lazy, so the provider is only created when a session factory or `release` first reads it. The
   * factory gets a lambda rather than the value, which keeps that read deferred.
   */
  private val networkTypeProvider by lazy {
    NetworkTypeProvider(application)
  }

  /**
   * Listener callbacks are tied to the service scope and the immediate main dispatcher, and given
   * the events flow.
   */
  private val listeners = PlaybackServiceListeners(coroutineScope, events, Dispatchers.Main.immediate)
  private var state: PlaybackServiceState = PlaybackServiceState.Uninitialized
  private val hdmiEventListener = HdmiBroadcastEventListener(
    broadcastReceiverRegistrar = broadcastReceiverRegistrar,
    listeners = listeners,
  )
  private val audioBecomingNoisyEventListener = AudioBecomingNoisyEventListener(
    broadcastReceiverRegistrar = broadcastReceiverRegistrar,
    listeners = listeners,
  )
  private var drmRepository: DrmRepository = DrmRepository.getInstance(broadcastReceiverRegistrar)
  private val sessionCount = AtomicInteger(0)
  /**
   * The base client carries the shared event listener factory. The DRM and media clients are
   * derived from it with `newBuilder`, so they share OkHttp's connection pool and dispatcher.
   */
  private val baseOkHttpClient = buildPlaybackOkHttpClient(okHttpEventListenerFactory)
  /**
   * Default timeouts come from the default PCS network block with no client config. They apply
   * until the PCS fetch in `initialize` completes.
   */
  private val defaultTimeouts: PlaybackNetworkTimeouts =
    PlaybackNetworkTimeouts.resolve(
      clientConfig = null,
      pcsNetwork = PcsResponse.DEFAULT_NETWORK,
    )
  internal var drmOkHttpClient: OkHttpClient =
    baseOkHttpClient.newBuilder().withTimeouts(defaultTimeouts).build()
  private var mediaOkHttpClient: OkHttpClient =
    baseOkHttpClient.newBuilder()
      .withTimeouts(defaultTimeouts)
      .withPlaylistCache(cacheDirProvider)
      .build()
  private var mediaDataSourceFactory: OkHttpDataSource.Factory =
    OkHttpDataSource.Factory(mediaOkHttpClient)
  /**
   * The lambda reads `mediaDataSourceFactory` each time it is invoked. After the timeouts are
   * re-resolved and the field is reassigned, later invocations return the rebuilt factory.
   */
  private val dataSourceFactory = SdkDataSourceFactory { mediaDataSourceFactory }
  private var isSuspended: Boolean = false
  /**
   * Reads `isSuspended` on each call, so `stopAllBuffering` and `resumeAllBuffering` take effect
   * without rebuilding the load control.
   */
  private val shouldContinueLoadingProvider: () -> Boolean = { !isSuspended }
  private val loadControl =
    DmpLoadControl(
      delegate = playbackServiceConfiguration.exoConfigParams.buildLoadControl(),
      shouldContinueLoadingProvider = shouldContinueLoadingProvider,
    )
  /**
   * The preload thread is created and started only when the looper is first requested. `release`
   * checks `isInitialized` so it never starts a thread just to quit it.
   */
  private val preloadLooper = lazy {
    HandlerThread("DMP:preload-playback-thread", Process.THREAD_PRIORITY_AUDIO)
      .apply { start() }
      .looper
  }
  /**
   * Passing `{ preloadManager }` instead of the field defers the read, because `preloadManager` is
   * declared further down and has no value yet at this point in construction.
   */
  private val activeSessionIndexProvider =
    ActiveSessionIndexProvider(preloadManager = { preloadManager })
  private val preloadStrategyProvider =
    PreloadStrategyProvider(
      preloadManagerProvider = { preloadManager },
      shouldContinueLoadingProvider = { loadControl.shouldContinueLoading },
    )
  private val sgaiInsertionManager = SgaiInsertionManager()
  private val dmpMediaSourceFactoryProvider = DmpMediaSourceFactoryProvider(
    sgaiInsertionManager = sgaiInsertionManager,
    dataSourceFactory = dataSourceFactory,
  )
  /**
   * The configured initial bitrate is multiplied by 1000 before being set as the estimate. For
   * example, 5000 becomes 5,000,000. With no value configured, the application-wide singleton
   * meter is used.
   */
  private val bandwidthMeter: BandwidthMeter =
    playbackServiceConfiguration.exoConfigParams.initialBitrateKbps?.let { bps ->
      DefaultBandwidthMeter.Builder(application)
        .setInitialBitrateEstimate(bps * 1_000L)
        .build()
    } ?: DefaultBandwidthMeter.getSingletonInstance(application)
  private val preloadManagerBuilderProvider = PreloadManagerBuilderProvider(
    application = application,
    loadControl = loadControl,
    dmpMediaSourceFactoryProvider = dmpMediaSourceFactoryProvider,
    looper = { preloadLooper.value },
    sessionIndexProvider = activeSessionIndexProvider,
    preloadStrategyProvider = preloadStrategyProvider,
    exoConfigParams = playbackServiceConfiguration.exoConfigParams,
    rendererConfigProvider = {
      // Local overrides take precedence over the PCS renderer config
      val pcsRendererConfig = edgeService.pcsResponse.rendererConfig
      RendererConfig(
        forceDecoderReinitOnFrameRateChange = forceDecoderReinitOnFrameRateChange
          ?: pcsRendererConfig.forceDecoderReinitOnFrameRateChange,
        requiresTunnelingDecoder = requiresTunnelingDecoder
          ?: pcsRendererConfig.requiresTunnelingDecoder,
        minUHDCompressionRatio = pcsRendererConfig.minUHDCompressionRatio,
      )
    },
    bandwidthMeter = bandwidthMeter,
  )

  /**
   * Built eagerly at construction from the same builder provider the player factory uses, so
   * preloaded sources and players share load control, looper and media source setup.
   */
  private val preloadManager: DefaultPreloadManager = run {
    val builder = preloadManagerBuilderProvider.get()
    return@run builder.build()
      .apply {
        addListener(DmpPreloadManagerListener())
      }
  }
  private val playerFactory =
    PlayerFactory(
      application = application,
      exoConfigParams = playbackServiceConfiguration.exoConfigParams,
      preloadManagerBuilderProvider = preloadManagerBuilderProvider,
    )
  private val convivaAppLifecycleListener = ConvivaAppLifecycleListener()
  private val mediaCapabilitiesInfoProvider =
    MediaCapabilitiesInfoProvider(
      application = application,
      serviceScope = coroutineScope,
    )
  private val delegates: List<PlaybackServiceDelegate> =
    listOf(
      MediaCapabilitiesEventDelegate(
        mediaCapabilitiesInfoProvider = mediaCapabilitiesInfoProvider,
        listeners = listeners,
        serviceScope = coroutineScope,
      ),
    )

  /**
   * These observers are added to the lifecycle in `initialize` and removed in `release`.
   * `drmRepository` here is the instance held at construction time.
   */
  private val lifecycleListeners: List<DefaultLifecycleObserver> =
    listOf(
      hdmiEventListener,
      drmRepository,
      convivaAppLifecycleListener,
      audioBecomingNoisyEventListener,
    )

  private var retryConfig: RetryConfig = RetryConfig()
  private var audioFocusManager: AudioFocusManager? = null

  private val playerCache = PlayerCache(
    playerFactory = playerFactory,
    configuration = playbackServiceConfiguration.playerCacheConfiguration,
  )

  private var serviceConvivaData: ConvivaSessionData? = null
  /**
   * Receives nearly all the shared components above, so every session created through it uses the
   * same cache, preload manager, data source and bandwidth meter.
   */
  private var playbackSessionFactory: ExoPlaybackSessionFactory =
    ExoPlaybackSessionFactory(
      context = application,
      mediaApi = mediaApi,
      offlineMediaApi = offlineApi,
      sessionApi = sessionApi,
      edgeSdk = edgeSdk,
      errorApi = errorApi,
      eventsSdk = eventsSdk,
      bookmarksApi = bookmarksApi,
      edgeService = edgeService,
      advertisingIdProvider = advertisingIdProvider,
      okHttpEventListenerFactory = okHttpEventListenerFactory,
      cacheDirProvider = cacheDirProvider,
      exoPlaybackServiceConfiguration = playbackServiceConfiguration,
      playerCache = playerCache,
      dataSourceFactory = dataSourceFactory,
      networkAnalyticsEventProvider = okHttpEventListenerFactory,
      capabilityProvider = capabilityProvider,
      sgaiInsertionManager = sgaiInsertionManager,
      activeSessionIndexProvider = activeSessionIndexProvider,
      preloadManager = preloadManager,
      dmpMediaSourceFactoryProvider = dmpMediaSourceFactoryProvider,
      networkTypeProvider = { networkTypeProvider },
      bandwidthMeter = bandwidthMeter,
    )
  private var drmInfoJob: Job? = null

  // Properties used to override values returned by the PCS
  private var requiresTunnelingDecoder: Boolean? = null
  private var forceDecoderReinitOnFrameRateChange: Boolean? = null

  /**
   * Counterpart of the increment in `createPlaybackSession`. The decremented count is passed to
   * the player cache, which decides from it whether players can be released.
   */
  internal fun onSessionReleased(playbackSession: PlaybackSession) {
    verifyApplicationThread()

    audioFocusManager?.removePlaybackSession(playbackSession)
    val sessionsCount = sessionCount.decrementAndGet()

    playerCache.releasePlayersIfPossible(sessionsCount)
  }

  /**
   * Returns the shared flow itself, so collectors see the replayed latest event and then live
   * events.
   */
  override fun events(): Flow<PlaybackServiceEvent> {
    return events
  }

  override fun getAllDownloadSessions(): List<DownloadSession> {
    verifyApplicationThread()
    TODO("Not yet implemented")
  }

  /**
   * Builds a fresh snapshot on each read, combining the current state with the current media
   * capabilities info.
   */
  override val dataSource: PlaybackServiceDataSource
    get() {
      verifyApplicationThread()
      return PlaybackServiceDataSource(
        playbackServiceState = state,
        mediaCapabilitiesInfo = mediaCapabilitiesInfoProvider.get(),
      )
    }

  override fun initialize(params: PlaybackService.Parameters) {
    verifyApplicationThread()
    initializeLogcat(params.logLevel)
    setState(PlaybackServiceState.Initialized)
    lifecycleListeners.forEach {
      lifecycleOwner.lifecycle.addObserver(it)
    }

    // Runs in the lifecycle owner's scope, which cancels it when that lifecycle is destroyed.
    // `release` also cancels it explicitly. Each HDCP level emitted by the repository is fanned
    // out to all listeners as an event.
    drmInfoJob = lifecycleOwner.lifecycleScope.launch {
      drmRepository.lastKnownHdcpLevelFlow.collect {
        listeners.forEach { listener ->
          listener.onEvent(PlaybackServiceEvent.HdcpEvent(it))
        }
      }
    }

    params.convivaServiceParameters?.let {
      serviceConvivaData = ConvivaSessionData(
        convivaServiceParameters = it,
        playerFrameworkName = "ExoPlayer-DMP",
      )
    }
    // Overrides are only replaced when the parameter is non-null, so a null leaves any earlier
    // override in place. `retryConfig` below is always replaced.
    params.requiresTunnelingDecoder?.let {
      this.requiresTunnelingDecoder = it
    }
    params.forceDecoderReinitOnFrameRateChange?.let {
      this.forceDecoderReinitOnFrameRateChange = it
    }
    this.retryConfig = params.retryConfig

    // Without this flag, `audioFocusManager` stays null, and every `?.` call on it in session
    // creation, release and teardown is skipped.
    if (params.handleAudioFocus) {
      val audioManager =
        application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
      audioFocusManager = AudioFocusManager(audioManager, coroutineScope)
    }
    // Starts immediately on the main thread and suspends during the fetch. The steps after it
    // depend on the fetched response, so they run in this order: the timeouts are resolved from
    // client config and the PCS network block, then capabilities are initialized and prefetched.
    // Sessions created before this finishes use the default timeouts and default PCS values.
    coroutineScope.launch {
      edgeService.pcsResponse =
        FetchPcs.execute(
          config = params.platformParameters.pcsClientConfig,
        )
      applyResolvedPlaybackNetworkTimeouts(
        PlaybackNetworkTimeouts.resolve(
          clientConfig = params.networkConfig,
          pcsNetwork = edgeService.pcsResponse.network,
        ),
      )
      logcat(LogPriority.VERBOSE) { "PCS: ${edgeService.pcsResponse}" }
      mediaCapabilitiesInfoProvider.initialize()
      capabilityProvider.prefetch()
    }
  }

  /*
  * Rebuilds the DRM and media OkHttp clients with the given timeouts.
  */
  private fun applyResolvedPlaybackNetworkTimeouts(
    timeouts: PlaybackNetworkTimeouts,
  ) {
    // Each client is rebuilt from the base client rather than from the previous one, so earlier
    // timeout settings never carry over. `drmOkHttpClient` is replaced by assignment, and only
    // code that reads the property afterwards sees the new client.
    drmOkHttpClient = baseOkHttpClient.newBuilder().withTimeouts(timeouts).build()
    mediaOkHttpClient =
      baseOkHttpClient.newBuilder()
        .withTimeouts(timeouts)
        .withPlaylistCache(cacheDirProvider)
        .build()
    mediaDataSourceFactory = OkHttpDataSource.Factory(mediaOkHttpClient)
  }

  private fun verifyApplicationThread() {
    val applicationLooper = Looper.getMainLooper()
    // `check` throws `IllegalStateException` with the calling thread's name whenever the current
    // looper is not the main looper.
    check(Looper.myLooper() == applicationLooper) {
      "ExoPlaybackService is accessed on the wrong thread: ${Thread.currentThread().name}"
    }
  }

  override fun restoreAllDownloadSessions(): List<DownloadSession> {
    verifyApplicationThread()
    TODO("Not yet implemented")
  }

  override fun createDownloadSession(
    creationParameters: PlaybackSession.CreationParameters,
    mediaParameters: PlaybackSession.MediaParameters?,
  ): DownloadSession {
    verifyApplicationThread()
    TODO("Not yet implemented")
  }

  override fun deleteDownloadSession(contentId: String) {
    verifyApplicationThread()
    TODO("Not yet implemented")
  }

  override fun renewPersistedContentKey(contentId: String) {
    verifyApplicationThread()
    TODO("Not yet implemented")
  }

  override fun createPlaybackSession(
    creationParameters: PlaybackSession.CreationParameters,
    mediaParameters: PlaybackSession.MediaParameters?,
  ): PlaybackSession {
    verifyApplicationThread()
    // Only logs. The session is still created, and its loading stays held back by the load control
    // until buffering is resumed.
    if (isSuspended) {
      logcat(LogPriority.ERROR) {
        "Creating playback session while buffering is suspended. Did you call resumeAllBuffering()?"
      }
    }

    val convivaInitParams = creationParameters.convivaInitParameters

    var convivaSessionData: ConvivaSessionData? = null
    // Session Conviva data is a copy of the service-level data, so per-session parameters do not
    // leak into the shared instance. If `initialize` received no Conviva parameters,
    // `serviceConvivaData` is null and the session gets none, even when init parameters are given.
    // Media parameters are added only on top of init parameters.
    if (convivaInitParams != null) {
      serviceConvivaData?.let {
        convivaSessionData = it.copy()
      }
      convivaSessionData?.addConvivaInitParameters(convivaInitParams)

      val convivaMediaParams = mediaParameters?.convivaMediaParameters
      if (convivaMediaParams != null) {
        convivaSessionData?.addConvivaMediaParameters(convivaMediaParams)
      }
    }

    return this.playbackSessionFactory.newInstance(
      creationParameters = creationParameters,
      mediaParameters = mediaParameters,
      exoPlaybackService = this,
      convivaSessionData = convivaSessionData,
      retryConfig = this.retryConfig,
    ).apply {
      // Registers the new session with the HDMI, DRM and audio focus components. The count
      // increment pairs with the decrement in `onSessionReleased`.
      hdmiEventListener.addPlaybackSession(this)
      drmRepository.addPlaybackSession(this)
      audioFocusManager?.addPlaybackSession(this)
      sessionCount.incrementAndGet()
    }
  }

  override fun resumeAllBuffering() {
    verifyApplicationThread()
    // Clearing the flag makes `shouldContinueLoadingProvider` return true again before the preload
    // manager is called.
    isSuspended = false
    preloadManager.a()
  }

  override fun stopAllBuffering() {
    verifyApplicationThread()
    isSuspended = true
    preloadManager.a()
  }

  override fun release() {
    verifyApplicationThread()
    // The count is forced to zero rather than decremented per session. The Uninitialized state
    // event is sent before `listeners.clear()`, so subscribers still receive it.
    sessionCount.set(0)
    setState(PlaybackServiceState.Uninitialized)
    drmInfoJob?.cancel()
    listeners.clear()
    mediaCapabilitiesInfoProvider.release()
    okHttpEventListenerFactory.clear()
    lifecycleListeners.forEach {
      lifecycleOwner.lifecycle.removeObserver(it)
    }
    preloadManager.release()
    playerCache.release()
    audioFocusManager?.release()
    // The suspension flag is reset, so a later `initialize` starts with buffering allowed.
    isSuspended = false
    ConvivaAnalytics.release()
    networkTypeProvider.release()
    // `isInitialized` avoids creating the preload thread only to quit it. `quitSafely` lets
    // messages already due be processed before the looper stops.
    if (preloadLooper.isInitialized()) {
      preloadLooper.value.quitSafely()
    }
  }

  override fun subscribe(listener: PlaybackServiceListener) {
    verifyApplicationThread()
    listeners.add(listener)
  }

  override fun unsubscribe(listener: PlaybackServiceListener) {
    verifyApplicationThread()
    listeners.remove(listener)
  }

  /**
   * Delegates to the player cache, which is shared by all sessions.
   */
  fun getAvailablePlayersCount(): Int {
    verifyApplicationThread()
    return playerCache.getAvailablePlayersCount()
  }

  internal fun getDrmRepository(): DrmRepository =
    drmRepository

  /**
   * Only later reads of the field see the new repository: `createPlaybackSession`,
   * `getDrmRepository`, and an HDCP collector launched afterwards by `initialize`.
   * `lifecycleListeners` keeps the instance captured at construction.
   */
  internal fun setDrmRepository(newDrmRepository: DrmRepository) {
    drmRepository = newDrmRepository
  }

  internal fun getPlaybackSessionFactory(): ExoPlaybackSessionFactory = playbackSessionFactory
  /**
   * `createPlaybackSession` reads this field on each call, so sessions created afterwards come
   * from the new factory.
   */
  internal fun setPlaybackSessionFactory(newFactory: ExoPlaybackSessionFactory) {
    playbackSessionFactory = newFactory
  }

  internal fun getLifecycleListeners(): List<DefaultLifecycleObserver> = lifecycleListeners

  internal fun getListeners(): PlaybackServiceListeners = listeners

  internal fun getLoadControl(): DmpLoadControl = loadControl

  /**
   * Stored on the strategy provider that the preload manager builder was given at construction, so
   * the preload manager is not rebuilt.
   */
  fun setPreloadStrategy(strategy: PreloadStrategy) {
    verifyApplicationThread()
    preloadStrategyProvider.preloadStrategy = strategy
  }

  internal fun debugString() = "ExoPlaybackService(state=$state, sessions=${sessionCount.get()}, isSuspended=$isSuspended)"

  /**
   * The event carries the state held before the assignment, so oldState is read first.
   */
  private fun setState(state: PlaybackServiceState) {
    val event: PlaybackServiceEvent = PlaybackServiceEvent.PlaybackServiceStateEvent(
      oldState = this.state,
      newState = state,
      error = null,
    )
    this.state = state
    // Listeners are notified after the assignment, so a listener that reads `dataSource` during
    // the callback sees the new state.
    listeners.forEach { it.onEvent(event) }
  }
}
