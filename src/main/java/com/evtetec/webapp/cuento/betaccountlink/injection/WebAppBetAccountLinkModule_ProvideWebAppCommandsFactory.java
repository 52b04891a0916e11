/*
 * Exposes BetAccountLinkCommands to Dagger under the general WebAppCommands type. create stores
 * the module and a commands provider. get pulls the commands and passes them with the module to
 * the static provide method, where the module produces the WebAppCommands.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection;

import com.evtetec.webapp.core.engine.commands.WebAppCommands;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppBetAccountLinkModule_ProvideWebAppCommandsFactory implements Factory<WebAppCommands> {
  private final WebAppBetAccountLinkModule module;

  private final Provider<BetAccountLinkCommands> betAccountLinkCommandsProvider;

  private WebAppBetAccountLinkModule_ProvideWebAppCommandsFactory(
      WebAppBetAccountLinkModule module,
      Provider<BetAccountLinkCommands> betAccountLinkCommandsProvider) {
    this.module = module;
    this.betAccountLinkCommandsProvider = betAccountLinkCommandsProvider;
  }

  @Override
  public WebAppCommands get() {
    // Commands are fetched on each call and this factory holds no WebAppCommands itself, so reuse
    // depends on the commands provider and the module.
    return provideWebAppCommands(module, betAccountLinkCommandsProvider.get());
  }

  public static WebAppBetAccountLinkModule_ProvideWebAppCommandsFactory create(
      WebAppBetAccountLinkModule module,
      Provider<BetAccountLinkCommands> betAccountLinkCommandsProvider) {
    return new WebAppBetAccountLinkModule_ProvideWebAppCommandsFactory(module, betAccountLinkCommandsProvider);
  }

  /**
   * Asks the module to adapt the commands, passes the result to
   * Preconditions.checkNotNullFromProvides and returns it.
   */
  public static WebAppCommands provideWebAppCommands(WebAppBetAccountLinkModule instance,
      BetAccountLinkCommands betAccountLinkCommands) {
    WebAppCommands commands = instance.provideWebAppCommands(betAccountLinkCommands);
    // Throws NullPointerException if the module returns null, so no null WebAppCommands reaches
    // the graph.
    Preconditions.checkNotNullFromProvides(commands);
    return commands;
  }
}
