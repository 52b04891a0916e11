/*
 * Wires up the objects one playback session needs and hands back an assembled ExoPlaybackSession.
 * A caller gets the Factory and passes it an ExoPlaybackSessionModule. The resulting component's
 * constructor runs initialize once to build a graph of Provider objects: the module supplies
 * outside inputs such as the context, SDK APIs, flows, coroutine scope and configuration, and
 * class factories build the session's helpers from them. Providers wrapped in DoubleCheck keep one
 * instance for the life of the component, so helpers built that way share the same event flows,
 * player holder and coroutine scope. playbackSession() then reads those providers and the module
 * to call the ExoPlaybackSession constructor directly, and two DelegateFactory placeholders break
 * the dependency cycle between the PlaybackSession binding and the delegates that need it.
 */
package com.evtetec.dmp.media3.dagger;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.n;

import com.evtetec.dmp.ActivitySessionId;
import com.evtetec.dmp.AppLogger;
import com.evtetec.dmp.PlaybackServiceEvent;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.RetryConfig;
import com.evtetec.dmp.TimelineInfo;
import com.evtetec.dmp.drm.DrmSessionConfigParams;
import com.evtetec.dmp.internal.AudioBecomingNoisyDelegate;
import com.evtetec.dmp.internal.AudioBecomingNoisyDelegate_Factory;
import com.evtetec.dmp.internal.HdcpMediaPreferencesDelegate;
import com.evtetec.dmp.internal.HdcpMediaPreferencesDelegate_Factory;
import com.evtetec.dmp.internal.HdmiConnectionDelegate;
import com.evtetec.dmp.internal.HdmiConnectionDelegate_Factory;
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate;
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate_Factory;
import com.evtetec.dmp.internal.conviva.ConvivaEvent;
import com.evtetec.dmp.internal.conviva.ConvivaSessionData;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient_Factory;
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider;
import com.evtetec.dmp.internal.network.NetworkTypeProvider;
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;
import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider;
import com.evtetec.dmp.internal.pbo.EdgeService;
import com.evtetec.dmp.internal.pbo.EdgeService_Factory;
import com.evtetec.dmp.internal.pbo.PcsResponseProvider;
import com.evtetec.dmp.internal.pbo.PlaybackRightsService;
import com.evtetec.dmp.internal.pbo.PlaybackRightsService_Factory;
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider;
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider_Factory;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker;
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker_Factory;
import com.evtetec.dmp.internal.sgai.SgaiEvent;
import com.evtetec.dmp.internal.shield.ShieldService;
import com.evtetec.dmp.internal.shield.ShieldService_Factory;
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners;
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners_Factory;
import com.evtetec.dmp.media3.ClapDelegate;
import com.evtetec.dmp.media3.ClapDelegate_Factory;
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider;
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider_Factory;
import com.evtetec.dmp.media3.ExoConfigParams;
import com.evtetec.dmp.media3.ExoPlaybackService;
import com.evtetec.dmp.media3.ExoPlaybackSession;
import com.evtetec.dmp.media3.ExoPlaybackSession_Factory;
import com.evtetec.dmp.media3.ExoPlayerInstanceManager;
import com.evtetec.dmp.media3.ExoTracksDataProvider;
import com.evtetec.dmp.media3.ExoTracksDataProvider_Factory;
import com.evtetec.dmp.media3.LiveEventStartPositionDelegate;
import com.evtetec.dmp.media3.LiveEventStartPositionDelegate_Factory;
import com.evtetec.dmp.media3.LivePointProvider;
import com.evtetec.dmp.media3.LivePointProvider_Factory;
import com.evtetec.dmp.media3.MediaItemPayloadProvider;
import com.evtetec.dmp.media3.MediaItemPayloadProvider_Factory;
import com.evtetec.dmp.media3.MediaParametersProvider;
import com.evtetec.dmp.media3.MediaParametersProvider_Factory;
import com.evtetec.dmp.media3.PlaybackSessionStateProvider;
import com.evtetec.dmp.media3.PlaybackSessionStateProvider_Factory;
import com.evtetec.dmp.media3.PlayerProvider;
import com.evtetec.dmp.media3.PlayerProvider_Factory;
import com.evtetec.dmp.media3.SdkMarkerManager;
import com.evtetec.dmp.media3.SdkMarkerManager_Factory;
import com.evtetec.dmp.media3.ShieldMediaItemFactory;
import com.evtetec.dmp.media3.ShieldMediaItemFactory_Factory;
import com.evtetec.dmp.media3.StandaloneMediaItemFactory;
import com.evtetec.dmp.media3.StandaloneMediaItemFactory_Factory;
import com.evtetec.dmp.media3.SurfaceManager;
import com.evtetec.dmp.media3.SurfaceManager_Factory;
import com.evtetec.dmp.media3.ThumbnailDelegate;
import com.evtetec.dmp.media3.ThumbnailInfoProvider;
import com.evtetec.dmp.media3.ThumbnailInfoProvider_Factory;
import com.evtetec.dmp.media3.TimelineInfoProvider;
import com.evtetec.dmp.media3.TimelineInfoProvider_Factory;
import com.evtetec.dmp.media3.UniversalMediaItemFactory;
import com.evtetec.dmp.media3.UniversalMediaItemFactory_Factory;
import com.evtetec.dmp.media3.ads.BackwardSeekSnapToProvider;
import com.evtetec.dmp.media3.ads.BackwardSeekSnapToProvider_Factory;
import com.evtetec.dmp.media3.ads.ForwardSeekSnapToProvider;
import com.evtetec.dmp.media3.ads.ForwardSeekSnapToProvider_Factory;
import com.evtetec.dmp.media3.ads.GracePeriodProvider;
import com.evtetec.dmp.media3.ads.GracePeriodProvider_Factory;
import com.evtetec.dmp.media3.ads.PlayoutRequiredProvider;
import com.evtetec.dmp.media3.ads.PlayoutRequiredProvider_Factory;
import com.evtetec.dmp.media3.ads.SeekEnforcementBehaviorProvider;
import com.evtetec.dmp.media3.ads.SeekEnforcementBehaviorProvider_Factory;
import com.evtetec.dmp.media3.ads.SgaiInsertionManager;
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider;
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider_Factory;
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState;
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState_Factory;
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate;
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate_Factory;
import com.evtetec.dmp.media3.sdk.CapabilityProvider;
import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory;
import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory_Factory;
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory;
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory_Factory;
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider;
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;
import com.evtetec.dmp.trickplay.bif.BifBitmapManager;
import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.bookmarks.BookmarksApi;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.events.EventsSdk;
import com.jalnovo.sdk.media.MediaApi;
import com.jalnovo.sdk.media.offline.OfflineMediaApi;
import com.jalnovo.sdk.session.SessionApi;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.OkHttpClient;

