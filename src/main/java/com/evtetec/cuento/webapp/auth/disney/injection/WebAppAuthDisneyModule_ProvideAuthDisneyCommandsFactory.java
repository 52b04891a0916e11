/*
 * Exposes the module's AuthDisneyCommands under the more general WebAppCommands type through
 * Dagger's Factory interface. get() resolves the specific commands from its provider and hands
 * them to the static provideAuthDisneyCommands, where the module decides which object is returned
 * and a null result is rejected. create is the only way to build an instance.
 */
package com.evtetec.cuento.webapp.auth.disney.injection;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCommands;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAuthDisneyModule_ProvideAuthDisneyCommandsFactory
    implements Factory<WebAppCommands> {
  private final WebAppAuthDisneyModule module;

  private final Provider<AuthDisneyCommands> authDisneyCommandsProvider;

  private WebAppAuthDisneyModule_ProvideAuthDisneyCommandsFactory(
      WebAppAuthDisneyModule module,
      Provider<AuthDisneyCommands> authDisneyCommandsProvider) {
    this.module = module;
    this.authDisneyCommandsProvider = authDisneyCommandsProvider;
  }

  @Override
  public WebAppCommands get() {
    // The commands come from the provider on every call; this factory keeps no instance of its
    // own.
    return provideAuthDisneyCommands(module, authDisneyCommandsProvider.get());
  }

  public static WebAppAuthDisneyModule_ProvideAuthDisneyCommandsFactory create(WebAppAuthDisneyModule module,
      Provider<AuthDisneyCommands> authDisneyCommandsProvider) {
    return new WebAppAuthDisneyModule_ProvideAuthDisneyCommandsFactory(
        module, authDisneyCommandsProvider);
  }

  /**
   * The module decides what to return for the given commands. Its result then goes to
   * Preconditions.checkNotNullFromProvides before it is handed back.
   */
  public static WebAppCommands provideAuthDisneyCommands(WebAppAuthDisneyModule module,
      AuthDisneyCommands commands) {
    // The parameter has the AuthDisneyCommands type while the result has the WebAppCommands type,
    // so what comes back is whatever object the module chooses to return under that type.
    WebAppCommands provided = module.provideAuthDisneyCommands(commands);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
