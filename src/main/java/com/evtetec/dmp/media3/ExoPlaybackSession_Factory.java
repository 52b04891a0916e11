/*
 * Builds ExoPlaybackSession objects for dependency injection by holding one javax.inject.Provider
 * per session dependency and resolving them only when a session is requested. The static create
 * method just wraps the constructor, which stores every Provider unchanged. get then asks each
 * Provider for a value, in the same order as the parameter lists, and hands the results to
 * newInstance, which calls the ExoPlaybackSession constructor. The class keeps no state besides
 * the stored Provider references, so nothing is cached between calls and each get produces a new
 * session object. The constructor, create, newInstance and the session constructor all match
 * arguments by position, so all four lists must keep one shared order.
 */
package com.evtetec.dmp.media3;

import android.content.Context;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.n;

import com.evtetec.dmp.ActivitySessionId;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.RetryConfig;
import com.evtetec.dmp.internal.AudioBecomingNoisyDelegate;
import com.evtetec.dmp.internal.HdcpMediaPreferencesDelegate;
import com.evtetec.dmp.internal.HdmiConnectionDelegate;
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate;
import com.evtetec.dmp.internal.conviva.ConvivaEvent;
import com.evtetec.dmp.internal.conviva.ConvivaSessionData;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider;
import com.evtetec.dmp.internal.network.NetworkTypeProvider;
import com.evtetec.dmp.internal.pbo.PcsResponseProvider;
import com.evtetec.dmp.internal.pbo.PlaybackRightsService;
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker;
import com.evtetec.dmp.internal.sgai.SgaiEvent;
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners;
import com.evtetec.dmp.media3.ads.BackwardSeekSnapToProvider;
import com.evtetec.dmp.media3.ads.ForwardSeekSnapToProvider;
import com.evtetec.dmp.media3.ads.GracePeriodProvider;
import com.evtetec.dmp.media3.ads.PlayoutRequiredProvider;
import com.evtetec.dmp.media3.ads.SgaiInsertionManager;
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider;
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState;
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate;
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider;
import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.bookmarks.BookmarksApi;
import com.jalnovo.sdk.events.EventsSdk;
import com.jalnovo.sdk.session.SessionApi;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.OkHttpClient;

/**
 * Implementing dagger.internal.Factory makes an instance usable wherever a Provider of
 * ExoPlaybackSession is expected, since that interface extends Provider. Every request made
 * through it runs get below, and so performs the full dependency resolution each time.
 */
public final class ExoPlaybackSession_Factory implements dagger.internal.Factory<ExoPlaybackSession> {
	/**
	 * Every field is final and set once by the constructor. Each holds a Provider rather than a
	 * value, so no dependency is fetched until get runs. Whether a Provider returns a fresh or a
	 * shared object is decided by its binding, not by this class.
	 */
	private final Provider<ActivitySessionId> activitySessionIdProvider;

	private final Provider<ExoPlaybackService> exoPlaybackServiceProvider;

	/**
	 * CreationParameters and MediaParameters are both nested in PlaybackSession but come from
	 * separate Providers. A change in how one is bound therefore leaves the other untouched.
	 */
	private final Provider<PlaybackSession.CreationParameters> creationParametersProvider;

	/**
	 * Supplies the MediaParameters value itself. The object of type MediaParametersProvider comes
	 * from mediaParametersSourceProvider instead. The two names are close, but their Provider
	 * types differ, so passing one in place of the other does not compile.
	 */
	private final Provider<PlaybackSession.MediaParameters> mediaParametersProvider;

	private final Provider<ConvivaSessionData> convivaSessionDataProvider;

	private final Provider<RetryConfig> retryConfigProvider;

	private final Provider<Context> contextProvider;

	private final Provider<SessionApi> sessionApiProvider;

	private final Provider<PlaybackRightsService> playbackRightsServiceProvider;

	private final Provider<BookmarksApi> bookmarksApiProvider;

	private final Provider<EventsSdk> eventsSdkProvider;

	/**
	 * Counterpart of mediaParametersProvider. Its value reaches newInstance under the parameter
	 * name mediaParametersSource, not under a name ending in Provider.
	 */
	private final Provider<MediaParametersProvider> mediaParametersSourceProvider;

	private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

