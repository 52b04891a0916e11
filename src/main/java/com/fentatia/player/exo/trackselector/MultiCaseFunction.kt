/*
 * Adapts several unrelated callbacks to a single one-argument function, picking the behaviour from
 * the index given at construction. Each case casts the stored target and the incoming argument to
 * the types that case expects, so a wrong pairing throws a ClassCastException. Cases return either
 * Unit, a paywall state or a Boolean, which is why the result type is Any?.
 */
package com.fentatia.player.exo.trackselector

import com.fentatia.player.util.RxOptional
import com.evtetec.commerce.container.injection.CommerceContainerMviModule
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.UpNavigationPressed
import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel
import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.disney.media.player.features.paywall.DirectAuthPaywallState
import com.solrotix.disney.media.player.features.paywall.FallbackPaywallState
import com.solrotix.espnwebview.view.EspnWebView
import com.solrotix.logging.LogTag
import java.util.concurrent.atomic.AtomicInteger

// Runs one of several callbacks on [target], chosen by [index].
class MultiCaseFunction(val target: Any?, val index: Int) : Function1<Any?, Any?> {
    /**
     * Builds the Comscore case directly, so the tracker is paired with index 2; eventData is not
     * kept.
     */
    constructor(tracker: ComscoreVideoTracker, eventData: AnalyticsEventData) : this(tracker, 2)

    /**
     * Indexes 0 to 4 have explicit branches; any other index runs the retry-counter branch.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> AdAwareTrackSelector.onOptionalChanged(target as AdAwareTrackSelector, p1 as RxOptional<*>)
        1 -> CommerceContainerMviModule.onLifecycleEvent(target as AccountHoldRepository, p1 as LifecycleEvent)
        2 -> {
            val tracker = target as ComscoreVideoTracker
            val configPublisherData = p1 as ComscoreConfigPublisherData
            // The tracker is reset first, and then the published config and enabled flag are
            // applied together with the tracker's own context and params.
            tracker.reset()
            tracker.configuration.update(
                configPublisherData.config,
                tracker.context,
                configPublisherData.enabled,
                tracker.params
            )
            Unit
        }
        3 -> {
            val viewModel = target as AiringAuthViewModel
            p1 as AuthenticationViewState
            val airing = viewModel.state.value?.airing
            // When there is no airing or it cannot direct-auth, the fallback state is built,
            // possibly with a null airing; the AuthenticationViewState argument only has to pass
            // the cast.
            if (airing != null && airing.canDirectAuth()) {
                LogTag.log(viewModel)
                DirectAuthPaywallState(airing)
            } else {
                LogTag.log(viewModel)
                FallbackPaywallState(airing)
            }
        }
        4 -> {
            val webView = target as EspnWebView
            p1 as UpNavigationPressed
            webView.navigator.performBackPress()
            Unit
        }
        else -> {
            val attempts = target as AtomicInteger
            p1 as Throwable
            // getAndIncrement returns the old count, so calls one to three (counts 0, 1, 2) give
            // true, the fourth (count 3) gives false, and later calls give true again.
            attempts.getAndIncrement() != 3
        }
    }
}
