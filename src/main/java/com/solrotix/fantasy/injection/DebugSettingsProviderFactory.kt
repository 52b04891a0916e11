package com.solrotix.fantasy.injection

import com.solrotix.debugsettings.injection.DebugSettingsComponent
import com.google.android.gms.internal.ads.cz0
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Each get() pulls a builder and builds a new component, then passes it to cz0.e.
 */
class DebugSettingsProviderFactory(
    private val module: DebugSettingsModule,
    private val builderProvider: Provider<DebugSettingsComponent.Builder>
) : Factory<DebugSettingsComponent> {

    override fun get(): DebugSettingsComponent {
        return builderProvider.get().build().also { cz0.e(it) }
    }

}