	/**
	 * This name ends in Provider twice over, as do many fields here. The field is a javax Provider
	 * whose get returns a PlaybackSessionStateProvider object, and only that returned object
	 * reaches the session.
	 */
	private final Provider<PlaybackSessionStateProvider> playbackSessionStateProvider;

	private final Provider<PlayerProvider> playerProvider;

	private final Provider<PcsResponseProvider> pcsResponseProvider;

	private final Provider<AdvertisingIdProvider> advertisingIdProvider;

	private final Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider;

	private final Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider;

	private final Provider<SgaiInsertionManager> sgaiInsertionManagerProvider;

	private final Provider<ActiveSessionIndexProvider> activeSessionIndexProvider;

	private final Provider<n> preloadManagerProvider;

	private final Provider<MediaSource.Factory> mediaSourceFactoryProvider;

	/**
	 * Feeds the ExoConfigParams argument, which newInstance names playerCacheExoConfigParams. The
	 * cache-related prefix appears only in the names; the factory treats this value like any
	 * other.
	 */
	private final Provider<ExoConfigParams> playerCacheExoConfigParamsProvider;

	private final Provider<NetworkTypeProvider> networkTypeProvider;

	private final Provider<PlatformMetricsProvider> platformMetricsProvider;

	private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

	private final Provider<UniversalMediaItemFactory> mediaItemFactoryProvider;

	/**
	 * The three MutableSharedFlow providers differ only in their event type. The session receives
	 * whatever flow object each one returns, and the factory neither copies nor wraps it. The
	 * session and any other holder of that same instance therefore share one flow.
	 */
	private final Provider<MutableSharedFlow<SgaiEvent>> sgaiEventFlowProvider;

	/**
	 * Passed on as sessionScope. The factory only forwards the CoroutineScope and launches or
	 * cancels nothing in it.
	 */
	private final Provider<CoroutineScope> sessionScopeProvider;

	/**
	 * Supplies the flow of PlaybackSessionEvent values, which newInstance receives under the plain
	 * name events.
	 */
	private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

	/**
	 * Supplies the ConvivaEvent flow. It is resolved right after events and before listeners,
	 * following the parameter order used in get.
	 */
	private final Provider<MutableSharedFlow<ConvivaEvent>> convivaEventFlowProvider;

	private final Provider<PlaybackSessionListeners> listenersProvider;

	private final Provider<SgaiConfigProvider> sgaiConfigProvider;

	private final Provider<PlayoutRequiredProvider> playoutRequiredProvider;

	private final Provider<GracePeriodProvider> gracePeriodProvider;

	private final Provider<ForwardSeekSnapToProvider> forwardSeekSnapToProvider;

	private final Provider<BackwardSeekSnapToProvider> backwardSeekSnapToProvider;

	private final Provider<SdkMarkerManager> sdkMarkerManagerProvider;

	private final Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider;

	private final Provider<EventEdgeClient> eventEdgeClientProvider;

	private final Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider;

	private final Provider<SurfaceManager> surfaceManagerProvider;

	private final Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider;

	private final Provider<LivePointProvider> livePointProvider;

	private final Provider<TimelineInfoProvider> timelineInfoProvider;

	private final Provider<ExoTracksDataProvider> tracksDataProvider;

	private final Provider<PlayerEventListenerState> eventListenerStateProvider;

	private final Provider<ThumbnailDelegate> thumbnailDelegateProvider;

	private final Provider<ClapDelegate> clapDelegateProvider;

	private final Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider;

	private final Provider<HdcpMediaPreferencesDelegate> hdcpMediaPreferencesDelegateProvider;

	private final Provider<AudioBecomingNoisyDelegate> audioBecomingNoisyDelegateProvider;

	private final Provider<LiveEventStartPositionDelegate> liveEventStartPositionDelegateProvider;

	private final Provider<ThumbnailInfoProvider> thumbnailInfoProvider;

	/**
	 * The PlaybackSessionId is fetched separately from the ActivitySessionId at the top of the
	 * list. The two are distinct types from distinct Providers, so one cannot stand in for the
	 * other.
	 */
	private final Provider<PlaybackSessionId> playbackSessionIdProvider;

	/**
	 * Holds a Function0 that returns an OkHttpClient.Builder. The factory forwards the function
	 * without invoking it, so no builder exists until the session calls it. Whether each call
	 * yields a new builder depends on the function supplied.
	 */
	private final Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider;

