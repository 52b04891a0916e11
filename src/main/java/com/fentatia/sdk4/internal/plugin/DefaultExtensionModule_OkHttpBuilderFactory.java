/*
 * Feeds an OkHttpClient.Builder from DefaultExtensionModule.okHttpBuilder into the dependency
 * graph. On each get, the stored registry provider supplies the PluginRegistry, and
 * proxyOkHttpBuilder passes it to the module and checks the returned builder. A builder is
 * mutable, so changes made to it reach everyone holding the same instance; how many do depends on
 * how the module creates it.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultExtensionModule_OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_OkHttpBuilderFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public OkHttpClient.Builder get() {
        return proxyOkHttpBuilder(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_OkHttpBuilderFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_OkHttpBuilderFactory(defaultExtensionModule, provider);
    }

    public static OkHttpClient.Builder proxyOkHttpBuilder(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // checkNotNull throws with this message when the module returns no builder.
        return Preconditions.checkNotNull(defaultExtensionModule.okHttpBuilder(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
