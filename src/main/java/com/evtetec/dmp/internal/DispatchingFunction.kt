/*
 * Routes one untyped argument to one of several handlers, chosen by the kind fixed at
 * construction. Each branch casts the input to the type it expects, so an input of the wrong type
 * throws ClassCastException.
 */
package com.evtetec.dmp.internal

import com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule
import com.evtetec.mvi.relay.LifecycleEvent
import com.solrotix.widget.matchup.data.LeagueEntryState
import com.solrotix.widget.matchup.ui.MatchupWidgetViewModel
import java.lang.ref.WeakReference

/**
 * Function that forwards its argument to one of several handlers, selected by [kind].
 */
internal class DispatchingFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Always selects kind 2, the league-entry branch.
     */
    constructor(viewModel: MatchupWidgetViewModel) : this(2)

    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> SessionAwareServiceLevelBroadcastReceiver.handleReference(input as WeakReference<*>)
            1 -> DmpMviModule.mapLifecycleEvent(input as LifecycleEvent)
            else -> when (val currentState = input as LeagueEntryState) {
                is LeagueEntryState.SuccessState -> currentState.copy(isRefreshing = true)
                else -> LeagueEntryState.IdleState
            }
        }

}
