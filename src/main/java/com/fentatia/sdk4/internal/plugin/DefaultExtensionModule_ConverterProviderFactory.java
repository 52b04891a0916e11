/*
 * Wraps DefaultExtensionModule.converterProvider so the dependency graph can obtain a
 * ConverterProvider built from a PluginRegistry. The factory holds the module and a registry
 * provider. get resolves the registry and delegates to proxyConverterProvider, which calls the
 * module and enforces a non-null result.
 */
package com.fentatia.sdk4.internal.plugin;

import com.fentatia.sdk4.internal.networking.ConverterProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_ConverterProviderFactory implements Factory<ConverterProvider> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_ConverterProviderFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public ConverterProvider get() {
        // The registry provider is queried on every get, so the registry used is whatever that
        // provider hands back at call time.
        return proxyConverterProvider(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_ConverterProviderFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_ConverterProviderFactory(defaultExtensionModule, provider);
    }

    public static ConverterProvider proxyConverterProvider(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // A null from the module throws here with this message, so get never returns null.
        return Preconditions.checkNotNull(defaultExtensionModule.converterProvider(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
