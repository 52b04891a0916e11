/*
 * Declares the MVI-scoped dependency holder for the debug settings screen, typed on its intents
 * and view states, with a Builder whose build() produces it.
 */
package com.solrotix.debugsettings.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.solrotix.debugsettings.view.DebugSettingsIntent
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState

@MviScope
abstract class DebugSettingsComponent : AndroidMviCycleHostDependencies<DebugSettingsIntent, DebugSettingsViewState>() {

    interface Builder {

        fun build(): DebugSettingsComponent
    }
}
