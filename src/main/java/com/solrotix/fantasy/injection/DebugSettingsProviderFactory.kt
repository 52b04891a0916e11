package com.solrotix.fantasy.injection

import com.solrotix.debugsettings.injection.DebugSettingsComponent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Each get() pulls a builder and builds a new component, then passes it to
 * Preconditions.checkNotNullFromProvides.
 */
class DebugSettingsProviderFactory(
    private val module: DebugSettingsModule,
    private val builderProvider: Provider<DebugSettingsComponent.Builder>
) : Factory<DebugSettingsComponent> {

    override fun get(): DebugSettingsComponent {
        return builderProvider.get().build().also { Preconditions.checkNotNullFromProvides(it) }
    }

}
