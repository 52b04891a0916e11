/*
 * Turns each service playback error into an error-screen update on the store or a login or paywall
 * request on the view model. ServiceErrorHandler feeds it. The NotEntitled counter lives on the
 * view model, so it carries across emissions and collector instances.
 */
package com.solrotix.disney.media.player.features.error

import com.solrotix.logging.LogTag
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceErrorCollector(
    private val viewModel: PlaybackErrorViewModel,
    private val store: MviViewModel2<PlayerErrorViewState>,
) : FlowCollector<PlaybackError> {

    override suspend fun emit(value: PlaybackError) {
        LogTag.makeLogTag(viewModel)
        val error = value
        when (error) {
            is PlaybackError.NotEntitled -> {
                // This pre-increments the shared counter. From 0 it becomes 1, so the first
                // NotEntitled opens the paywall. From 1 it becomes 2, so the second and later ones
                // show the error message.
                if (++viewModel.lastErrorCount > 1) {
                    LogTag.makeLogTag(viewModel)
                    viewModel.updateErrorState(store, true, error.userErrorMessage ?: "")
                } else {
                    LogTag.makeLogTag(viewModel)
                    viewModel.brazeTriggerManager()
                }
            }

            is PlaybackError.NotAuthorized -> {
                // NotAuthorized shows the error message and collection of the service error flow continues.
                viewModel.updateErrorState(store, true, error.userErrorMessage ?: "")
            }

            is PlaybackError.NotAuthenticated -> {
                LogTag.makeLogTag(viewModel)
                LogTag.makeLogTag(viewModel)
                viewModel.brazeInAppMessageHandler()
            }

            // do nothing
            is PlaybackError.MessageError -> {}
            is PlaybackError.AdobePassUnauthorized -> {
                // Both Adobe Pass cases pass the whole error to the view model rather than only
                // its user message.
                viewModel.handleAdobePassUnauthorized(store, error)
            }

            is PlaybackError.AdobePassAuthorizationFailed -> {
                viewModel.handleAdobePassAuthorizationFailed(store, error)
            }
            else -> viewModel.updateErrorState(store, true, error.userErrorMessage ?: "")
        }
    }
}
