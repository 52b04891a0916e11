/*
 * Abstract MVI-scoped dependency holder for the fullscreen player cycle, typed to its intents and
 * view state; its Builder receives the container dependencies, then build() yields the holder.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewState
import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class FullscreenPlayerDependencies : AndroidMviCycleHostDependencies<FullscreenPlayerIntent, FullscreenPlayerViewState>() {

    interface Builder {

        /**
         * Returns the builder so this call chains into build().
         */
        fun fullscreenPlayerDependencies(dependencies: FullscreenPlayerContainerDependencies): Builder
        fun build(): FullscreenPlayerDependencies
    }
}
