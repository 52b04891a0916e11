/*
 * Declares the MVI-scoped dependency component for the main activity, typed by MainViewIntent and
 * MainActivityViewState, with a Builder whose build call yields it.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

@MviScope
abstract class MainActivityComponent : AndroidMviCycleHostDependencies<MainViewIntent, MainActivityViewState>()
{

    interface Builder
    {
        fun build(): MainActivityComponent
    }
}
