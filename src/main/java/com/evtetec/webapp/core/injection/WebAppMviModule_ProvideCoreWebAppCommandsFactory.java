/*
 * Supplies CoreCommands from WebAppMviModule.provideCoreWebAppCommands, which takes no inputs.
 * get() simply forwards to the static helper, which rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.commands.CoreCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppMviModule_ProvideCoreWebAppCommandsFactory implements Factory<CoreCommands> {
  private final WebAppMviModule module;

  /**
   * Holds only the module: with no dependencies, there are no providers to store.
   */
  private WebAppMviModule_ProvideCoreWebAppCommandsFactory(WebAppMviModule module) {
    this.module = module;
  }

  @Override
  public CoreCommands get() {
    // Each call invokes the module again; this class keeps no CoreCommands between calls.
    return provideCoreWebAppCommands(module);
  }

  public static WebAppMviModule_ProvideCoreWebAppCommandsFactory create(WebAppMviModule module) {
    return new WebAppMviModule_ProvideCoreWebAppCommandsFactory(module);
  }

  public static CoreCommands provideCoreWebAppCommands(WebAppMviModule instance) {
    CoreCommands coreCommands = instance.provideCoreWebAppCommands();
    // The commands pass through Preconditions.checkNotNullFromProvides before they are returned.
    Preconditions.checkNotNullFromProvides(coreCommands);
    return coreCommands;
  }
}
