/*
 * Lets Dagger obtain a WorkManagerExtension from the module's companion object by calling its
 * workManagerExtension method with a PluginRegistry. get resolves the registry from the held
 * provider; proxyWorkManagerExtension takes a companion instance and a registry directly. Both
 * paths check the result and throw rather than return null, because the providing method is not
 * marked nullable.
 */
package com.fentatia.sdk4.workmanager;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerExtensionModule_Companion_WorkManagerExtensionFactory implements Factory<WorkManagerExtension> {
  /**
   * Companion object whose workManagerExtension method builds the extension; it is held for calls
   * to get.
   */
  private final WorkManagerExtensionModule.Companion module;

  private final Provider<PluginRegistry> pluginRegistryProvider;

  public WorkManagerExtensionModule_Companion_WorkManagerExtensionFactory(
      WorkManagerExtensionModule.Companion module,
      Provider<PluginRegistry> pluginRegistryProvider) {
    this.module = module;
    this.pluginRegistryProvider = pluginRegistryProvider;
  }

  @Override
  public WorkManagerExtension get() {
    // The registry is resolved on each call, and a null result from the module makes checkNotNull
    // throw with the given message.
    return Preconditions.checkNotNull(module.workManagerExtension(pluginRegistryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WorkManagerExtensionModule_Companion_WorkManagerExtensionFactory create(
      WorkManagerExtensionModule.Companion module,
      Provider<PluginRegistry> pluginRegistryProvider) {
    return new WorkManagerExtensionModule_Companion_WorkManagerExtensionFactory(module, pluginRegistryProvider);
  }

  /**
   * Performs the same null-checked call as get, but with a caller-supplied companion instance and
   * registry instead of the held ones.
   */
  public static WorkManagerExtension proxyWorkManagerExtension(
      WorkManagerExtensionModule.Companion instance, PluginRegistry pluginRegistry) {
    return Preconditions.checkNotNull(instance.workManagerExtension(pluginRegistry), "Cannot return null from a non-@Nullable @Provides method");
  }
}
