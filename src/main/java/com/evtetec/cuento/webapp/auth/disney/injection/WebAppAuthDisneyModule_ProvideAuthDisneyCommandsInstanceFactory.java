/*
 * Produces the AuthDisneyCommands object from the module alone, with no other inputs. That puts it
 * at the start of the chain, because both the commands factory and the brain-instance factory in
 * this package take AuthDisneyCommands through a provider.
 */
package com.evtetec.cuento.webapp.auth.disney.injection;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppAuthDisneyModule_ProvideAuthDisneyCommandsInstanceFactory implements Factory<AuthDisneyCommands> {
  private final WebAppAuthDisneyModule module;

  private WebAppAuthDisneyModule_ProvideAuthDisneyCommandsInstanceFactory(
      WebAppAuthDisneyModule module) {
    this.module = module;
  }

  @Override
  public AuthDisneyCommands get() {
    return provideAuthDisneyCommandsInstance(module);
  }

  /**
   * The constructor is private, so this is the only entry point; a null module is not rejected
   * here and only fails with a NullPointerException on the first get().
   */
  public static WebAppAuthDisneyModule_ProvideAuthDisneyCommandsInstanceFactory create(WebAppAuthDisneyModule module) {
    return new WebAppAuthDisneyModule_ProvideAuthDisneyCommandsInstanceFactory(module);
  }

  /**
   * Whether repeated calls return the same commands object is up to the module. The result is
   * passed to Preconditions.checkNotNullFromProvides.
   */
  public static AuthDisneyCommands provideAuthDisneyCommandsInstance(WebAppAuthDisneyModule module) {
    AuthDisneyCommands provided = module.provideAuthDisneyCommandsInstance();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