	/**
	 * Only stores the references. It calls no Provider and checks nothing for null, so a null
	 * Provider is accepted here. The null surfaces as a NullPointerException only when get
	 * dereferences it.
	 */
	public ExoPlaybackSession_Factory(Provider<ActivitySessionId> activitySessionIdProvider,
			Provider<ExoPlaybackService> exoPlaybackServiceProvider,
			Provider<PlaybackSession.CreationParameters> creationParametersProvider,
			Provider<PlaybackSession.MediaParameters> mediaParametersProvider,
			Provider<ConvivaSessionData> convivaSessionDataProvider,
			Provider<RetryConfig> retryConfigProvider, Provider<Context> contextProvider,
			Provider<SessionApi> sessionApiProvider,
			Provider<PlaybackRightsService> playbackRightsServiceProvider,
			Provider<BookmarksApi> bookmarksApiProvider, Provider<EventsSdk> eventsSdkProvider,
			Provider<MediaParametersProvider> mediaParametersSourceProvider,
			Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
			Provider<PlaybackSessionStateProvider> playbackSessionStateProvider,
			Provider<PlayerProvider> playerProvider, Provider<PcsResponseProvider> pcsResponseProvider,
			Provider<AdvertisingIdProvider> advertisingIdProvider,
			Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider,
			Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider,
			Provider<SgaiInsertionManager> sgaiInsertionManagerProvider,
			Provider<ActiveSessionIndexProvider> activeSessionIndexProvider,
			Provider<n> preloadManagerProvider,
			Provider<MediaSource.Factory> mediaSourceFactoryProvider,
			Provider<ExoConfigParams> playerCacheExoConfigParamsProvider,
			Provider<NetworkTypeProvider> networkTypeProvider,
			Provider<PlatformMetricsProvider> platformMetricsProvider,
			Provider<PqoeEventHelper> pqoeEventHelperProvider,
			Provider<UniversalMediaItemFactory> mediaItemFactoryProvider,
			Provider<MutableSharedFlow<SgaiEvent>> sgaiEventFlowProvider,
			Provider<CoroutineScope> sessionScopeProvider,
			Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider,
			Provider<MutableSharedFlow<ConvivaEvent>> convivaEventFlowProvider,
			Provider<PlaybackSessionListeners> listenersProvider,
			Provider<SgaiConfigProvider> sgaiConfigProvider,
			Provider<PlayoutRequiredProvider> playoutRequiredProvider,
			Provider<GracePeriodProvider> gracePeriodProvider,
			Provider<ForwardSeekSnapToProvider> forwardSeekSnapToProvider,
			Provider<BackwardSeekSnapToProvider> backwardSeekSnapToProvider,
			Provider<SdkMarkerManager> sdkMarkerManagerProvider,
			Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider,
			Provider<EventEdgeClient> eventEdgeClientProvider,
			Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider,
			Provider<SurfaceManager> surfaceManagerProvider,
			Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider,
			Provider<LivePointProvider> livePointProvider,
			Provider<TimelineInfoProvider> timelineInfoProvider,
			Provider<ExoTracksDataProvider> tracksDataProvider,
			Provider<PlayerEventListenerState> eventListenerStateProvider,
			Provider<ThumbnailDelegate> thumbnailDelegateProvider,
			Provider<ClapDelegate> clapDelegateProvider,
			Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider,
			Provider<HdcpMediaPreferencesDelegate> hdcpMediaPreferencesDelegateProvider,
			Provider<AudioBecomingNoisyDelegate> audioBecomingNoisyDelegateProvider,
			Provider<LiveEventStartPositionDelegate> liveEventStartPositionDelegateProvider,
			Provider<ThumbnailInfoProvider> thumbnailInfoProvider,
			Provider<PlaybackSessionId> playbackSessionIdProvider,
			Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider) {
		// The order of these assignments has no effect, because nothing reads the fields before
		// get. What matters is that each parameter lands in the field of the matching type.
		this.activitySessionIdProvider = activitySessionIdProvider;
		this.exoPlaybackServiceProvider = exoPlaybackServiceProvider;
		this.creationParametersProvider = creationParametersProvider;
		this.mediaParametersProvider = mediaParametersProvider;
		this.convivaSessionDataProvider = convivaSessionDataProvider;
		this.retryConfigProvider = retryConfigProvider;
		this.contextProvider = contextProvider;
		this.sessionApiProvider = sessionApiProvider;
		this.playbackRightsServiceProvider = playbackRightsServiceProvider;
		this.bookmarksApiProvider = bookmarksApiProvider;
		this.eventsSdkProvider = eventsSdkProvider;
		this.mediaParametersSourceProvider = mediaParametersSourceProvider;
		this.mediaItemPayloadProvider = mediaItemPayloadProvider;
		this.playbackSessionStateProvider = playbackSessionStateProvider;
		this.playerProvider = playerProvider;
		this.pcsResponseProvider = pcsResponseProvider;
		this.advertisingIdProvider = advertisingIdProvider;
		this.networkAnalyticsEventProvider = networkAnalyticsEventProvider;
		this.exoPlayerInstanceManagerProvider = exoPlayerInstanceManagerProvider;
		this.sgaiInsertionManagerProvider = sgaiInsertionManagerProvider;
		this.activeSessionIndexProvider = activeSessionIndexProvider;
		this.preloadManagerProvider = preloadManagerProvider;
		this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
		this.playerCacheExoConfigParamsProvider = playerCacheExoConfigParamsProvider;
		this.networkTypeProvider = networkTypeProvider;
		this.platformMetricsProvider = platformMetricsProvider;
		this.pqoeEventHelperProvider = pqoeEventHelperProvider;
		this.mediaItemFactoryProvider = mediaItemFactoryProvider;
		this.sgaiEventFlowProvider = sgaiEventFlowProvider;
		this.sessionScopeProvider = sessionScopeProvider;
		this.eventsProvider = eventsProvider;
		this.convivaEventFlowProvider = convivaEventFlowProvider;
		this.listenersProvider = listenersProvider;
		this.sgaiConfigProvider = sgaiConfigProvider;
		this.playoutRequiredProvider = playoutRequiredProvider;
		this.gracePeriodProvider = gracePeriodProvider;
		this.forwardSeekSnapToProvider = forwardSeekSnapToProvider;
		this.backwardSeekSnapToProvider = backwardSeekSnapToProvider;
		this.sdkMarkerManagerProvider = sdkMarkerManagerProvider;
		this.appAnalyticsDelegateProvider = appAnalyticsDelegateProvider;
		this.eventEdgeClientProvider = eventEdgeClientProvider;
		this.hdcpRecoveryDelegateProvider = hdcpRecoveryDelegateProvider;
		this.surfaceManagerProvider = surfaceManagerProvider;
		this.liveEventAiringUpdateCheckerProvider = liveEventAiringUpdateCheckerProvider;
		this.livePointProvider = livePointProvider;
		this.timelineInfoProvider = timelineInfoProvider;
		this.tracksDataProvider = tracksDataProvider;
		this.eventListenerStateProvider = eventListenerStateProvider;
		this.thumbnailDelegateProvider = thumbnailDelegateProvider;
		this.clapDelegateProvider = clapDelegateProvider;
		this.hdmiConnectionDelegateProvider = hdmiConnectionDelegateProvider;
		this.hdcpMediaPreferencesDelegateProvider = hdcpMediaPreferencesDelegateProvider;
		this.audioBecomingNoisyDelegateProvider = audioBecomingNoisyDelegateProvider;
		this.liveEventStartPositionDelegateProvider = liveEventStartPositionDelegateProvider;
		this.thumbnailInfoProvider = thumbnailInfoProvider;
		this.playbackSessionIdProvider = playbackSessionIdProvider;
		this.okHttpBuilderSupplierProvider = okHttpBuilderSupplierProvider;
	}

