/*
 * Packs several unrelated callbacks into one function type. The constructor stores a target and a
 * numeric kind, and each call to invoke casts the target and the argument to the types that kind
 * expects, then either delegates or builds a result. Casts written with a nullable type let null
 * through, while non-null casts throw on null or on a mismatched type.
 */
package com.evtetec.dmp.media3.listeners

import androidx.lifecycle.m0
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.source.LoadEventInfo
import com.evtetec.telx.event.WarningEvent
import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker
import com.solrotix.auth.adobe.core.AdobeAuthFlow
import com.solrotix.disney.media.player.features.debug.AdobeAuthFlowHolder
import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel
import com.solrotix.disney.media.player.features.debug.DebugSettings
import com.solrotix.espnwebview.view.WebViewScreen
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import com.solrotix.fantasy.injection.webapp.glue.VisitorIdOmnitureHandler
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Shared function object; [kind] selects what is done with [target] and the argument.
 */
class DispatchFunction(target: Any?, kind: Int) : (Any?) -> Any? {
    /**
     * Fixed at construction. Values 0 to 4 pick their own branch, and any other value, negatives
     * included, falls to the timer branch.
     */
    val kind: Int
    val target: Any?

    init {
        this.kind = kind
        this.target = target
    }

    // The event data argument is not used.
    constructor(tracker: ComscoreVideoTracker?, eventData: AnalyticsEventData?) : this(tracker, 1)

    /**
     * Returns Unit for the branches that only perform side effects, and otherwise returns whatever
     * that branch builds or delegates to.
     */
    override fun invoke(event: Any?): Any? {
        when (kind) {
            // Both casts are nullable, so nulls pass straight to matchesVariantUri, which returns
            // the result.
            0->{
                val loadEventInfo = target as LoadEventInfo?
                val variant = event as HlsMultivariantPlaylist.b?
                return MediaSourceListener.matchesVariantUri(loadEventInfo, variant)
            }
            // The publisher data supplies the id and the comscore flag, and the tracker adds its
            // own publisher id and tracking flag.
            1->{
                val tracker = target as ComscoreVideoTracker
                val publisherData = event as ComscoreConfigPublisherData
                tracker.logTag()
                tracker.configuration.configurePublisher(
                    publisherData.id,
                    tracker.publisherId,
                    publisherData.comscoreEnabled,
                    tracker.trackingEnabled
                )
                return Unit
            }
            // The argument is ignored. Each call builds a new view model from default debug
            // settings and the auth flow's value at that moment.
            2->{
                val holder = target as AdobeAuthFlowHolder
                return DebugAdobeViewModel(
                    DebugSettings.DEFAULT,
                    m0(),
                    holder.adobeAuthFlowProvider.authFlow.value as AdobeAuthFlow?
                )
            }
            // A null throwable still sends a warning, with the text "Toolbar back error: null".
            3->{
                val webView = target as WebViewScreen
                val it = event as Throwable?
                webView.courier.send(WarningEvent("Toolbar back error: $it"))
                return Unit
            }
            // The argument must be Unit, because the non-null cast throws otherwise.
            4->{
                return FantasyApplicationViewModel.initBrazeOnUnit(
                    target as FantasyApplicationViewModel?,
                    event as Unit
                )
            }
            else->{
                // The argument is ignored, and each call returns a new single-shot 500 ms timer
                // running on the handler's scheduler.
                val handler = target as VisitorIdOmnitureHandler
                return Flowable.timer(500L, TimeUnit.MILLISECONDS, handler.scheduler)
            }
        }
    }
}
