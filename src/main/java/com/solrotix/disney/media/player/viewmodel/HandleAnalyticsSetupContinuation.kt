/*
 * Holds the resume state for handleAnalyticsSetup on DisneyMediaPlayerViewModel: session params,
 * two PlaybackAnalytics references, the last result and a label. Each resume calls back into that
 * method with itself.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.disney.media.player.analytics.PlaybackAnalytics
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleAnalyticsSetupContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var analyticsSetupState: MediaSessionParams? = null
    var analyticsSession: PlaybackAnalytics? = null
    var analyticsConfig: PlaybackAnalytics? = null
    var result: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        this.result = result
        // Mark the continuation as resumed
        labelState = labelState or Int.MIN_VALUE
        // Both data arguments are null, and this continuation is what gets passed on.
        return viewModel.handleAnalyticsSetup(null, null, this)
    }
}
