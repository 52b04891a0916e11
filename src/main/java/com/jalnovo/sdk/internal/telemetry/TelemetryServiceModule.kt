/*
 * Dependency-injection module with no bindings of its own; it only includes TelemetryClientModule.
 */
package com.jalnovo.sdk.internal.telemetry

import com.fentatia.shadow.dagger.Module

@Module(
    includes = [TelemetryClientModule::class]
)
interface TelemetryServiceModule
