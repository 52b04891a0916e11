/*
 * Builds DebugSettingsDependencies from the telemetry subcomponent's root courier and bread
 * crumber.
 */
package com.solrotix.fantasy.injection

import com.solrotix.debugsettings.injection.DebugSettingsDependencies
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import dagger.internal.Factory
import dagger.internal.Provider

class DebugSettingsDependenciesFactory(
    private val module: DebugSettingsModule,
    private val telemetrySubcomponent: Provider<TelemetrySubcomponent>
) : Factory<DebugSettingsDependencies> {

    override fun get(): DebugSettingsDependencies {
        // A single lookup feeds both arguments, so the courier and bread crumber come from the
        // same subcomponent object.
        val tubby = telemetrySubcomponent.get()
        return DebugSettingsDependencies(tubby.rootCourier(), tubby.breadCrumber())
    }

}
