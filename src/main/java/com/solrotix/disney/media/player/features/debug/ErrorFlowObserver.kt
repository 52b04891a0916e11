/*
 * Forwards each ErrorInfo from a shared error flow into the debug overlay's store by wrapping it
 * in an ErrorStateUpdate intent.
 */
package com.solrotix.disney.media.player.features.debug

import com.evtetec.dmp.ErrorInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class ErrorFlowObserver(
    private val errorFlow: SharedFlow<ErrorInfo>,
    private val viewModel: DebugOverlayViewModel
) {
    /**
     * Collecting a SharedFlow never completes normally, so this suspends until the calling
     * coroutine is cancelled.
     */
    suspend fun observe() {
        errorFlow.collect(ErrorInfoCollector(viewModel))
    }

    private class ErrorInfoCollector(
        private val viewModel: DebugOverlayViewModel
    ) : FlowCollector<ErrorInfo> {
        override suspend fun emit(value: ErrorInfo) {
            viewModel.store.launchIntent(ErrorStateUpdate(value)) // Dispatch action, not direct state update
        }
    }
}
