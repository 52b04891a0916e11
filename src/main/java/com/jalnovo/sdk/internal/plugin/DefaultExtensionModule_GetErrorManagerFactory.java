/*
 * Supplies the ErrorManager built by DefaultExtensionModule from a PluginRegistry. get() resolves
 * the registry on every call and delegates to the static getErrorManager, which invokes the module
 * and rejects a null manager with NullPointerException.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.error.ErrorManager;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetErrorManagerFactory implements Factory<ErrorManager> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetErrorManagerFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ErrorManager get() {
    // This factory stores no result and repeats the module call every time, so whether callers
    // share one ErrorManager is up to the module.
    return getErrorManager(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetErrorManagerFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetErrorManagerFactory(module, registryProvider);
  }

  /**
   * Callable without a factory instance when a module and registry are already at hand.
   */
  public static ErrorManager getErrorManager(DefaultExtensionModule instance,
      PluginRegistry registry) {
    ErrorManager errorManager = instance.getErrorManager(registry);
    // Every returned ErrorManager has first gone through Preconditions.checkNotNullFromProvides.
    Preconditions.checkNotNullFromProvides(errorManager);
    return errorManager;
  }
}
