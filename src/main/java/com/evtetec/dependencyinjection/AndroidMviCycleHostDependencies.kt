package com.evtetec.dependencyinjection

import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.relay.SystemEventRelay

/**
 * Holds what a host needs to drive one MVI cycle and forward system events.
 */
abstract class AndroidMviCycleHostDependencies<I : MviIntent, S : MviViewState> {
    abstract val mviCycleFacade: AndroidMviCycleFacade<I, S>
    abstract val systemEventRelay: SystemEventRelay
}
