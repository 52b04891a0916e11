/*
 * Maps session-creation error info onto the error screen. Code 7016 shows the Adobe Pass
 * unauthorized default message, and other codes show the default error state.
 */
package com.solrotix.disney.media.player.features.error

import com.evtetec.dmp.ErrorInfo
import com.solrotix.logging.LogTag
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector

internal class SessionCreationErrorCollector(
    private val viewModel: PlaybackErrorViewModel,
    private val store: MviViewModel2<PlayerErrorViewState>,
) : FlowCollector<ErrorInfo?> {

    override suspend fun emit(value: ErrorInfo?) {
       // A null value is dropped; any code other than 7016 falls through to the default error
       // state.
       if (value == null) return
       // For example, code 7016 takes this branch, while 7015 or 0 goes to the else branch.
       if (value.code == 7016) {
            LogTag.makeLogTag(viewModel)
            viewModel.updateErrorState(store, true, PlaybackError.AdobePassUnauthorized.DEFAULT_MESSAGE)
        } else {
           viewModel.emitDefaultErrorState(store, true)
        }
    }
}
