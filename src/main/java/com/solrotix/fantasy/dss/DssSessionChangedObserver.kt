package com.solrotix.fantasy.dss

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.log.DevLog
import com.jalnovo.sdk.session.SessionState
import com.solrotix.coroutines.suspendRunCatching
import com.solrotix.dss.authorization.SessionAuthorizer
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.entitlements.SessionEntitlementsRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Runs a refresh of authorization and entitlements whenever the session changes, and once on start
 * for an already logged-in or logged-out session.
 */
class DssSessionChangedObserver(
    internal val session: EspnSessionApi,
    private val authorization: SessionAuthorizer,
    internal val entitlements: SessionEntitlementsRefresher,
) : LifecycleEventObserver {
    // Stays true until the initial session state has been handled on subscription.
    private var active = true

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The collection is set up once per owner, and repeatOnLifecycle then starts it on each
        // STARTED and cancels it on each stop. It runs on the IO dispatcher: the session calls block.
        if (event != Lifecycle.Event.ON_CREATE) return
        source.lifecycleScope.launch(Dispatchers.IO) {
            source.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val sessionChanges = session.onSessionChanged
                flow {
                    // Changes seen before the first state is handled are dropped, so the start-up
                    // refresh is not run twice; later ones pass only when the entitlements or the
                    // account change.
                    val changes = SessionChangeFilter(this, this@DssSessionChangedObserver)
                    sessionChanges.collect { if (!active) changes.emit(it) }
                }
                    .shareIn(this, SharingStarted.Eagerly, 0)
                    .onSubscription { this@DssSessionChangedObserver.onSubscription(this) }
                    .collectLatest {
                        refreshAuthorization()
                        entitlements.refresh()
                    }
            }
        }
    }

    internal suspend fun onSubscription(collector: FlowCollector<Unit>) {
        // Waits past Initializing, so the first handled state is a settled one.
        val state = session.watchSessionState().first { it !is SessionState.Initializing }
        // repeatOnLifecycle re-subscribes on every return to STARTED, and this check keeps the
        // start-up handling to the first subscription only.
        if (!active) return

        when (state) {
            is SessionState.LoggedIn -> {
                // The emitted value reaches collectLatest, which refreshes authorization and
                // entitlements.
                collector.emit(Unit)
                refreshAuthorization()
                // Cleared only after both refreshes so that later session changes are then passed
                // on.
                active = false
            }

            is SessionState.LoggedOut -> {
                collector.emit(Unit)
                active = false
            }

            else -> active = false
        }
    }

    private suspend fun refreshAuthorization() {
        fetchSession()
        authorization.authorize()
    }

    private suspend fun fetchSession() {
        // A failed fetch is logged and not rethrown, so authorize still runs.
        val result = suspendRunCatching { session.getSession() }
        result.onFailure { DevLog.debug.invoke(it, "Failed to get session: ${it.message}") }
    }
}
