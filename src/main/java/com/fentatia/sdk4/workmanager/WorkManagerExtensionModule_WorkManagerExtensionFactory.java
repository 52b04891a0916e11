/*
 * Lets Dagger obtain a WorkManagerExtension by calling the static
 * WorkManagerExtensionModule.workManagerExtension with a PluginRegistry. get resolves the registry
 * from the held provider and hands it to proxyWorkManagerExtension, which makes the call and
 * throws if the module returns null.
 */
package com.fentatia.sdk4.workmanager;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerExtensionModule_WorkManagerExtensionFactory implements Factory<WorkManagerExtension> {
    private final Provider<PluginRegistry> pluginRegistryProvider;

    public WorkManagerExtensionModule_WorkManagerExtensionFactory(Provider<PluginRegistry> pluginRegistryProvider) {
        this.pluginRegistryProvider = pluginRegistryProvider;

    }

    @Override
    public WorkManagerExtension get() {
        // get does no null checking itself and relies on proxyWorkManagerExtension to reject a
        // null result.
        return proxyWorkManagerExtension(pluginRegistryProvider.get());
    }

    public static WorkManagerExtensionModule_WorkManagerExtensionFactory create(Provider<PluginRegistry> pluginRegistryProvider) {
        return new WorkManagerExtensionModule_WorkManagerExtensionFactory(pluginRegistryProvider);
    }

    /**
     * Unlike the companion variant, this calls the module's method statically, so no module
     * instance is needed.
     */
    public static WorkManagerExtension proxyWorkManagerExtension(PluginRegistry pluginRegistry) {
        return Preconditions.checkNotNull(
                WorkManagerExtensionModule.workManagerExtension(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
