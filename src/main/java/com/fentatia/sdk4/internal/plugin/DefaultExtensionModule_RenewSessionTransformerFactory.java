/*
 * Produces RenewSessionTransformers through DefaultExtensionModule.renewSessionTransformer for
 * dependency injection. The factory keeps the module and a PluginRegistry provider. get reads the
 * registry and delegates to the static proxy, which calls the module with it and null-checks the
 * result. The static proxy also lets the same module call be made with an explicit registry,
 * without going through a provider.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.sdk4.session.RenewSessionTransformers;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_RenewSessionTransformerFactory implements Factory<RenewSessionTransformers> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_RenewSessionTransformerFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public RenewSessionTransformers get() {
        return proxyRenewSessionTransformer(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_RenewSessionTransformerFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_RenewSessionTransformerFactory(defaultExtensionModule, provider);
    }

    public static RenewSessionTransformers proxyRenewSessionTransformer(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // A null transformers object makes checkNotNull throw with this message.
        return Preconditions.checkNotNull(defaultExtensionModule.renewSessionTransformer(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
