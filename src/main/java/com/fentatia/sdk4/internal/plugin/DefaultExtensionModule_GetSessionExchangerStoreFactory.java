/*
 * Provides a ReauthorizationHandlerRegistry by calling
 * DefaultExtensionModule.getSessionExchangerStore with a PluginRegistry. The factory stores the
 * module and a registry provider. Each get resolves the registry first; the static proxy then
 * calls the module and null-checks the registry it returns. Construction through create or the
 * constructor does no work, so a failing registry provider only shows up on get.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.sdk4.session.ReauthorizationHandlerRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetSessionExchangerStoreFactory implements Factory<ReauthorizationHandlerRegistry> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_GetSessionExchangerStoreFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public ReauthorizationHandlerRegistry get() {
        return proxyGetSessionExchangerStore(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_GetSessionExchangerStoreFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_GetSessionExchangerStoreFactory(defaultExtensionModule, provider);
    }

    public static ReauthorizationHandlerRegistry proxyGetSessionExchangerStore(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // If the module returns null, checkNotNull throws with this message rather than handing
        // null to the caller.
        return Preconditions.checkNotNull(defaultExtensionModule.getSessionExchangerStore(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
