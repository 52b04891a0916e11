/*
 * A Dagger module that provides one debug settings view per MviScope, built on the saved-state
 * registry owner.
 */
package com.solrotix.debugsettings.injection

import androidx.savedstate.SavedStateRegistryOwner
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.solrotix.debugsettings.view.DebugSettingsView
import dagger.Module
import dagger.Provides

@Module
internal class DebugSettingsViewModule {
    @Provides
    @MviScope
    fun provideView(
        savedStateRegistry: SavedStateRegistryOwner,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit
    ): DebugSettingsView =
        DebugSettingsView(savedStateRegistry) { error ->
            exceptionHandler(DebugSettingsView::class.java.name, error)
        }
}
