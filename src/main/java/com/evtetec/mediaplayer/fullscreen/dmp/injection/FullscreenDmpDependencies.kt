/*
 * Defines the MVI-scoped Dagger component for the fullscreen player, typed to FullscreenDmpIntent
 * and FullscreenDmpViewState. It is built from one FullscreenDmpContainerDependencies instance
 * plus the modules gathered in FullscreenDmpActivityModule.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewState
import com.evtetec.mvi.inject.MviScope
import dagger.Component

@MviScope
@Component(
    dependencies = [FullscreenDmpContainerDependencies::class],
    modules = [FullscreenDmpActivityModule::class]
)
abstract class FullscreenDmpDependencies : AndroidMviCycleHostDependencies<FullscreenDmpIntent, FullscreenDmpViewState>() {

    /**
     * fullscreenDmpDependencies must be called before build(), because Dagger's generated build()
     * throws when a component dependency was never set.
     */
    @Component.Builder
    interface Builder {
        fun fullscreenDmpDependencies(dependencies: FullscreenDmpContainerDependencies): Builder
        fun build(): FullscreenDmpDependencies
    }
}
