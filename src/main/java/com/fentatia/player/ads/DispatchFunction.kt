/*
 * Routes one argument to one of five handlers chosen by the integer type fixed at construction,
 * casting both the stored receiver and the argument to what that handler expects. Types 0 to 3
 * forward to static helpers, and any other value treats the receiver as an article view model that
 * sends a login error event.
 */
package com.fentatia.player.ads

import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.analytics.PlayerPlaybackContext
import com.fentatia.player.delegates.OpenMeasurementDelegate
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.solrotix.articleviewer.viewmodel.ArticleViewModel

/**
 * Bundles several single-argument functions; [type] selects which one [invoke] runs on [receiver].
 */
class DispatchFunction(private val receiver: Any?, private val type: Int) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? =
        when (type) {
            0 ->
                ExcessiveAdBufferingTimeoutDelegate.stopTimerOnContext(
                    receiver as ExcessiveAdBufferingTimeoutDelegate,
                    any as PlayerPlaybackContext
                )

            1 ->
                OpenMeasurementDelegate.playAdListener(receiver as OpenMeasurementDelegate, any as InsertionState)

            2 ->
                RampSeekAndSkipDelegate.handleContentAdvisory(receiver as RampSeekAndSkipDelegate, any as Boolean)

            3 ->
                RemoveFromSubscriptionGroupStep.a(receiver as String, any as BrazeUser)

            else -> {
                val viewModel = receiver as ArticleViewModel
                // The argument may be null by type, but the !! below throws NullPointerException
                // when it is.
                val error = any as Throwable?
                viewModel.courier.send(viewModel.oneIdRepository.createLoginErrorEvent(error!!))
                Unit
            }
        }
}
