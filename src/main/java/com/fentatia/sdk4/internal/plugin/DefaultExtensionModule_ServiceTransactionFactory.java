/*
 * Obtains a ServiceTransaction from DefaultExtensionModule.serviceTransaction, using the
 * PluginRegistry delivered by a provider. create and the constructor just store the module and
 * provider. get resolves the registry and hands both to proxyServiceTransaction, which is where
 * the module call happens and where a null result becomes an exception.
 */
package com.fentatia.sdk4.internal.plugin;

import com.fentatia.sdk4.internal.service.ServiceTransaction;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_ServiceTransactionFactory implements Factory<ServiceTransaction> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_ServiceTransactionFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public ServiceTransaction get() {
        // The registry provider is called on every get; this factory keeps no cached registry.
        return proxyServiceTransaction(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_ServiceTransactionFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_ServiceTransactionFactory(defaultExtensionModule, provider);
    }

    public static ServiceTransaction proxyServiceTransaction(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // Throws with this message when the ServiceTransaction is null.
        return Preconditions.checkNotNull(defaultExtensionModule.serviceTransaction(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
