/*
 * On ON_CREATE, starts a coroutine on the IO dispatcher in which repeatOnLifecycle collects
 * session states while the owner is STARTED and cancels the collection on each stop. The states
 * pass through MappedSessionStateFlow, which turns them into ObservedSessionState values and uses
 * errors for failure codes, then through distinctUntilChanged, and finally go to
 * SessionStateCollector. Both helpers get this observer as their link back to its properties.
 */
package com.solrotix.fantasy.dss

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solrotix.dss.authorization.SessionAuthorizer
import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.dss.core.session.EspnSessionApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observes [EspnSessionApi.watchSessionState] and performs corresponding behavior depending on the state.
 */
class DssSessionStateObserver(
    private val session: EspnSessionApi,
    val errors: ErrorClassifier,
    val authorization: SessionAuthorizer,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only creation sets the collection up, so it is launched once per owner; every other
        // event is ignored.
        if (event != Lifecycle.Event.ON_CREATE) return
        // On the IO dispatcher, as the session change observer: authorize and logout block.
        source.lifecycleScope.launch(Dispatchers.IO) {
            source.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MappedSessionStateFlow(session.watchSessionState(), this@DssSessionStateObserver)
                    .distinctUntilChanged()
                    .collect(SessionStateCollector(this@DssSessionStateObserver))
            }
        }
    }

    /**
     * Equality here drives distinctUntilChanged: two LoggedIn states in a row collapse to one, and
     * Failed("x") followed by Failed("x") delivers only the first, while Failed("y") passes.
     */
    sealed interface ObservedSessionState {
        data object LoggedIn : ObservedSessionState
        data object AuthenticationExpired : ObservedSessionState
        data object LoggedOut : ObservedSessionState
        data class Failed(val reason: String) : ObservedSessionState
        data object NoOp : ObservedSessionState
    }
}
