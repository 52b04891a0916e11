/*
 * Declares the MVI-scoped dependency holder for the fullscreen player, typed to its intent and
 * view state. Its builder must be given a FullscreenPlayerContainerDependencies instance, from
 * which the parent courier and bread crumber are later read.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewState
import com.evtetec.mvi.inject.MviScope
import dagger.BindsInstance
import dagger.Component

@MviScope
abstract class FullscreenPlayerDependencies : AndroidMviCycleHostDependencies<FullscreenPlayerIntent, FullscreenPlayerViewState>() {

    @Component.Builder
    interface Builder {
        fun build(): FullscreenPlayerDependencies

        @BindsInstance
        fun fullscreenPlayerDependencies(dependencies: FullscreenPlayerContainerDependencies): Builder
    }
}