/**
 * Holds no state of its own and cannot be instantiated; outside code reaches a component only
 * through factory() and the nested Factory.
 */
public final class DaggerExoPlaybackSessionComponent {
  private DaggerExoPlaybackSessionComponent() {
  }

  /**
   * Returns a new, stateless Factory on each call; each component later created from it is
   * independent and has its own DoubleCheck-held instances.
   */
  public static ExoPlaybackSessionComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The only route by which outside code obtains a component, so every component starts from a
   * module that has passed the null check below.
   */
  public static final class Factory implements ExoPlaybackSessionComponent.Factory {
    @Override
    public ExoPlaybackSessionComponent create(ExoPlaybackSessionModule exoPlaybackSessionModule) {
      // Fails at once with a NullPointerException on a null module, instead of storing null and
      // failing later inside some provider's get.
      Preconditions.checkNotNull(exoPlaybackSessionModule);
      // Each call builds a separate component, so objects held by DoubleCheck providers are not
      // shared between two create calls, even when both are given the same module.
      return new ExoPlaybackSessionComponentImpl(exoPlaybackSessionModule);
    }
  }

  /**
   * Holds the provider graph for one session. Its provider fields are assigned only inside
   * initialize and never reassigned, so a Provider handed to a factory keeps pointing at the same
   * object for the component's lifetime.
   */
  public static final class ExoPlaybackSessionComponentImpl implements ExoPlaybackSessionComponent {
    /**
     * Kept so that playbackSession() and the private helper methods can call module bindings
     * directly, without going through a Provider.
     */
    private final ExoPlaybackSessionModule exoPlaybackSessionModule;

    private final ExoPlaybackSessionComponentImpl exoPlaybackSessionComponentImpl = this;

    /**
     * Scoped, so one MediaParametersProvider per component, shared by the DRM config provider, the
     * thumbnail delegate, the live start position delegate and the session itself.
     */
    private Provider<MediaParametersProvider> mediaParametersProvider;

    /**
     * Scoped and shared by the seek enforcement and playout providers, timeline info, the
     * thumbnail and live start position delegates, and the session.
     */
    private Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

    private Provider<PlaybackSessionStateProvider> playbackSessionStateProvider;

    /**
     * Scoped player holder; HDCP recovery, the surface manager, timeline info, listener state, the
     * clap delegate and the session all receive this same instance.
     */
    private Provider<PlayerProvider> playerProvider;

    private Provider<PqoeEventHelper> pqoeEventHelperProvider;

    /**
     * Unscoped: each get goes back to the module's binding, and the module alone decides whether
     * that returns a shared object.
     */
    private Provider<PcsResponseProvider> pcsResponseProvider;

    private Provider<OfflineMediaApi> offlineMediaApiProvider;

    private Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider;

    /**
     * Scoped holder built from mediaParametersProvider; this field holds the provider object,
     * while the field below holds the params the module derives from it.
     */
    private Provider<DrmSessionConfigParamsProvider> drmSessionConfigParamsProvider;

    /**
     * DrmSessionConfigParams produced by the module from the scoped
     * DrmSessionConfigParamsProvider. The 2 only keeps it apart from the field above.
     */
    private Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider2;

    /**
     * A supplier function rather than a client, so the OkHttpClient is obtained only when a media
     * item factory calls invoke on it; the same supplier goes to the standalone and edge
     * factories.
     */
    private Provider<Function0<OkHttpClient>> drmOkHttpClientInvokerProvider;

    private Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider;

    private Provider<EdgeSdk> edgeSdkProvider;

    private Provider<DmpMediaCapabilitiesProvider> mediaCapabilitiesProvider;

    private Provider<AdvertisingIdProvider> advertisingIdProvider;

    /**
     * Scoped mutable event flow for the session. EdgeService, the edge item factory, the
     * listeners, live point, timeline, tracks and several delegates all receive this one instance,
     * and playbackSessionEventsAsFlowProvider is built from it.
     */
    private Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider;

