package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.paywall.espn.WebAppPaywallEspnHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

/**
 * Implementation of a [WebAppPaywallEspnHandler] interface needed by fantasy in a custom webapp flow
 */
internal class FantasyWebAppPaywallEspnHandler(
    private val parentMviCycle: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
    private val entitlements: SessionEntitlements,
    private val systemEventRelay: SystemEventRelay
) : WebAppPaywallEspnHandler {

    /**
     * This scope is never cancelled, so the collection keeps running as long as the source flow
     * emits.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Starts empty, so subscribers see no entitlements until the session flow first emits.
     */
    private val entitlementsFlow = MutableStateFlow<Set<String>>(emptySet())

    init {
        scope.launch {
            // Mirrors session entitlements into a StateFlow, so late subscribers immediately get
            // the latest set.
            entitlements.entitlementsFlow.collect {
                entitlementsFlow.value = it
            }
        }
    }

    override fun entitlements(): Observable<Set<String>> {
        // StateFlow skips equal consecutive sets, so repeats of the same entitlements are not
        // re-emitted.
        return entitlementsFlow.asObservable()
    }

    override fun openPaywall(fromIfavSid: String) {
        // fromIfavSid is unused; every paywall request dispatches the same launch intent.
        parentMviCycle.consume(MainViewIntent.LaunchIntent)
    }

    /**
     * Keeps only the results of the paywall screen (request code 139, as the browser's router
     * launches it), then emits the tag it returned under "intentPaywallTag"; a result without a
     * tag emits nothing.
     */
    override fun paywallClosedTag(): Observable<String> {
        return systemEventRelay.events(ActivityResult::class.java)
            .filter { it.requestCode == 139 }
            .flatMap { result ->
                result.data?.getStringExtra("intentPaywallTag")?.let { Observable.just(it) } ?: Observable.empty()
            }
    }
}
