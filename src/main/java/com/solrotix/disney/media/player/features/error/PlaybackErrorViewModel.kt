/*
 * Turns playback state, service errors and session-creation errors into a PlayerErrorViewState
 * with a title, a message and a visibility flag. Three intents started in init each collect one of
 * these flows, and all of them write through updateErrorState, so whichever emits last sets the
 * state that is shown. Adobe Pass service errors are passed to AdobePassErrorActions callbacks
 * before or instead of an error being shown. A retry counter, shared with the state collector,
 * allows one onUnauthorized attempt between Playing states. The injected playbackListener can
 * suppress every error.
 */
package com.solrotix.disney.media.player.features.error

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import com.solrotix.media.init.error.ErrorAction
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.DefaultMviViewModel
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.createViewModel
import com.solrotix.mvi.reduce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow

/**
 * playbackListener is called on every state update, and returning true hides the error.
 * adobePassErrorActions defaults to the no-op object, under which the first unauthorized error
 * counts as authorized and calls onAuthorized.
 */
class PlaybackErrorViewModel(
    initialState: PlayerErrorViewState,
    savedStateHandle: SavedStateHandle,
    private val playbackStateFlow: StateFlow<PlaybackSessionState>,
    private val playbackServiceError : Flow<PlaybackError?>,
    val brazeTriggerManager: () -> Unit,
    val brazeInAppMessageHandler: () -> Unit,
    val onRetry: () -> Unit,
    private val adobePassErrorActions: AdobePassErrorActions = NoOpAdobePassErrorActions,
    private val onAuthorized: () -> Unit,
    private val playbackSessionCreationError: Flow<ErrorInfo?>,
    private val playbackListener: () -> Boolean
) : ViewModel(), Loggable {

    override val logTag: String get() = makeLogTag()

    private var lastErrorCount = 0
    /**
     * Counts AdobePassUnauthorized errors since playback last reached Playing. A value above 1
     * makes handleAdobePassUnauthorized show the error instead of calling onUnauthorized again.
     */
    private var retryCount = 0
    private val dismissedErrors = mutableSetOf<String>()
    val store: DefaultMviViewModel<PlayerErrorViewState> = createViewModel(initialState, savedStateHandle, Dispatchers.Default)

    init {
        store.launchIntent {
            ServiceErrorHandler()
        }

        store.launchIntent {
            // Every state emission rewrites the message to the default text, so a specific Adobe
            // Pass message lasts only until the next state change.
            playbackStateFlow.collect { state ->
                when (state) {
                    PlaybackSessionState.Error -> emitDefaultErrorState()
                    PlaybackSessionState.Playing -> {
                        // Reaching Playing resets the retry count, so a later unauthorized error
                        // gets a fresh onUnauthorized attempt.
                        retryCount = 0
                        dismissedErrors.clear()
                        emitDefaultErrorState(false)
                    }

                    else -> emitDefaultErrorState(false)
                }
            }
        }

        store.launchIntent {
            SessionCreationErrorHandler()
        }
    }

    /**
     * Updates error state.
     */
    private suspend fun MviViewModel2<PlayerErrorViewState>.updateErrorState(
        hasErrorOccurred: Boolean = false,
        message: String
    ) {
        // The title is always the default error title, whatever the cause. The error is
        // shown only when requested and the playback listener returns false, so the listener can
        // suppress it.
        reduce {
            copy(
                errorMessage = message,
                errorTitle = PlaybackError.defaultTranslations.errorTitle,
                hasErrorOccurred = !playbackListener() && hasErrorOccurred
            )
        }
    }

    /**
     * Defaults to visible. Passing false hides the error but still resets the message and title to
     * their defaults.
     */
    private suspend fun MviViewModel2<PlayerErrorViewState>.emitDefaultErrorState(hasErrorOccurred: Boolean = true) {
        updateErrorState(hasErrorOccurred, PlaybackError.defaultTranslations.other)
    }


    /**
     * Carries out the action the payload asks for, then shows userMessage, or an empty string when
     * it is null. Only ErrorAction.None with status 403 and non-blank affiliateDetails shows
     * affiliateDetails instead. For example, status 403 with details set shows those details,
     * while status 401 or blank details fall through to userMessage.
     */
    private suspend fun handleAdobePassAuthorizationFailed(
        store: MviViewModel2<PlayerErrorViewState>,
        playerError: PlaybackError.AdobePassAuthorizationFailed
    ) {
        val payload = playerError.payload
        val payloadMessage = playerError.userMessage

        Log.d(logTag, "AdobePass $payload : $payloadMessage")

        val errorPayload = payloadMessage ?: ""
        // Every branch except the early return under None falls through to the final update, so
        // login and linking requests are still followed by a visible error.
        when (payload.action) {
            ErrorAction.ApplicationRegistration -> {
                adobePassErrorActions.onOneIdLoginRequested()
            }

            ErrorAction.Authentication -> {
                adobePassErrorActions.onMvpdLinkRequested()
            }

            ErrorAction.Configuration -> {}
            ErrorAction.None -> {
                val message = payload.affiliateDetails
                val status = payload.status
                if(status == 403 && !message.isNullOrBlank()){
                    store.updateErrorState(true, message)
                    return
                }
            }
            ErrorAction.Retry -> {}
            ErrorAction.Unknown -> {}
        }
        // Default message if not handled above
        // User message of AdobePassAuthorizationFailed payload is the default message
        store.updateErrorState(true, errorPayload)
    }

    /**
     * Traced: the first unauthorized error since Playing sets retryCount to 1 and calls
     * onUnauthorized. A second one before Playing sets it to 2 and shows userMessage without
     * calling onUnauthorized.
     */
    private suspend fun handleAdobePassUnauthorized(
        store: MviViewModel2<PlayerErrorViewState>,
        playerError: PlaybackError.AdobePassUnauthorized
    ) {
        Log.d(logTag, "Playback Error - AdobeP401 or AdobeP403")
        retryCount++
        if (retryCount > 1) {
            Log.d(logTag, "handleAdobePassUnauthorized retryCount > 1 -> Show error")
            val payloadMessage = playerError.userMessage
            store.updateErrorState(true, payloadMessage ?: "")
            return
        }

        // On success only onAuthorized runs; this method does not itself change the view state
        // left by ServiceErrorHandler.
        adobePassErrorActions.onUnauthorized()
            .onSuccess {
                Log.d(logTag, "onUnauthorized succeeded, clearing error state")
                onAuthorized.invoke()
            }
            .onFailure {
                Log.d(logTag, "onUnauthorized failed, showing error")
                val payloadMessage = playerError.userMessage
                store.updateErrorState(true, payloadMessage ?: "")
            }
    }

    private suspend fun MviViewModel2<PlayerErrorViewState>.ServiceErrorHandler() {
        // Null service errors are dropped. Each error first resets to the default visible error, so
        // unhandled error types still show the default message.
        playbackServiceError.filterNotNull().collect { error ->
            emitDefaultErrorState()

            when (error) {
                is PlaybackError.AdobePassUnauthorized -> handleAdobePassUnauthorized(this@ServiceErrorHandler, error)
                is PlaybackError.AdobePassAuthorizationFailed -> handleAdobePassAuthorizationFailed(this@ServiceErrorHandler, error)
                else -> {}
            }
        }
    }

    private suspend fun MviViewModel2<PlayerErrorViewState>.SessionCreationErrorHandler() {
        // Null is dropped. Code 7016 is shown with the Adobe Pass unauthorized message; any other
        // error shows the default error state.
        playbackSessionCreationError.filterNotNull().collect { errorInfo ->
            if (errorInfo.code == 7016) {
                // A fresh AdobePassUnauthorized is built only to read its userMessage. This path
                // neither touches retryCount nor calls onUnauthorized.
                updateErrorState(true, PlaybackError.AdobePassUnauthorized().userMessage.orEmpty())
            } else {
                emitDefaultErrorState()
            }
        }
    }
}
