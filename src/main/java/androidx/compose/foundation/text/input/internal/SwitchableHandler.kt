/*
 * Routes a one-argument call to one of seven behaviours by index, casting handlerTarget and the
 * argument as each branch requires. Some branches return a value computed by a factory or helper.
 * The others act for their side effects and return true or Unit. The secondary constructor fixes
 * the index to the video-tracking branch.
 */
package androidx.compose.foundation.text.input.internal

import android.view.View
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory
import com.evtetec.courier.Courier
import com.evtetec.extension.rx.mapAndConcatEagerValue
import com.evtetec.prism.cards.ui.createNodeBinder
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.configuration.ConfigurationDispatcher
import com.solrotix.analytics.tracker.nielsen.video.configuration.ConfigurationEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.TrackingEvent
import com.solrotix.analytics.tracker.nielsen.video.formatter.ViewClickObservables
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.analytics.tracker.nielsen.video.model.PlaybackKind
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import com.solrotix.fantasy.router.ArticleRouter
import com.solrotix.logging.LogTag

@Suppress("UNCHECKED_CAST")
class SwitchableHandler(
    @JvmField val handlerTarget: Any?,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (index) {
            // Calls r.R1 with the annotated string's b text and three fields of the target, then
            // reports true.
            0 -> {
                val target = handlerTarget as r
                val annotated = p1 as androidx.compose.ui.text.c
                r.R1(target.s, annotated.b, target.t, target.u)
                true
            }
            1 ->
                CommerceContainerResultFactory.fromRepositoryArguments(
                    handlerTarget as CommerceContainerResultFactory,
                    p1 as PaywallRepositoryArguments,
                )
            // The target function is passed as the mapper, and the helper's result is returned
            // unchanged.
            2 -> mapAndConcatEagerValue(p1, handlerTarget as (Any?) -> Any?)
            3 -> createNodeBinder(handlerTarget as ImageResourceIdProvider, p1 as View)
            4 -> {
                val tracker = handlerTarget as NielsenVideoTracker
                val dependencies = p1 as FullDependencies
                val trackingType = dependencies.trackingType
                val metadata: Map<String, String> = dependencies.metadata
                val dispatcher: ConfigurationDispatcher = tracker.configurationDispatcher
                // An already initialized player only logs. Otherwise the playback kind is set to
                // pre-roll before logging. With DCR tracking, the player is then marked as playing
                // and the formatted metadata is tracked, in that order.
                if (tracker.state.playerState == PlayerState.INITIALIZED) {
                    LogTag.debug(tracker)
                } else {
                    dispatcher.configure(ConfigurationEvent.PlaybackKindChanged(PlaybackKind.PRE_ROLL_AD))
                    LogTag.debug(tracker)
                    if (trackingType == NielsenTrackingType.DCR) {
                        dispatcher.configure(ConfigurationEvent.PlayerStateChanged(PlayerState.PLAYING))
                        val formatted = ViewClickObservables.format(metadata)
                        LogTag.debug(tracker)
                        dispatcher.track(TrackingEvent.MetadataLoaded(formatted))
                    }
                }
                Unit
            }
            5 -> {
                val engine = handlerTarget as BrowserEngine
                // A null argument passes the cast but then throws NullPointerException at !!, so
                // an event is sent only for a non-null Throwable.
                val error = p1 as Throwable?
                val courier: Courier = engine.courier
                courier.send(ErrorEvent("Failed to update marketing user preference", error!!))
                Unit
            }
            else -> {
                // Works like index 5 but uses the router's courier and its own message.
                val router = handlerTarget as ArticleRouter
                val error = p1 as Throwable?
                val courier: Courier = router.courier
                courier.send(ErrorEvent("Failed to apply consent JS code for webView.", error!!))
                Unit
            }
        }

    /**
     * Builds a handler bound to branch 4 with the tracker as its target.
     */
    constructor(tracker: NielsenVideoTracker, eventData: VideoEvent.Playback) : this(tracker, 4)
}
