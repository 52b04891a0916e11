/*
 * Makes the PublishSubject of Boolean produced by DefaultExtensionModule.notifier available as a
 * Factory. get fetches the PluginRegistry from its provider and calls proxyNotifier, which asks
 * the module for the subject and null-checks it. Whether callers share one subject, and so see
 * each other's emitted values, is decided by the module method and any scoping around this
 * factory.
 */
package com.fentatia.sdk4.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultExtensionModule_NotifierFactory implements Factory<PublishSubject<Boolean>> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_NotifierFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public PublishSubject<Boolean> get() {
        return proxyNotifier(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_NotifierFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_NotifierFactory(defaultExtensionModule, provider);
    }

    public static PublishSubject<Boolean> proxyNotifier(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // A null subject makes checkNotNull throw with this message.
        return Preconditions.checkNotNull(defaultExtensionModule.notifier(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
