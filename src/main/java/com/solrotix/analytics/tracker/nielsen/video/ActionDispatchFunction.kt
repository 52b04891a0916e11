/*
 * A single function object that runs one of three actions, chosen by kind. It casts its receiver,
 * its captured value and its argument to the types that action expects. Kind 0 ends a Nielsen
 * break and sends an event with airing fields and midroll ad metadata. Kind 1 pushes an OpenWebApp
 * action into a browser engine's subject. Any other kind hands a WebAppLaunch intent to an article
 * router.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.DefaultAdMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenBreakEvents
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenEventSender
import com.solrotix.analytics.tracker.nielsen.video.formatter.NielsenFieldFormatter
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.fantasy.activity.browser.view.BrowserAction
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.router.ArticleRouter

class ActionDispatchFunction(
    private val kind: Int,
    private val receiver: Any,
    private val capturedEvent: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Each branch casts without checks, so pairing a kind with the wrong receiver, captured
        // value or argument type throws ClassCastException.
        when (kind) {
            0 -> {
                val tracker = receiver as NielsenVideoTracker
                val event = capturedEvent as VideoEvent.VideoBreakEnd
                val trackingType = (p1 as FullDependencies).nielsenTrackingType
                // The break is closed before the event is sent, so the send follows the break-end
                // state change.
                NielsenBreakEvents.onBreakEnd(tracker, trackingType)
                val deps = p1
                NielsenEventSender.send(
                    tracker, sendSdkEvents = true, reportPlayBreakOnVideoStart = event.metadata.live,
                    trackingType, deps.channelInfo, NielsenFieldFormatter.buildAiringFields(tracker, event.metadata, deps.metadata),
                    DefaultAdMetadata.midrollMetadata, deps.playbackPublisher
                )
            }
            1 -> {
                val browserEngine = receiver as BrowserEngine
                val url = capturedEvent as String
                browserEngine.webAppSubject.onNext(BrowserAction.OpenWebApp(p1 as WebApp, url))
            }
            else -> {
                val router = receiver as ArticleRouter
                val deepLink = capturedEvent as String
                router.parentMviCycle.consume(MainViewIntent.WebAppLaunch(p1 as WebApp, deepLink))
            }
        }
    }
}