	/**
	 * Entry point a Dagger component, or any other holder of this Provider, calls to obtain a
	 * session. Each call resolves every dependency afresh and constructs a new ExoPlaybackSession.
	 */
	@Override
	public ExoPlaybackSession get() {
		// Java evaluates these arguments left to right, so the Providers are asked in declaration
		// order, activitySessionIdProvider first and okHttpBuilderSupplierProvider last. If the
		// fifth call, convivaSessionDataProvider.get, throws, the later Providers are never asked
		// and no session is built. Each Provider is asked exactly once per get, so two calls to
		// get ask every Provider twice.
		return newInstance(activitySessionIdProvider.get(), exoPlaybackServiceProvider.get(), creationParametersProvider.get(), mediaParametersProvider.get(), convivaSessionDataProvider.get(), retryConfigProvider.get(), contextProvider.get(), sessionApiProvider.get(), playbackRightsServiceProvider.get(), bookmarksApiProvider.get(), eventsSdkProvider.get(), mediaParametersSourceProvider.get(), mediaItemPayloadProvider.get(), playbackSessionStateProvider.get(), playerProvider.get(), pcsResponseProvider.get(), advertisingIdProvider.get(), networkAnalyticsEventProvider.get(), exoPlayerInstanceManagerProvider.get(), sgaiInsertionManagerProvider.get(), activeSessionIndexProvider.get(), preloadManagerProvider.get(), mediaSourceFactoryProvider.get(), playerCacheExoConfigParamsProvider.get(), networkTypeProvider.get(), platformMetricsProvider.get(), pqoeEventHelperProvider.get(), mediaItemFactoryProvider.get(), sgaiEventFlowProvider.get(), sessionScopeProvider.get(), eventsProvider.get(), convivaEventFlowProvider.get(), listenersProvider.get(), sgaiConfigProvider.get(), playoutRequiredProvider.get(), gracePeriodProvider.get(), forwardSeekSnapToProvider.get(), backwardSeekSnapToProvider.get(), sdkMarkerManagerProvider.get(), appAnalyticsDelegateProvider.get(), eventEdgeClientProvider.get(), hdcpRecoveryDelegateProvider.get(), surfaceManagerProvider.get(), liveEventAiringUpdateCheckerProvider.get(), livePointProvider.get(), timelineInfoProvider.get(), tracksDataProvider.get(), eventListenerStateProvider.get(), thumbnailDelegateProvider.get(), clapDelegateProvider.get(), hdmiConnectionDelegateProvider.get(), hdcpMediaPreferencesDelegateProvider.get(), audioBecomingNoisyDelegateProvider.get(), liveEventStartPositionDelegateProvider.get(), thumbnailInfoProvider.get(), playbackSessionIdProvider.get(), okHttpBuilderSupplierProvider.get());
	}

