package com.solrotix.disney.media.player.features.authentication

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.disney.media.player.features.paywall.PaywallAction
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for managing paywall authentication state and actions.
 * @param initialViewState The initial state of the paywall authentication view.
 * @param savedStateHandle The saved state handle for saving and restoring state across process death.
 * @param airingFlow A StateFlow containing the current airing wrapper from DMP.
 */
class AiringAuthViewModel(
    initialViewState: AuthenticationViewState,
    savedStateHandle: SavedStateHandle,
    airingFlow: StateFlow<DmpAiringsWrapper?>,
) : ViewModel(), Loggable {
    /**
     * The airing flow is exposed as given; this view model only reads it and never writes to it.
     */
    val state = airingFlow

    /**
     * The store runs intents on Dispatchers.Default, so state updates happen off the main thread.
     */
    val mviStore: MviViewModel2<AuthenticationViewState> =
        createViewModel(
            initialViewState,
            savedStateHandle,
            intentDispatcher = Dispatchers.Default,
        )

    /**
     * Each paywall action becomes a ProcessPaywallStateJob that receives this view model, so the
     * job can read state and the store.
     */
    fun dispatchIntent(intent: PaywallAction) {
        mviStore.launchIntent(ProcessPaywallStateJob(intent, this))
    }

    override val logTag: String
        get() = makeLogTag()
}
