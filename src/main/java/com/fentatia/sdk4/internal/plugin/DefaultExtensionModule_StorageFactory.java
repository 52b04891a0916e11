/*
 * Exposes DefaultExtensionModule.storage as a Factory of Storage. Each get resolves the
 * PluginRegistry from the stored provider and calls proxyStorage, which passes the registry to the
 * module and rejects a null result. The factory holds only the module and provider, so it adds no
 * caching of the Storage it returns.
 */
package com.fentatia.sdk4.internal.plugin;

import com.fentatia.sdk4.internal.core.Storage;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_StorageFactory implements Factory<Storage> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_StorageFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public Storage get() {
        return proxyStorage(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_StorageFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_StorageFactory(defaultExtensionModule, provider);
    }

    public static Storage proxyStorage(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // checkNotNull throws with this message if storage returns null.
        return Preconditions.checkNotNull(defaultExtensionModule.storage(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
