/*
 * Supplies the TelemetryManager that DefaultExtensionModule builds from a PluginRegistry. get()
 * resolves the registry through the javax.inject provider and hands it, with the stored module, to
 * the static method. Callers that already hold both values can use that static method directly.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.telemetry.TelemetryManager;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetTelemetryManagerFactory implements Factory<TelemetryManager> {
    private final DefaultExtensionModule module;
    private final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_GetTelemetryManagerFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    public static DefaultExtensionModule_GetTelemetryManagerFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_GetTelemetryManagerFactory(defaultExtensionModule, provider);
    }

    public static TelemetryManager getTelemetryManager(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        TelemetryManager telemetryManager = defaultExtensionModule.getTelemetryManager(pluginRegistry);
        // The manager from the module is checked for null, so a null from getTelemetryManager
        // stops here instead of reaching injection sites.
        Preconditions.checkNotNullFromProvides(telemetryManager);
        return telemetryManager;
    }

    @Override
    public TelemetryManager get() {
        // The registry is fetched and the module method is called on every get(); this factory
        // stores no TelemetryManager between calls.
        return getTelemetryManager(this.module, this.registryProvider.get());
    }
}