    private Provider<EdgeService> edgeServiceProvider;

    private Provider<SessionApi> sessionApiProvider;

    private Provider<CapabilityProvider> capabilityProvider;

    private Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider;

    private Provider<ShieldService> shieldServiceProvider;

    private Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider;

    private Provider<MediaApi> mediaApiProvider;

    private Provider<DataSource.Factory> dataSourceFactoryProvider;

    private Provider<SdkOfflineMediaItemFactory> sdkOfflineMediaItemFactoryProvider;

    private Provider<UniversalMediaItemFactory> universalMediaItemFactoryProvider;

    private Provider<MutableSharedFlow<SgaiEvent>> sgaiEventFlowProvider;

    /**
     * Scoped coroutine scope; the listeners, analytics, event edge client, recovery, surface, live
     * point, timeline, thumbnail, clap and HDMI/HDCP/audio delegates are all given the same scope
     * object.
     */
    private Provider<CoroutineScope> playbackSessionCoroutineScopeProvider;

    private Provider<MutableSharedFlow<ConvivaEvent>> convivaPlaybackEventFlowProvider;

    /**
     * Unscoped dispatcher from the module, passed only to PlaybackSessionListeners.
     */
    private Provider<CoroutineDispatcher> playbackSessionListenersWorkerDispatcherProvider;

    private Provider<PlaybackSessionListeners> playbackSessionListenersProvider;

    private Provider<SgaiConfigProvider> sgaiConfigProvider;

    private Provider<PlayoutRequiredProvider> playoutRequiredProvider;

    private Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider;

    private Provider<GracePeriodProvider> gracePeriodProvider;

    private Provider<ForwardSeekSnapToProvider> forwardSeekSnapToProvider;

    private Provider<BackwardSeekSnapToProvider> backwardSeekSnapToProvider;

    private Provider<SdkMarkerManager> sdkMarkerManagerProvider;

    private Provider<AppLogger> appLoggerProvider;

    /**
     * Read-only Flow produced by the module from the shared mutable flow; scoped, so the module
     * method runs at most once per component.
     */
    private Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsAsFlowProvider;

    /**
     * Scoped, so the module's id binding runs at most once and every helper handed the session id
     * gets the same value.
     */
    private Provider<PlaybackSessionId> playbackSessionIdProvider;

    private Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider;

    private Provider<EventsSdk> eventsSdkProvider;

    private Provider<EventEdgeClient> eventEdgeClientProvider;

    /**
     * Unscoped retry config read by HDCP recovery and by the session; each get asks the module
     * again.
     */
    private Provider<RetryConfig> playbackSessionRetryConfigProvider;

    /**
     * Unscoped stream of service-level events shared in name only: every get returns whatever the
     * module's binding gives at that moment.
     */
    private Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider;

    private Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider;

    private Provider<SurfaceManager> surfaceManagerProvider;

    private Provider<LivePointProvider> livePointProvider;

    private Provider<TimelineInfoProvider> timelineInfoProvider;

    /**
     * Unscoped TimelineInfo that the module derives from the scoped TimelineInfoProvider; each get
     * asks the module again.
     */
    private Provider<TimelineInfo> timelineProvider;

    private Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider;

    private Provider<ExoTracksDataProvider> exoTracksDataProvider;

    private Provider<PlayerEventListenerState> playerEventListenerStateProvider;

    /**
     * A supplier for the cache directory rather than a File, so the File is obtained only when the
     * thumbnail delegate calls invoke.
     */
    private Provider<Function0<File>> cacheDirProvider;

    private Provider<BifBitmapManager> bifBitmapManagerProvider;

    /**
     * Supplier of OkHttpClient.Builder objects, given to the thumbnail delegate and to the
     * session.
     */
    private Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider;

    private Provider<ThumbnailDelegate> thumbnailDelegateProvider;

    private Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider;

    private Provider<ClapDelegate> clapDelegateProvider;

    private Provider<ActivitySessionId> activitySessionIdProvider;

    private Provider<ExoPlaybackService> exoPlaybackServiceProvider;

    private Provider<PlaybackSession.CreationParameters> creationParametersProvider;

    private Provider<PlaybackSession.MediaParameters> sessionMediaParametersProvider;

    private Provider<ConvivaSessionData> convivaSessionDataProvider;

    private Provider<Context> contextProvider;

    private Provider<PlaybackRightsService> playbackRightsServiceProvider;

    private Provider<BookmarksApi> bookmarksApiProvider;

    private Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider;

    private Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider;

    private Provider<SgaiInsertionManager> sgaiInsertionManagerProvider;

    private Provider<ActiveSessionIndexProvider> activeSessionIndexProvider;

    private Provider<n> preloadManagerProvider;

    private Provider<MediaSource.Factory> mediaSourceFactoryProvider;

    private Provider<ExoConfigParams> playerCacheExoConfigParamsProvider;

    private Provider<NetworkTypeProvider> networkTypeProvider;

    private Provider<PlatformMetricsProvider> platformMetricsProvider;

    /**
     * Starts as an empty DelegateFactory and is filled at the end of initialize; calling get
     * before that throws IllegalStateException.
     */
    private Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider;

    /**
     * Also a DelegateFactory placeholder, because the PlaybackSession binding depends on
     * ExoPlaybackSession, whose factory depends on delegates that themselves take this provider.
     */
    private Provider<PlaybackSession> playbackSessionProvider;

