/*
 * Dependency graph for the bottom-sheet screen, typed on screen intents and view states and scoped
 * to one MVI cycle. Its builder takes the fragment module and the container dependencies, then
 * builds the graph.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class ScreenBottomSheetDependencies : AndroidMviCycleHostDependencies<ScreenIntent, ScreenViewState>() {
    interface Builder {
        fun module(module: ScreenBottomSheetFragmentModule): Builder
        fun dependencies(containerDependencies: CommerceContainerDependencies): Builder
        fun build(): ScreenBottomSheetDependencies
    }
}
