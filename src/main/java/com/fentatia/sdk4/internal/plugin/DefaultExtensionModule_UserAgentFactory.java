/*
 * Supplies a String, obtained from DefaultExtensionModule.userAgent, to the dependency graph. get
 * takes the PluginRegistry from its provider and routes it through proxyUserAgent, which calls the
 * module and null-checks the string. An empty string passes the check; only null is rejected.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_UserAgentFactory implements Factory<String> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_UserAgentFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public String get() {
        return proxyUserAgent(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_UserAgentFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_UserAgentFactory(defaultExtensionModule, provider);
    }

    public static String proxyUserAgent(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // Throws with this message when userAgent returns null.
        return Preconditions.checkNotNull(defaultExtensionModule.userAgent(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
