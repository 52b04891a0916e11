/*
 * Exposes DefaultExtensionModule.configuration as a Factory of ConfigurationProvider for
 * dependency injection. Each get asks the stored provider for the current PluginRegistry, then
 * routes it through proxyConfiguration so the module builds the ConfigurationProvider from that
 * registry. The static proxy can also be called directly with a module and registry when no
 * provider wiring is wanted.
 */
package com.fentatia.sdk4.internal.plugin;

import com.fentatia.sdk4.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_ConfigurationFactory implements Factory<ConfigurationProvider> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_ConfigurationFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public ConfigurationProvider get() {
        return proxyConfiguration(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_ConfigurationFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_ConfigurationFactory(defaultExtensionModule, provider);
    }

    public static ConfigurationProvider proxyConfiguration(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // checkNotNull turns a null configuration into an immediate exception carrying this
        // message.
        return Preconditions.checkNotNull(defaultExtensionModule.configuration(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
