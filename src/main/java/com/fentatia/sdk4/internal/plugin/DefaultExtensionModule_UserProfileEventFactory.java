/*
 * Provides the PublishSubject of UserProfileEvent that DefaultExtensionModule.userProfileEvent
 * returns for a PluginRegistry. The factory stores the module and a registry provider. get
 * resolves the registry and calls proxyUserProfileEvent, which calls the module and null-checks
 * the subject. Whether publishers and subscribers of profile events meet on one subject depends on
 * the module and any scoping around this factory, not on this class.
 */
package com.fentatia.sdk4.internal.plugin;

import com.fentatia.sdk4.internal.event.UserProfileEvent;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultExtensionModule_UserProfileEventFactory implements Factory<PublishSubject<UserProfileEvent>> {
    public final DefaultExtensionModule module;
    public final Provider<PluginRegistry> registryProvider;

    public DefaultExtensionModule_UserProfileEventFactory(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        this.module = defaultExtensionModule;
        this.registryProvider = provider;
    }

    @Override
    public PublishSubject<UserProfileEvent> get() {
        return proxyUserProfileEvent(this.module, this.registryProvider.get());
    }

    public static DefaultExtensionModule_UserProfileEventFactory create(DefaultExtensionModule defaultExtensionModule, Provider<PluginRegistry> provider) {
        return new DefaultExtensionModule_UserProfileEventFactory(defaultExtensionModule, provider);
    }

    public static PublishSubject<UserProfileEvent> proxyUserProfileEvent(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
        // checkNotNull throws with this message if the module returns a null subject.
        return Preconditions.checkNotNull(defaultExtensionModule.userProfileEvent(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
