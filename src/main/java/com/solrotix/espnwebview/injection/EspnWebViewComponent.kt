package com.solrotix.espnwebview.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.solrotix.espnwebview.view.EspnWebViewIntent
import com.solrotix.espnwebview.viewmodel.EspnWebViewState

/**
 * A Dagger component for providing the dependency injection for objects with a lifetime scoped to the fragment.
 */
@MviScope
abstract class EspnWebViewComponent : AndroidMviCycleHostDependencies<EspnWebViewIntent, EspnWebViewState>() {

    /**
     * Only the toolbar fragment module must be supplied before build; other modules are created by
     * the component.
     */
    interface Builder {
        fun fragmentModule(module: ToolbarFragmentModule): Builder
        fun build(): EspnWebViewComponent
    }
}
