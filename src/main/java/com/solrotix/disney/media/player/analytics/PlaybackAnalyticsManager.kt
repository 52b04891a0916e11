/*
 * Routes player analytics for VOD, airing and multiview sessions to one analytics broker, whose
 * sinks and publishers are built lazily and shared by the three video trackers. Construction
 * registers the app config provider and every configuration-aware sink on the configurator
 * channel. Each start method points the session event handler at one tracker, so events passed to
 * trackPlaybackEvent reach the session started last. shutdown ends the session, unregisters the
 * sinks, closes the configurator channel, queues a no-op broker message and cleans up the data
 * callback.
 */
package com.solrotix.disney.media.player.analytics

import androidx.core.util.f
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.analytics.app.configurator.ConfigProvider
import com.solrotix.analytics.app.configurator.ConfiguratorEvent
import com.solrotix.analytics.app.configurator.NotifyTracker
import com.solrotix.analytics.app.configurator.TrackerConfigManagement
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.broker.BrokerMessage
import com.solrotix.analytics.event.video.MultiviewSessionEvent
import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase
import com.solrotix.disney.media.player.analytics.actions.QuadrantStateEvent
import com.solrotix.disney.media.player.analytics.providers.AnalyticsBrokerProvider
import com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider
import com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider
import com.solrotix.disney.media.player.analytics.trackers.AiringAnalyticsTracker
import com.solrotix.disney.media.player.analytics.trackers.VideoTracker
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD
import javax.inject.Inject

