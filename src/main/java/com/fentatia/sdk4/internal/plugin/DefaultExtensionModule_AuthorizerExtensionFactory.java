/*
 * Turns DefaultExtensionModule.authorizerExtension into a Factory of
 * AuthenticationExpiredCallbackExtension. The constructor and create only keep the module and the
 * registry provider. On each get, the registry is fetched from the provider and passed with the
 * module to proxyAuthorizerExtension, which calls the module method and checks the result. Whether
 * repeated get calls share one extension depends on the module and the provider.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_AuthorizerExtensionFactory implements Factory<AuthenticationExpiredCallbackExtension> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_AuthorizerExtensionFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public AuthenticationExpiredCallbackExtension get() {
        return proxyAuthorizerExtension(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_AuthorizerExtensionFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_AuthorizerExtensionFactory(defaultExtensionModule, provider);
    }

    public static AuthenticationExpiredCallbackExtension proxyAuthorizerExtension(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // A null from the module makes checkNotNull throw with this message instead of returning
        // null, so get never yields null.
        return Preconditions.checkNotNull(defaultExtensionModule.authorizerExtension(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
