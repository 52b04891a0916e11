/*
 * Holds the suspended state of handleAiringResult on DisneyMediaPlayerViewModel. Its fields hold
 * an airing wrapper, load data, an airing, three id strings, the last result and a label. Each
 * resume re-enters that method with this object.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.watchespn.sdk.Airing
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleAiringResultContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var stateHolder: DmpAiringsWrapper? = null
    var resultHolder: MediaPlayerLoadData? = null
    var airing: Airing? = null
    var airingId: String? = null
    var contentId: String? = null
    var sessionId: String? = null
    var result: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the continuation as resumed
        labelState = labelState or Int.MIN_VALUE
        // Every argument except the continuation is null, and the method is given this object to
        // resume from.
        return viewModel.handleAiringResult(null, null, null, null, null, null, this)
    }
}