	/**
	 * Static entry point used in place of the constructor. It only calls the constructor with the
	 * same arguments in the same order, so it likewise fetches no values and performs no checks.
	 */
	public static ExoPlaybackSession_Factory create(
			Provider<ActivitySessionId> activitySessionIdProvider,
			Provider<ExoPlaybackService> exoPlaybackServiceProvider,
			Provider<PlaybackSession.CreationParameters> creationParametersProvider,
			Provider<PlaybackSession.MediaParameters> mediaParametersProvider,
			Provider<ConvivaSessionData> convivaSessionDataProvider,
			Provider<RetryConfig> retryConfigProvider, Provider<Context> contextProvider,
			Provider<SessionApi> sessionApiProvider,
			Provider<PlaybackRightsService> playbackRightsServiceProvider,
			Provider<BookmarksApi> bookmarksApiProvider, Provider<EventsSdk> eventsSdkProvider,
			Provider<MediaParametersProvider> mediaParametersSourceProvider,
			Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
			Provider<PlaybackSessionStateProvider> playbackSessionStateProvider,
			Provider<PlayerProvider> playerProvider, Provider<PcsResponseProvider> pcsResponseProvider,
			Provider<AdvertisingIdProvider> advertisingIdProvider,
			Provider<NetworkAnalyticsEventProvider> networkAnalyticsEventProvider,
			Provider<ExoPlayerInstanceManager> exoPlayerInstanceManagerProvider,
			Provider<SgaiInsertionManager> sgaiInsertionManagerProvider,
			Provider<ActiveSessionIndexProvider> activeSessionIndexProvider,
			Provider<n> preloadManagerProvider,
			Provider<MediaSource.Factory> mediaSourceFactoryProvider,
			Provider<ExoConfigParams> playerCacheExoConfigParamsProvider,
			Provider<NetworkTypeProvider> networkTypeProvider,
			Provider<PlatformMetricsProvider> platformMetricsProvider,
			Provider<PqoeEventHelper> pqoeEventHelperProvider,
			Provider<UniversalMediaItemFactory> mediaItemFactoryProvider,
			Provider<MutableSharedFlow<SgaiEvent>> sgaiEventFlowProvider,
			Provider<CoroutineScope> sessionScopeProvider,
			Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider,
			Provider<MutableSharedFlow<ConvivaEvent>> convivaEventFlowProvider,
			Provider<PlaybackSessionListeners> listenersProvider,
			Provider<SgaiConfigProvider> sgaiConfigProvider,
			Provider<PlayoutRequiredProvider> playoutRequiredProvider,
			Provider<GracePeriodProvider> gracePeriodProvider,
			Provider<ForwardSeekSnapToProvider> forwardSeekSnapToProvider,
			Provider<BackwardSeekSnapToProvider> backwardSeekSnapToProvider,
			Provider<SdkMarkerManager> sdkMarkerManagerProvider,
			Provider<AppAnalyticsDelegate> appAnalyticsDelegateProvider,
			Provider<EventEdgeClient> eventEdgeClientProvider,
			Provider<HdcpRecoveryDelegate> hdcpRecoveryDelegateProvider,
			Provider<SurfaceManager> surfaceManagerProvider,
			Provider<LiveEventAiringUpdateChecker> liveEventAiringUpdateCheckerProvider,
			Provider<LivePointProvider> livePointProvider,
			Provider<TimelineInfoProvider> timelineInfoProvider,
			Provider<ExoTracksDataProvider> tracksDataProvider,
			Provider<PlayerEventListenerState> eventListenerStateProvider,
			Provider<ThumbnailDelegate> thumbnailDelegateProvider,
			Provider<ClapDelegate> clapDelegateProvider,
			Provider<HdmiConnectionDelegate> hdmiConnectionDelegateProvider,
			Provider<HdcpMediaPreferencesDelegate> hdcpMediaPreferencesDelegateProvider,
			Provider<AudioBecomingNoisyDelegate> audioBecomingNoisyDelegateProvider,
			Provider<LiveEventStartPositionDelegate> liveEventStartPositionDelegateProvider,
			Provider<ThumbnailInfoProvider> thumbnailInfoProvider,
			Provider<PlaybackSessionId> playbackSessionIdProvider,
			Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider) {
		// Forwards the Providers by position. Each parameter is a Provider of a distinct type, and
		// generic types are invariant, so putting two of them in the wrong order fails to compile
		// rather than miswiring the session.
		return new ExoPlaybackSession_Factory(activitySessionIdProvider, exoPlaybackServiceProvider, creationParametersProvider, mediaParametersProvider, convivaSessionDataProvider, retryConfigProvider, contextProvider, sessionApiProvider, playbackRightsServiceProvider, bookmarksApiProvider, eventsSdkProvider, mediaParametersSourceProvider, mediaItemPayloadProvider, playbackSessionStateProvider, playerProvider, pcsResponseProvider, advertisingIdProvider, networkAnalyticsEventProvider, exoPlayerInstanceManagerProvider, sgaiInsertionManagerProvider, activeSessionIndexProvider, preloadManagerProvider, mediaSourceFactoryProvider, playerCacheExoConfigParamsProvider, networkTypeProvider, platformMetricsProvider, pqoeEventHelperProvider, mediaItemFactoryProvider, sgaiEventFlowProvider, sessionScopeProvider, eventsProvider, convivaEventFlowProvider, listenersProvider, sgaiConfigProvider, playoutRequiredProvider, gracePeriodProvider, forwardSeekSnapToProvider, backwardSeekSnapToProvider, sdkMarkerManagerProvider, appAnalyticsDelegateProvider, eventEdgeClientProvider, hdcpRecoveryDelegateProvider, surfaceManagerProvider, liveEventAiringUpdateCheckerProvider, livePointProvider, timelineInfoProvider, tracksDataProvider, eventListenerStateProvider, thumbnailDelegateProvider, clapDelegateProvider, hdmiConnectionDelegateProvider, hdcpMediaPreferencesDelegateProvider, audioBecomingNoisyDelegateProvider, liveEventStartPositionDelegateProvider, thumbnailInfoProvider, playbackSessionIdProvider, okHttpBuilderSupplierProvider);
	}

