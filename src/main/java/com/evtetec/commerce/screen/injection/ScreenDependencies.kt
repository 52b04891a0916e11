/*
 * Dependency graph for the plain screen fragment, using the same intent and view-state types as
 * the bottom-sheet graph. Its builder takes the fragment module and the container dependencies,
 * then builds the graph.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class ScreenDependencies : AndroidMviCycleHostDependencies<ScreenIntent, ScreenViewState>() {
    interface Builder {
        fun module(module: ScreenFragmentModule): Builder
        fun dependencies(containerDependencies: CommerceContainerDependencies): Builder
        fun build(): ScreenDependencies
    }
}
