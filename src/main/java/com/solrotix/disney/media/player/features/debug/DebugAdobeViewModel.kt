/*
 * Gives a debug screen the Adobe authorization state: authState reads the supplied
 * AdobeAuthStore's state flow, or a fixed unauthenticated state when the store is null. The debug
 * settings and saved state are handed to the shared MVI builder, with intents on
 * Dispatchers.Default.
 */
package com.solrotix.disney.media.player.features.debug

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.solrotix.auth.adobe.core.AdobeAuthStore
import com.solrotix.auth.adobe.core.AdobeAuthorizationState
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugAdobeViewModel(
    initialViewState: DebugSettings,
    savedStateHandle: SavedStateHandle,
    private val adobeAuth: AdobeAuthStore?,
) : ViewModel() {

    init {
        createViewModel(
            initialState = initialViewState,
            savedStateHandle = savedStateHandle,
            intentDispatcher = Dispatchers.Default
        )
    }

    /**
     * Read-only view of a shared flow whose 256-slot extra buffer lets emitters run ahead of slow
     * collectors without suspending.
     */
    val events = MutableSharedFlow<DebugAdobeEvent>(extraBufferCapacity = 256).asSharedFlow()
    val mutableState = MutableStateFlow<DebugSettings?>(null).asStateFlow()

    // Falls back to a default state when no auth store or no state flow is available.
    val authState: StateFlow<AdobeAuthorizationState> =
        adobeAuth?.state
            ?: MutableStateFlow(
                AdobeAuthorizationState(
                    isAuthenticated = false,
                )
            )
}