	/**
	 * Builds a session directly from ready values, with no Provider involved, for callers that
	 * already hold every dependency. get routes through this method, so both paths reach the same
	 * constructor with the same argument order.
	 */
	public static ExoPlaybackSession newInstance(ActivitySessionId activitySessionId,
			ExoPlaybackService exoPlaybackService, PlaybackSession.CreationParameters creationParameters,
			PlaybackSession.MediaParameters mediaParameters, ConvivaSessionData convivaSessionData,
			RetryConfig retryConfig, Context context, SessionApi sessionApi,
			PlaybackRightsService playbackRightsService, BookmarksApi bookmarksApi,
			EventsSdk eventsSdk, MediaParametersProvider mediaParametersSource,
			MediaItemPayloadProvider mediaItemPayloadProvider,
			PlaybackSessionStateProvider playbackSessionStateProvider,
			PlayerProvider playerProvider, PcsResponseProvider pcsResponseProvider,
			AdvertisingIdProvider advertisingIdProvider,
			NetworkAnalyticsEventProvider networkAnalyticsEventProvider,
			ExoPlayerInstanceManager exoPlayerInstanceManager,
			SgaiInsertionManager sgaiInsertionManager,
			ActiveSessionIndexProvider activeSessionIndexProvider, n preloadManager,
			MediaSource.Factory mediaSourceFactory, ExoConfigParams playerCacheExoConfigParams,
			NetworkTypeProvider networkTypeProvider, PlatformMetricsProvider platformMetricsProvider,
			PqoeEventHelper pqoeEventHelper, UniversalMediaItemFactory mediaItemFactory,
			MutableSharedFlow<SgaiEvent> sgaiEventFlow, CoroutineScope sessionScope,
			MutableSharedFlow<PlaybackSessionEvent> events,
			MutableSharedFlow<ConvivaEvent> convivaEventFlow, PlaybackSessionListeners listeners,
			SgaiConfigProvider sgaiConfigProvider,
			PlayoutRequiredProvider playoutRequiredProvider,
			GracePeriodProvider gracePeriodProvider,
			ForwardSeekSnapToProvider forwardSeekSnapToProvider,
			BackwardSeekSnapToProvider backwardSeekSnapToProvider,
			SdkMarkerManager sdkMarkerManager, AppAnalyticsDelegate appAnalyticsDelegate,
			EventEdgeClient eventEdgeClient, HdcpRecoveryDelegate hdcpRecoveryDelegate,
			SurfaceManager surfaceManager,
			LiveEventAiringUpdateChecker liveEventAiringUpdateChecker,
			LivePointProvider livePointProvider, TimelineInfoProvider timelineInfoProvider,
			ExoTracksDataProvider tracksDataProvider,
			PlayerEventListenerState eventListenerState, ThumbnailDelegate thumbnailDelegate,
			ClapDelegate clapDelegate, HdmiConnectionDelegate hdmiConnectionDelegate,
			HdcpMediaPreferencesDelegate hdcpMediaPreferencesDelegate,
			AudioBecomingNoisyDelegate audioBecomingNoisyDelegate,
			LiveEventStartPositionDelegate liveEventStartPositionDelegate,
			ThumbnailInfoProvider thumbnailInfoProvider, PlaybackSessionId playbackSessionId,
			Function0<OkHttpClient.Builder> okHttpBuilderSupplier) {
		// Arguments reach the ExoPlaybackSession constructor in this method's own parameter order.
		// No checks, defaults or conversions are added, so a null passed here goes straight into
		// the session.
		return new ExoPlaybackSession(activitySessionId, exoPlaybackService, creationParameters, mediaParameters, convivaSessionData, retryConfig, context, sessionApi, playbackRightsService, bookmarksApi, eventsSdk, mediaParametersSource, mediaItemPayloadProvider, playbackSessionStateProvider, playerProvider, pcsResponseProvider, advertisingIdProvider, networkAnalyticsEventProvider, exoPlayerInstanceManager, sgaiInsertionManager, activeSessionIndexProvider, preloadManager, mediaSourceFactory, playerCacheExoConfigParams, networkTypeProvider, platformMetricsProvider, pqoeEventHelper, mediaItemFactory, sgaiEventFlow, sessionScope, events, convivaEventFlow, listeners, sgaiConfigProvider, playoutRequiredProvider, gracePeriodProvider, forwardSeekSnapToProvider, backwardSeekSnapToProvider, sdkMarkerManager, appAnalyticsDelegate, eventEdgeClient, hdcpRecoveryDelegate, surfaceManager, liveEventAiringUpdateChecker, livePointProvider, timelineInfoProvider, tracksDataProvider, eventListenerState, thumbnailDelegate, clapDelegate, hdmiConnectionDelegate, hdcpMediaPreferencesDelegate, audioBecomingNoisyDelegate, liveEventStartPositionDelegate, thumbnailInfoProvider, playbackSessionId, okHttpBuilderSupplier);
	}
}