    private Provider<HdcpMediaPreferencesDelegate> hdcpMediaPreferencesDelegateProvider;

    private Provider<AudioBecomingNoisyDelegate> audioBecomingNoisyDelegateProvider;

    private Provider<LiveEventStartPositionDelegate> liveEventStartPositionDelegateProvider;

    /**
     * Unscoped: each get builds a new ThumbnailInfoProvider around the one shared
     * BifBitmapManager, matching the private helper of the same name.
     */
    private Provider<ThumbnailInfoProvider> thumbnailInfoProvider;

    /**
     * Unscoped, and read only through the module's PlaybackSession binding; playbackSession()
     * constructs its session directly and never calls get on this.
     */
    private Provider<ExoPlaybackSession> exoPlaybackSessionProvider;

    /**
     * Stores the module before running initialize so that the helper methods and playbackSession()
     * can reach it later; initialize itself works from the parameter.
     */
    private ExoPlaybackSessionComponentImpl(ExoPlaybackSessionModule exoPlaybackSessionModuleParam) {
      this.exoPlaybackSessionModule = exoPlaybackSessionModuleParam;
      initialize(exoPlaybackSessionModuleParam);
    }

    /**
     * Builds a new PlatformMetricsProvider on every call from the module's context and network
     * type provider; playbackSession() uses this, while the graph uses the equivalent
     * platformMetricsProvider field.
     */
    private PlatformMetricsProvider platformMetricsProvider() {
      return new PlatformMetricsProvider(ExoPlaybackSessionModule_ContextFactory.context(exoPlaybackSessionModule), ExoPlaybackSessionModule_NetworkTypeProviderFactory.networkTypeProvider(exoPlaybackSessionModule));
    }

    /**
     * Builds a new PlaybackRightsService on every call from the module's EdgeSdk; nothing caches
     * it.
     */
    private PlaybackRightsService playbackRightsService() {
      return new PlaybackRightsService(ExoPlaybackSessionModule_EdgeSdkFactory.edgeSdk(exoPlaybackSessionModule));
    }

    /**
     * Reads the scoped BifBitmapManager, so each ThumbnailInfoProvider returned wraps the same
     * bitmap manager even though every call makes a new provider object.
     */
    private ThumbnailInfoProvider thumbnailInfoProvider() {
      return new ThumbnailInfoProvider(bifBitmapManagerProvider.get());
    }

