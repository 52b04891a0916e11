/*
 * Shows the error state whenever the session creation error flow emits a non-null ErrorInfo.
 */
package com.solrotix.disney.media.player.features.loading

import com.evtetec.dmp.ErrorInfo
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class SessionErrorObserver(
    private val sessionErrors: SharedFlow<ErrorInfo?>,
    private val viewModel: LoadingViewModel,
) {

    suspend fun observe(scope: MviViewModel2<LoadingViewState>) {
        sessionErrors.collect(SessionErrorHandler(viewModel, scope))
    }

    private class SessionErrorHandler(
        private val viewModel: LoadingViewModel,
        private val scope: MviViewModel2<LoadingViewState>,
    ) : FlowCollector<ErrorInfo?> {
        override suspend fun emit(value: ErrorInfo?) {
            // Nulls reach this handler and are skipped here, so a null does not clear an error
            // already shown. Only another update, such as Playing or a new request, clears
            // hasError.
            if (value != null) {
                viewModel.updateState(scope, false, true)
            }
        }
    }
}
