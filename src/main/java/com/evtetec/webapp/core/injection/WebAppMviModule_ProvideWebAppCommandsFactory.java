/*
 * Supplies WebAppCommands by passing a CoreCommands, taken from its provider, to
 * WebAppMviModule.provideWebAppCommands. The whole command set is whatever the module builds from
 * that one input.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.commands.CoreCommands;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideWebAppCommandsFactory implements Factory<WebAppCommands> {
  private final WebAppMviModule module;

  private final Provider<CoreCommands> coreCommandsProvider;

  private WebAppMviModule_ProvideWebAppCommandsFactory(WebAppMviModule module,
      Provider<CoreCommands> coreCommandsProvider) {
    this.module = module;
    this.coreCommandsProvider = coreCommandsProvider;
  }

  @Override
  public WebAppCommands get() {
    // The CoreCommands provider and the module are both called anew each time, so this factory
    // does not share one command set across calls.
    return provideWebAppCommands(module, coreCommandsProvider.get());
  }

  public static WebAppMviModule_ProvideWebAppCommandsFactory create(WebAppMviModule module,
      Provider<CoreCommands> coreCommandsProvider) {
    return new WebAppMviModule_ProvideWebAppCommandsFactory(module, coreCommandsProvider);
  }

  /**
   * Static path for callers that already hold CoreCommands; a null return from the module ends in
   * NullPointerException.
   */
  public static WebAppCommands provideWebAppCommands(WebAppMviModule instance,
      CoreCommands coreCommands) {
    WebAppCommands webAppCommands = instance.provideWebAppCommands(coreCommands);
    // The command set is passed to Preconditions.checkNotNullFromProvides before being handed back.
    Preconditions.checkNotNullFromProvides(webAppCommands);
    return webAppCommands;
  }
}
