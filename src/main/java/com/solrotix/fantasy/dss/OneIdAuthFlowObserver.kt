package com.solrotix.fantasy.dss

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.mydisney.OneIdService
import com.solrotix.dss.authorization.SessionAuthorizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * An implementation of the [LifecycleEventObserver] interface that listens to the OneId
 * events and forwards them to the [SessionAuthorizer] as appropriate.
 *
 * It also registers the necessary [FlowCollector]
 */
class OneIdAuthFlowObserver(
    private val oneIdService: OneIdService,
    private val authorizationClient: SessionAuthorizer,
) : LifecycleEventObserver {

    suspend fun onOneIdLoggedIn() {
        authorizationClient.authorize()
    }

    suspend fun onOneIdLoggedOut() {
        authorizationClient.logout()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Registered once on ON_CREATE; repeatOnLifecycle collects events only while the
                // owner is at least STARTED, cancelling on stop and restarting on the next start.
                // On the IO dispatcher: authorize and logout block.
                source.lifecycleScope.launch(Dispatchers.IO) {
                    source.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // The forwarder gets the repeatOnLifecycle scope, so launched handlers are
                        // cancelled when the owner drops below STARTED. Events emitted while
                        // stopped are not collected.
                        oneIdService.events()
                            .asFlow().collect(OneIdEventForwarder(this, this@OneIdAuthFlowObserver))
                    }
                }
            }

            else -> {
                // no-op
            }
        }
    }
}
