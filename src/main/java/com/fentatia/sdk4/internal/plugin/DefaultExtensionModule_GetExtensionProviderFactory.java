/*
 * Supplies the ExtensionInstanceProvider that DefaultExtensionModule.getExtensionProvider derives
 * from a PluginRegistry. get pulls the registry from the held provider and passes it, with the
 * module, to the static proxy method. That method is the one place where the module method is
 * called and its result null-checked. create only instantiates the factory and performs no
 * lookups.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetExtensionProviderFactory implements Factory<ExtensionInstanceProvider> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_GetExtensionProviderFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public ExtensionInstanceProvider get() {
        return proxyGetExtensionProvider(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_GetExtensionProviderFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_GetExtensionProviderFactory(defaultExtensionModule, provider);
    }

    public static ExtensionInstanceProvider proxyGetExtensionProvider(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // A null from getExtensionProvider is rejected by throwing with this message, so get never
        // returns null.
        return Preconditions.checkNotNull(defaultExtensionModule.getExtensionProvider(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
