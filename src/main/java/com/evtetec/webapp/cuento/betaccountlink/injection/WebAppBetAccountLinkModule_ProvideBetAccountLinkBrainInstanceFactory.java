/*
 * Supplies BetAccountLinkBrain to Dagger from a module plus two providers. get fetches the
 * dependencies and the commands, then passes both with the module to the static provide method,
 * which delegates to the module's method of the same name. The constructor is private, so create
 * is the only way to build the factory.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection;

import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppBetAccountLinkModule_ProvideBetAccountLinkBrainInstanceFactory implements Factory<BetAccountLinkBrain> {
  private final WebAppBetAccountLinkModule module;

  private final Provider<WebAppBetAccountLinkDependencies> dependenciesProvider;

  private final Provider<BetAccountLinkCommands> commandsProvider;

  private WebAppBetAccountLinkModule_ProvideBetAccountLinkBrainInstanceFactory(
      WebAppBetAccountLinkModule module,
      Provider<WebAppBetAccountLinkDependencies> dependenciesProvider,
      Provider<BetAccountLinkCommands> commandsProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.commandsProvider = commandsProvider;
  }

  @Override
  public BetAccountLinkBrain get() {
    // Dependencies are fetched before commands, and both are fetched on every call, so nothing is
    // cached here; any reuse of instances is up to the providers or the module.
    return provideBetAccountLinkBrainInstance(module, dependenciesProvider.get(), commandsProvider.get());
  }

  public static WebAppBetAccountLinkModule_ProvideBetAccountLinkBrainInstanceFactory create(
      WebAppBetAccountLinkModule module,
      Provider<WebAppBetAccountLinkDependencies> dependenciesProvider,
      Provider<BetAccountLinkCommands> commandsProvider) {
    return new WebAppBetAccountLinkModule_ProvideBetAccountLinkBrainInstanceFactory(module, dependenciesProvider, commandsProvider);
  }

  /**
   * Delegates to the module and then passes the resulting brain to
   * Preconditions.checkNotNullFromProvides before returning it, so it is the only path by which a
   * brain leaves this factory.
   */
  public static BetAccountLinkBrain provideBetAccountLinkBrainInstance(
      WebAppBetAccountLinkModule instance, WebAppBetAccountLinkDependencies dependencies,
      BetAccountLinkCommands commands) {
    BetAccountLinkBrain brain = instance.provideBetAccountLinkBrainInstance(dependencies, commands);
    // A null from the module becomes a NullPointerException here rather than a null binding.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
