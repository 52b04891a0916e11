/*
 * Supplies BetAccountLinkCommands to Dagger from the module alone. No providers are needed, so get
 * just calls the static provide method with the stored module, and that method asks the module for
 * the commands.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection;

import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppBetAccountLinkModule_ProvideBetAccountLinkCommandsFactory implements Factory<BetAccountLinkCommands> {
  private final WebAppBetAccountLinkModule module;

  private WebAppBetAccountLinkModule_ProvideBetAccountLinkCommandsFactory(
      WebAppBetAccountLinkModule module) {
    this.module = module;
  }

  @Override
  public BetAccountLinkCommands get() {
    // Runs the module method on each call, so any reuse of the commands depends on the module.
    return provideBetAccountLinkCommands(module);
  }

  public static WebAppBetAccountLinkModule_ProvideBetAccountLinkCommandsFactory create(
      WebAppBetAccountLinkModule module) {
    return new WebAppBetAccountLinkModule_ProvideBetAccountLinkCommandsFactory(module);
  }

  /**
   * Asks the module for the commands, passes them to Preconditions.checkNotNullFromProvides and
   * returns them.
   */
  public static BetAccountLinkCommands provideBetAccountLinkCommands(
      WebAppBetAccountLinkModule instance) {
    BetAccountLinkCommands commands = instance.provideBetAccountLinkCommands();
    // A null from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(commands);
    return commands;
  }
}