    /**
     * Creates every provider in dependency order. Factory create methods keep the Provider
     * references passed to them, so each field must be assigned before any later statement passes
     * it on; moving a statement above the one that sets one of its inputs would hand that factory
     * null. No statement here calls get, so no helper object is built yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ExoPlaybackSessionModule exoPlaybackSessionModuleParam) {
      // Helpers with no inputs, each wrapped in DoubleCheck so that one instance is made on the
      // first get and reused for the rest of the component's life.
      this.mediaParametersProvider = DoubleCheck.provider(MediaParametersProvider_Factory.create());
      this.mediaItemPayloadProvider = DoubleCheck.provider(MediaItemPayloadProvider_Factory.create());
      this.playbackSessionStateProvider = DoubleCheck.provider(PlaybackSessionStateProvider_Factory.create());
      this.playerProvider = DoubleCheck.provider(PlayerProvider_Factory.create());
      // A module binding that is still scoped here, so the module method runs at most once for
      // this component.
      this.pqoeEventHelperProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PqoeEventHelperFactory.create(exoPlaybackSessionModuleParam));
      // Left unscoped, like the other module bindings below without DoubleCheck; every get calls
      // back into the module.
      this.pcsResponseProvider = ExoPlaybackSessionModule_PcsResponseProviderFactory.create(exoPlaybackSessionModuleParam);
      this.offlineMediaApiProvider = ExoPlaybackSessionModule_OfflineMediaApiFactory.create(exoPlaybackSessionModuleParam);
      this.okHttpEventListenerFactoryProvider = ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory.create(exoPlaybackSessionModuleParam);
      // Must follow the mediaParametersProvider assignment, since the factory keeps the reference
      // it is given at this point.
      this.drmSessionConfigParamsProvider = DoubleCheck.provider(DrmSessionConfigParamsProvider_Factory.create(mediaParametersProvider));
      // The module turns the scoped DrmSessionConfigParamsProvider into DrmSessionConfigParams;
      // unscoped, so each consumer's get asks the module again while the underlying provider stays
      // a single instance.
      this.drmSessionConfigParamsProvider2 = ExoPlaybackSessionModule_DrmSessionConfigParamsFactory.create(exoPlaybackSessionModuleParam, drmSessionConfigParamsProvider);
      this.drmOkHttpClientInvokerProvider = ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory.create(exoPlaybackSessionModuleParam);
      // Shares the PQoE helper, the OkHttp listener factory and both DRM inputs with the edge
      // media item factory built below.
      this.standaloneMediaItemFactoryProvider = DoubleCheck.provider(StandaloneMediaItemFactory_Factory.create(pqoeEventHelperProvider, okHttpEventListenerFactoryProvider, drmSessionConfigParamsProvider2, drmOkHttpClientInvokerProvider));
      this.edgeSdkProvider = ExoPlaybackSessionModule_EdgeSdkFactory.create(exoPlaybackSessionModuleParam);
      this.mediaCapabilitiesProvider = ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory.create(exoPlaybackSessionModuleParam);
      this.advertisingIdProvider = ExoPlaybackSessionModule_AdvertisingIdProviderFactory.create(exoPlaybackSessionModuleParam);
      // Assigned before EdgeService because EdgeService, the edge item factory and many later
      // helpers take this one scoped flow.
      this.playbackSessionEventsFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory.create(exoPlaybackSessionModuleParam));
      this.edgeServiceProvider = DoubleCheck.provider(EdgeService_Factory.create(edgeSdkProvider, mediaCapabilitiesProvider, advertisingIdProvider, pcsResponseProvider, playbackSessionEventsFlowProvider));
      this.sessionApiProvider = ExoPlaybackSessionModule_SessionApiFactory.create(exoPlaybackSessionModuleParam);
      this.capabilityProvider = ExoPlaybackSessionModule_CapabilityProviderFactory.create(exoPlaybackSessionModuleParam);
      // Takes both EdgeService and the raw EdgeSdk provider, plus the same DRM inputs and PQoE
      // helper as the standalone factory.
      this.edgeMediaItemFactoryProvider = DoubleCheck.provider(EdgeMediaItemFactory_Factory.create(edgeServiceProvider, edgeSdkProvider, sessionApiProvider, pqoeEventHelperProvider, okHttpEventListenerFactoryProvider, capabilityProvider, drmSessionConfigParamsProvider2, drmOkHttpClientInvokerProvider, playbackSessionEventsFlowProvider));
      // Unscoped: every get constructs a new ShieldService from the EdgeSdk provider; only the
      // ShieldMediaItemFactory that receives it is scoped.
      this.shieldServiceProvider = ShieldService_Factory.create(edgeSdkProvider);
      this.shieldMediaItemFactoryProvider = DoubleCheck.provider(ShieldMediaItemFactory_Factory.create(shieldServiceProvider, pqoeEventHelperProvider));
      this.mediaApiProvider = ExoPlaybackSessionModule_MediaApiFactory.create(exoPlaybackSessionModuleParam);
      this.dataSourceFactoryProvider = ExoPlaybackSessionModule_DataSourceFactoryFactory.create(exoPlaybackSessionModuleParam);
      this.sdkOfflineMediaItemFactoryProvider = DoubleCheck.provider(SdkOfflineMediaItemFactory_Factory.create(mediaApiProvider, dataSourceFactoryProvider));
      // Built after all four media item factories, since it takes each of them together with the
      // PCS response and offline media API providers.
      this.universalMediaItemFactoryProvider = DoubleCheck.provider(UniversalMediaItemFactory_Factory.create(pcsResponseProvider, offlineMediaApiProvider, standaloneMediaItemFactoryProvider, edgeMediaItemFactoryProvider, shieldMediaItemFactoryProvider, sdkOfflineMediaItemFactoryProvider));
      this.sgaiEventFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_SgaiEventFlowFactory.create(exoPlaybackSessionModuleParam));
      this.playbackSessionCoroutineScopeProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory.create(exoPlaybackSessionModuleParam));
      this.convivaPlaybackEventFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory.create(exoPlaybackSessionModuleParam));
      this.playbackSessionListenersWorkerDispatcherProvider = ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory.create(exoPlaybackSessionModuleParam);
      // Gets the shared scope and event flow plus the unscoped worker dispatcher, which is why
      // those three are assigned first.
      this.playbackSessionListenersProvider = DoubleCheck.provider(PlaybackSessionListeners_Factory.create(playbackSessionCoroutineScopeProvider, playbackSessionEventsFlowProvider, playbackSessionListenersWorkerDispatcherProvider));
      this.sgaiConfigProvider = DoubleCheck.provider(SgaiConfigProvider_Factory.create(pcsResponseProvider));
      // Assigned ahead of playoutRequiredProvider, even though the fields are declared in the
      // opposite order, because the playout, grace period and both snap-to providers all read it.
      this.seekEnforcementBehaviorProvider = DoubleCheck.provider(SeekEnforcementBehaviorProvider_Factory.create(pcsResponseProvider, mediaItemPayloadProvider));
      this.playoutRequiredProvider = DoubleCheck.provider(PlayoutRequiredProvider_Factory.create(seekEnforcementBehaviorProvider, mediaItemPayloadProvider));
      this.gracePeriodProvider = DoubleCheck.provider(GracePeriodProvider_Factory.create(seekEnforcementBehaviorProvider));
      this.forwardSeekSnapToProvider = DoubleCheck.provider(ForwardSeekSnapToProvider_Factory.create(seekEnforcementBehaviorProvider));
      this.backwardSeekSnapToProvider = DoubleCheck.provider(BackwardSeekSnapToProvider_Factory.create(seekEnforcementBehaviorProvider));
      this.sdkMarkerManagerProvider = DoubleCheck.provider(SdkMarkerManager_Factory.create());
      this.appLoggerProvider = ExoPlaybackSessionModule_AppLoggerFactory.create(exoPlaybackSessionModuleParam);
      // Built from the scoped mutable flow above, so the read-only view and its source belong to
      // the same component.
      this.playbackSessionEventsAsFlowProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory.create(exoPlaybackSessionModuleParam, playbackSessionEventsFlowProvider));
      this.playbackSessionIdProvider = DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionIdFactory.create(exoPlaybackSessionModuleParam));
      // Analytics needs the logger, scope, read-only event flow and session id, so all four must
      // already be assigned.
      this.appAnalyticsDelegateProvider = DoubleCheck.provider(AppAnalyticsDelegate_Factory.create(appLoggerProvider, playbackSessionCoroutineScopeProvider, playbackSessionEventsAsFlowProvider, playbackSessionIdProvider));
      this.eventsSdkProvider = ExoPlaybackSessionModule_EventsSdkFactory.create(exoPlaybackSessionModuleParam);
      this.eventEdgeClientProvider = DoubleCheck.provider(EventEdgeClient_Factory.create(playbackSessionCoroutineScopeProvider, eventsSdkProvider));
      this.playbackSessionRetryConfigProvider = ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory.create(exoPlaybackSessionModuleParam);
      this.playbackServiceEventsProvider = ExoPlaybackSessionModule_PlaybackServiceEventsFactory.create(exoPlaybackSessionModuleParam);
      // Combines the session id, the retry config, the scope, the player holder and the service
      // events; the retry config and service events are unscoped module bindings.
      this.hdcpRecoveryDelegateProvider = DoubleCheck.provider(HdcpRecoveryDelegate_Factory.create(playbackSessionIdProvider, playbackSessionRetryConfigProvider, playbackSessionCoroutineScopeProvider, playerProvider, playbackServiceEventsProvider));
      this.surfaceManagerProvider = DoubleCheck.provider(SurfaceManager_Factory.create(playerProvider, playbackSessionCoroutineScopeProvider, playbackSessionEventsAsFlowProvider));
      this.livePointProvider = DoubleCheck.provider(LivePointProvider_Factory.create(playbackSessionCoroutineScopeProvider, playbackSessionEventsFlowProvider));
      // Needs livePointProvider, so the live point provider has to be assigned on the line before
      // it.
      this.timelineInfoProvider = DoubleCheck.provider(TimelineInfoProvider_Factory.create(playerProvider, livePointProvider, mediaItemPayloadProvider, playbackSessionCoroutineScopeProvider, playbackSessionEventsFlowProvider));
      this.timelineProvider = ExoPlaybackSessionModule_TimelineFactory.create(exoPlaybackSessionModuleParam, timelineInfoProvider);
      // Takes the event edge client and the unscoped timeline binding, both assigned above.
      this.liveEventAiringUpdateCheckerProvider = DoubleCheck.provider(LiveEventAiringUpdateChecker_Factory.create(playbackSessionCoroutineScopeProvider, eventEdgeClientProvider, timelineProvider, playbackSessionEventsFlowProvider));
      this.exoTracksDataProvider = DoubleCheck.provider(ExoTracksDataProvider_Factory.create(playbackSessionEventsFlowProvider));
      this.playerEventListenerStateProvider = DoubleCheck.provider(PlayerEventListenerState_Factory.create(playerProvider));
      this.cacheDirProvider = ExoPlaybackSessionModule_CacheDirProviderFactory.create(exoPlaybackSessionModuleParam);
      // Scoped bitmap manager, shared by the thumbnail delegate and by every ThumbnailInfoProvider
      // made from it.
      this.bifBitmapManagerProvider = DoubleCheck.provider(ExoPlaybackSessionModule_BifBitmapManagerFactory.create(exoPlaybackSessionModuleParam));
      this.okHttpBuilderSupplierProvider = ExoPlaybackSessionModule_OkHttpBuilderSupplierFactory.create(exoPlaybackSessionModuleParam);
      // Module binding that takes the module plus nine providers, scoped so the module method runs
      // once per component.
      this.thumbnailDelegateProvider = DoubleCheck.provider(ExoPlaybackSessionModule_ThumbnailDelegateFactory.create(exoPlaybackSessionModuleParam, playbackSessionEventsFlowProvider, playbackSessionCoroutineScopeProvider, cacheDirProvider, mediaApiProvider, mediaParametersProvider, mediaItemPayloadProvider, bifBitmapManagerProvider, edgeSdkProvider, okHttpBuilderSupplierProvider));
      this.playbackServiceConfigurationProvider = ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory.create(exoPlaybackSessionModuleParam);
      // The clap delegate reads the unscoped service configuration together with the shared id,
      // player holder, flow and scope.
      this.clapDelegateProvider = DoubleCheck.provider(ClapDelegate_Factory.create(playbackSessionIdProvider, playerProvider, playbackSessionEventsFlowProvider, playbackSessionCoroutineScopeProvider, playbackServiceConfigurationProvider));
      // The bindings from here through the network type provider are plain module values passed
      // straight to the session; unscoped, so each get asks the module again.
      this.activitySessionIdProvider = ExoPlaybackSessionModule_ActivitySessionIdFactory.create(exoPlaybackSessionModuleParam);
      this.exoPlaybackServiceProvider = ExoPlaybackSessionModule_ExoPlaybackServiceFactory.create(exoPlaybackSessionModuleParam);
      this.creationParametersProvider = ExoPlaybackSessionModule_CreationParametersFactory.create(exoPlaybackSessionModuleParam);
      this.sessionMediaParametersProvider = ExoPlaybackSessionModule_SessionMediaParametersFactory.create(exoPlaybackSessionModuleParam);
      this.convivaSessionDataProvider = ExoPlaybackSessionModule_ConvivaSessionDataFactory.create(exoPlaybackSessionModuleParam);
      this.contextProvider = ExoPlaybackSessionModule_ContextFactory.create(exoPlaybackSessionModuleParam);
      this.playbackRightsServiceProvider = PlaybackRightsService_Factory.create(edgeSdkProvider);
      this.bookmarksApiProvider = ExoPlaybackSessionModule_BookmarksApiFactory.create(exoPlaybackSessionModuleParam);
      this.networkAnalyticsEventProvider = ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory.create(exoPlaybackSessionModuleParam);
      this.exoPlayerInstanceManagerProvider = ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory.create(exoPlaybackSessionModuleParam);
      this.sgaiInsertionManagerProvider = ExoPlaybackSessionModule_SgaiInsertionManagerFactory.create(exoPlaybackSessionModuleParam);
      this.activeSessionIndexProvider = ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory.create(exoPlaybackSessionModuleParam);
      this.preloadManagerProvider = ExoPlaybackSessionModule_PreloadManagerFactory.create(exoPlaybackSessionModuleParam);
      this.mediaSourceFactoryProvider = ExoPlaybackSessionModule_MediaSourceFactoryFactory.create(exoPlaybackSessionModuleParam);
      this.playerCacheExoConfigParamsProvider = ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory.create(exoPlaybackSessionModuleParam);
      this.networkTypeProvider = ExoPlaybackSessionModule_NetworkTypeProviderFactory.create(exoPlaybackSessionModuleParam);
      // Unscoped graph counterpart of the platformMetricsProvider() helper, built from the same
      // context and network type providers.
      this.platformMetricsProvider = PlatformMetricsProvider_Factory.create(contextProvider, networkTypeProvider);
      // Placeholder so that exoPlaybackSessionProvider can take it before its real provider
      // exists; its target is set last in this method.
      this.hdmiConnectionDelegateProvider = new DelegateFactory<>();
      // Breaks the cycle: the delegates below take PlaybackSession, the PlaybackSession binding
      // takes ExoPlaybackSession, and ExoPlaybackSession takes those delegates.
      this.playbackSessionProvider = new DelegateFactory<>();
      // Receives the placeholder, not a session; the placeholder is filled before initialize
      // returns, so it has a target by the time any caller can reach a get.
      this.hdcpMediaPreferencesDelegateProvider = DoubleCheck.provider(HdcpMediaPreferencesDelegate_Factory.create(playbackSessionIdProvider, playbackSessionProvider, playbackSessionCoroutineScopeProvider, playbackServiceEventsProvider));
      this.audioBecomingNoisyDelegateProvider = DoubleCheck.provider(AudioBecomingNoisyDelegate_Factory.create(playbackSessionIdProvider, playbackSessionProvider, sessionMediaParametersProvider, playbackSessionCoroutineScopeProvider, playbackServiceEventsProvider));
      this.liveEventStartPositionDelegateProvider = DoubleCheck.provider(LiveEventStartPositionDelegate_Factory.create(playbackSessionProvider, mediaParametersProvider, mediaItemPayloadProvider, eventEdgeClientProvider, playbackSessionCoroutineScopeProvider, playbackSessionEventsFlowProvider));
      this.thumbnailInfoProvider = ThumbnailInfoProvider_Factory.create(bifBitmapManagerProvider);
      // Takes every helper above as a Provider, in the order of the ExoPlaybackSession
      // constructor; left unscoped and read only through the PlaybackSession binding set next.
      this.exoPlaybackSessionProvider = ExoPlaybackSession_Factory.create(activitySessionIdProvider, exoPlaybackServiceProvider, creationParametersProvider, sessionMediaParametersProvider, convivaSessionDataProvider, playbackSessionRetryConfigProvider, contextProvider, sessionApiProvider, playbackRightsServiceProvider, bookmarksApiProvider, eventsSdkProvider, mediaParametersProvider, mediaItemPayloadProvider, playbackSessionStateProvider, playerProvider, pcsResponseProvider, advertisingIdProvider, networkAnalyticsEventProvider, exoPlayerInstanceManagerProvider, sgaiInsertionManagerProvider, activeSessionIndexProvider, preloadManagerProvider, mediaSourceFactoryProvider, playerCacheExoConfigParamsProvider, networkTypeProvider, platformMetricsProvider, pqoeEventHelperProvider, universalMediaItemFactoryProvider, sgaiEventFlowProvider, playbackSessionCoroutineScopeProvider, playbackSessionEventsFlowProvider, convivaPlaybackEventFlowProvider, playbackSessionListenersProvider, sgaiConfigProvider, playoutRequiredProvider, gracePeriodProvider, forwardSeekSnapToProvider, backwardSeekSnapToProvider, sdkMarkerManagerProvider, appAnalyticsDelegateProvider, eventEdgeClientProvider, hdcpRecoveryDelegateProvider, surfaceManagerProvider, liveEventAiringUpdateCheckerProvider, livePointProvider, timelineInfoProvider, exoTracksDataProvider, playerEventListenerStateProvider, thumbnailDelegateProvider, clapDelegateProvider, hdmiConnectionDelegateProvider, hdcpMediaPreferencesDelegateProvider, audioBecomingNoisyDelegateProvider, liveEventStartPositionDelegateProvider, thumbnailInfoProvider, playbackSessionIdProvider, okHttpBuilderSupplierProvider);
      // Fills the PlaybackSession placeholder with a scoped module binding over
      // exoPlaybackSessionProvider, so every delegate that took the placeholder resolves to one
      // PlaybackSession per component. A second setDelegate on the same placeholder would throw.
      DelegateFactory.setDelegate(playbackSessionProvider, DoubleCheck.provider(ExoPlaybackSessionModule_PlaybackSessionFactory.create(exoPlaybackSessionModuleParam, exoPlaybackSessionProvider)));
      // Fills the HDMI placeholder last; its factory takes the PlaybackSession placeholder, the
      // Conviva and session event flows, the scope and the service events, and DoubleCheck makes
      // the delegate a single instance per component.
      DelegateFactory.setDelegate(hdmiConnectionDelegateProvider, DoubleCheck.provider(HdmiConnectionDelegate_Factory.create(playbackSessionIdProvider, playbackSessionProvider, convivaPlaybackEventFlowProvider, playbackSessionEventsFlowProvider, playbackSessionCoroutineScopeProvider, playbackServiceEventsProvider)));
    }

    /**
     * Builds a new ExoPlaybackSession on each call through its constructor, not through
     * exoPlaybackSessionProvider. Scoped helpers come from their DoubleCheck providers and are the
     * same objects on every call. Module bindings and the three private helpers are evaluated
     * again on each call. Calling this twice therefore yields two sessions that share the flows,
     * scope and delegates.
     */
    @Override
    public ExoPlaybackSession playbackSession() {
      // Argument order must match the constructor's parameter list, which is the same order passed
      // to ExoPlaybackSession_Factory in initialize. sessionMediaParameters and convivaSessionData
      // are read straight off the module. The HDMI, HDCP, audio and live start delegates are built
      // here on first get, which works because both placeholders were set before the constructor
      // returned.
      return new ExoPlaybackSession(ExoPlaybackSessionModule_ActivitySessionIdFactory.activitySessionId(exoPlaybackSessionModule), ExoPlaybackSessionModule_ExoPlaybackServiceFactory.exoPlaybackService(exoPlaybackSessionModule), ExoPlaybackSessionModule_CreationParametersFactory.creationParameters(exoPlaybackSessionModule), DaggerExoPlaybackSessionComponent.ExoPlaybackSessionComponentImpl.this.exoPlaybackSessionModule.sessionMediaParameters(), DaggerExoPlaybackSessionComponent.ExoPlaybackSessionComponentImpl.this.exoPlaybackSessionModule.convivaSessionData(), ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory.playbackSessionRetryConfig(exoPlaybackSessionModule), ExoPlaybackSessionModule_ContextFactory.context(exoPlaybackSessionModule), ExoPlaybackSessionModule_SessionApiFactory.sessionApi(exoPlaybackSessionModule), ExoPlaybackSessionComponentImpl.this.playbackRightsService(), ExoPlaybackSessionModule_BookmarksApiFactory.bookmarksApi(exoPlaybackSessionModule), ExoPlaybackSessionModule_EventsSdkFactory.eventsSdk(exoPlaybackSessionModule), mediaParametersProvider.get(), mediaItemPayloadProvider.get(), playbackSessionStateProvider.get(), playerProvider.get(), ExoPlaybackSessionModule_PcsResponseProviderFactory.pcsResponseProvider(exoPlaybackSessionModule), ExoPlaybackSessionModule_AdvertisingIdProviderFactory.advertisingIdProvider(exoPlaybackSessionModule), ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory.networkAnalyticsEventProvider(exoPlaybackSessionModule), ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory.exoPlayerInstanceManager(exoPlaybackSessionModule), ExoPlaybackSessionModule_SgaiInsertionManagerFactory.sgaiInsertionManager(exoPlaybackSessionModule), ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory.activeSessionIndexProvider(exoPlaybackSessionModule), ExoPlaybackSessionModule_PreloadManagerFactory.preloadManager(exoPlaybackSessionModule), ExoPlaybackSessionModule_MediaSourceFactoryFactory.mediaSourceFactory(exoPlaybackSessionModule), ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory.playerCacheExoConfigParams(exoPlaybackSessionModule), ExoPlaybackSessionModule_NetworkTypeProviderFactory.networkTypeProvider(exoPlaybackSessionModule), ExoPlaybackSessionComponentImpl.this.platformMetricsProvider(), pqoeEventHelperProvider.get(), universalMediaItemFactoryProvider.get(), sgaiEventFlowProvider.get(), playbackSessionCoroutineScopeProvider.get(), playbackSessionEventsFlowProvider.get(), convivaPlaybackEventFlowProvider.get(), playbackSessionListenersProvider.get(), sgaiConfigProvider.get(), playoutRequiredProvider.get(), gracePeriodProvider.get(), forwardSeekSnapToProvider.get(), backwardSeekSnapToProvider.get(), sdkMarkerManagerProvider.get(), appAnalyticsDelegateProvider.get(), eventEdgeClientProvider.get(), hdcpRecoveryDelegateProvider.get(), surfaceManagerProvider.get(), liveEventAiringUpdateCheckerProvider.get(), livePointProvider.get(), timelineInfoProvider.get(), exoTracksDataProvider.get(), playerEventListenerStateProvider.get(), thumbnailDelegateProvider.get(), clapDelegateProvider.get(), hdmiConnectionDelegateProvider.get(), hdcpMediaPreferencesDelegateProvider.get(), audioBecomingNoisyDelegateProvider.get(), liveEventStartPositionDelegateProvider.get(), thumbnailInfoProvider(), playbackSessionIdProvider.get(), ExoPlaybackSessionModule_OkHttpBuilderSupplierFactory.okHttpBuilderSupplier(exoPlaybackSessionModule));
    }
  }
}