class PlaybackAnalyticsManager @Inject constructor(
    private val airingEventTracker: VideoTracker,
    private val vodEventTracker: VideoTracker,
    private val multiviewEventTracker: VideoTracker,
    private val analyticsBrokerProvider: AnalyticsBrokerProvider,
    private val trackersProvider: AnalyticsTrackerProvider,
    val dataPublisherProvider: AnalyticsPublisherProvider,
    private val trackerConfigManagement: TrackerConfigManagement,
    private val appConfigProvider: ConfigProvider,
    val sessionEventHandler: SessionEventHandler,
    val analyticsDataCallback: PlayerAnalytics,
) : PlaybackAnalytics {

    /**
     * The sinks the broker delivers to, built once from the provider.
     */
    private val trackingSinks by lazy { trackersProvider.getTrackers() }

    /**
     * The sinks that take configuration changes; only these are registered with the configurator.
     */
    private val notifyTrackers by lazy { trackingSinks.filterIsInstance<NotifyTracker>() }

    /**
     * Built by BrokerSetupFunction on first read, which also attaches the session event handler to
     * the data callback; it is first read when analyticsBroker is created.
     */
    private val publishers by lazy(BrokerSetupFunction(this))

    /**
     * Created on first read by a start method or resetSession, or otherwise by shutdown; it
     * delivers to the same sink set whose configuration-aware members were registered in init.
     */
    private val analyticsBroker: AnalyticsBroker by lazy {
        analyticsBrokerProvider.createBroker(trackingSinks, publishers)
    }

    /**
     * Set only by resetSession and cleared only by shutdown; while false, every multiview command
     * is dropped and Playing goes only to the router.
     */
    private var multiviewActive = false

    /**
     * The results of trySend are not checked, so a registration the channel refuses is dropped
     * without notice.
     */
    init {
        with(trackerConfigManagement) {
            configuratorChannel.value.trySend(
                ConfiguratorEvent.RegisterAppConfigProvider(appConfigProvider),
            )
            // Reading notifyTrackers here builds the tracker set eagerly, during construction.
            notifyTrackers.forEach { tracker ->
                configuratorChannel.value.trySend(ConfiguratorEvent.RegisterTracker(tracker))
            }
        }
    }

    /**
     * Order is content, broker, routing, then session start, so the tracker holds the broker
     * before trackSessionStart runs; multiviewActive is left as it is, so Playing may still also
     * reach the multiview tracker.
     */
    override fun startVodSession(vod: VOD) {
        vodEventTracker.setVod(vod)
        airingEventTracker.setAiring(null)
        vodEventTracker.setTracker(analyticsBroker)
        sessionEventHandler.tracker = vodEventTracker
        vodEventTracker.trackSessionStart()
    }

    override fun trackPlaybackEvent(event: PlaybackSessionEvent) {
        // Every event reaches the router in both branches; only a Playing state change is
        // inspected first.
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                if (event.newState == PlaybackSessionState.Playing) {
                    // While multiview is active, Playing also goes to the multiview tracker when
                    // the router holds another one; the router itself always sees it.
                    if (multiviewActive && sessionEventHandler.tracker !== multiviewEventTracker) {
                        multiviewEventTracker.trackPlay()
                    }
                }
                sessionEventHandler.onPlaybackEvent(event)
            }
            else -> {
                sessionEventHandler.onPlaybackEvent(event)
            }
        }
    }

    /**
     * Mirrors startVodSession with the roles swapped: the VOD is cleared and the airing tracker
     * becomes the router's target.
     */
    override fun startAiringSession(airing: Airing) {
        vodEventTracker.setVod(null)
        airingEventTracker.setAiring(airing)
        airingEventTracker.setTracker(analyticsBroker)
        sessionEventHandler.tracker = airingEventTracker
        airingEventTracker.trackSessionStart()
    }

    /**
     * The transform is handed on unchanged; the data callback applies it to its own session info.
     */
    override fun updateSessionInfo(update: AnalyticsSessionInfo.() -> AnalyticsSessionInfo) {
        analyticsDataCallback.updateSessionInfo(update)
    }

    override fun addObserver(event: AnalyticsObserver) {
        // Commands are dropped when the multiview tracker is not an AiringAnalyticsTracker or when
        // resetSession has not run since the last shutdown.
        val tracker = multiviewEventTracker as? AiringAnalyticsTracker ?: return
        if (!multiviewActive) {
            return
        }

        when (event) {
            is MultiviewSessionCommand.AiringsUpdated -> {
                // Each multiview airing is mapped through f.a into a new ArrayList; a null list
                // becomes empty, so the event is still sent with no airings.
                tracker.eventTracker?.onEvent(
                    MultiviewSessionEvent.InitializeMultiviewSessions(
                        tracker.multiviewAirings.orEmpty().mapTo(ArrayList()) { f.a(it) },
                    ),
                )
            }
            // multiviewActive stays true here; only shutdown clears it, so later commands are
            // still sent.
            MultiviewSessionCommand.EndMultiviewSessions -> {
                tracker.eventTracker?.onEvent(MultiviewSessionEvent.EndMultiviewSessions)
            }
            is MultiviewSessionCommand.StartInitialMultiviewPlayback -> {
                // A command without an active tile sends nothing, since the event needs one.
                val activeTileId = event.activeTileId ?: return
                tracker.eventTracker?.onEvent(
                    MultiviewSessionEvent.StartInitialMultiviewPlayback(activeTileId),
                )
            }
            is MultiviewSessionCommand.UnknownMultiviewCommand -> throw NullPointerException()
        }
    }

    /**
     * The tracker's trackNamedEvent sends the state start and its trackAdEvent the state end.
     */
    override fun trackAction(state: QuadrantStateEvent) {
        // With no tracker on the router both branches do nothing.
        when (state.stateType) {
            PlaybackPhase.START ->
                sessionEventHandler.tracker?.trackNamedEvent(state.buildKey)
            PlaybackPhase.END ->
                sessionEventHandler.tracker?.trackAdEvent(state.buildKey)
        }
    }

    /**
     * Starts a multiview session: the flag is set first so that addObserver and Playing forwarding
     * apply, then the same broker, routing and start order as the other sessions follows; the VOD
     * and airing trackers keep their content.
     */
    override fun resetSession() {
        multiviewActive = true
        multiviewEventTracker.trackMultiview()
        multiviewEventTracker.setTracker(analyticsBroker)
        sessionEventHandler.tracker = multiviewEventTracker
        multiviewEventTracker.trackSessionStart()
    }

    override fun shutdown() {
        val sessionInfo = analyticsDataCallback.sessionInfo
        // An autoplaying session first reports the end of a Mute state through trackAdEvent; this
        // runs before stop, while the router still holds its tracker.
        if (sessionInfo?.isAutoplaying == true) {
            trackAction(QuadrantStateEvent.Mute(PlaybackPhase.END, null))
        }
        if (multiviewActive) {
            val tracker = multiviewEventTracker as? AiringAnalyticsTracker
            // If the multiview tracker is not an AiringAnalyticsTracker, no end event is sent and
            // the flag stays true.
            if (tracker != null) {
                tracker.eventTracker?.onEvent(MultiviewSessionEvent.EndMultiviewSessions)
                multiviewActive = false
            }
        }
        // Sends the session end through the current tracker and clears the router's flags; the
        // router keeps its tracker.
        sessionEventHandler.stop()

        with(trackerConfigManagement) {
            // notifyTrackers is the same cached list registered in init, so each unregister
            // matches one registration.
            notifyTrackers.forEach { tracker ->
                configuratorChannel.value.trySend(ConfiguratorEvent.UnregisterTracker(tracker))
            }
            // Closing the actor's channel ends its loop once the queued events are handled.
            configuratorChannel.value.close()
        }

        with(analyticsBroker) {
            // Only a NoOpMessage is queued here; the broker's message channel is not closed.
            messageChannel.value.trySend(BrokerMessage.NoOpMessage)
        }
        // Runs last, after every report above has been made.
        analyticsDataCallback.cleanup()
    }
}
