/*
 * Builds the AuthDisneyBrain itself by feeding four provider-resolved values into the module's
 * provideAuthDisneyBrainInstance: the commands object, the Android Activity, the auth dependencies
 * and the web app subcomponent. get() asks each provider once per call and passes the values
 * straight to the static method, which calls the module and rejects a null result. The
 * AuthDisneyBrain it returns is the type that the brain and callbacks factories in this package
 * take through their own providers. Since nothing is stored but the module and the providers, each
 * get() makes a new module call.
 */
package com.evtetec.cuento.webapp.auth.disney.injection;

import android.app.Activity;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCommands;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAuthDisneyModule_ProvideAuthDisneyBrainInstanceFactory
    implements Factory<AuthDisneyBrain> {
  private final WebAppAuthDisneyModule module;

  /**
   * Supplies the commands object that the module needs alongside the Activity, the dependencies
   * and the subcomponent when it builds the brain.
   */
  private final Provider<AuthDisneyCommands> authDisneyCommandsProvider;

  /**
   * Resolved on each get(), so the Activity handed to the module is whatever this provider returns
   * at that moment rather than one captured when the factory was made.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<WebAppAuthDisneyDependencies> dependenciesProvider;

  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppAuthDisneyModule_ProvideAuthDisneyBrainInstanceFactory(
      WebAppAuthDisneyModule module,
      Provider<AuthDisneyCommands> authDisneyCommandsProvider,
      Provider<Activity> activityProvider,
      Provider<WebAppAuthDisneyDependencies> dependenciesProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.authDisneyCommandsProvider = authDisneyCommandsProvider;
    this.activityProvider = activityProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public AuthDisneyBrain get() {
    // The four providers are called left to right as Java evaluates arguments, in the order
    // commands, activity, dependencies, subcomponent; if any of them throws, the later ones are
    // not called, the module is never reached and no brain is built.
    return provideAuthDisneyBrainInstance(
        module,
        authDisneyCommandsProvider.get(),
        activityProvider.get(),
        dependenciesProvider.get(),
        webAppSubcomponentProvider.get());
  }

  public static WebAppAuthDisneyModule_ProvideAuthDisneyBrainInstanceFactory create(
      WebAppAuthDisneyModule module,
      Provider<AuthDisneyCommands> authDisneyCommandsProvider,
      Provider<Activity> activityProvider,
      Provider<WebAppAuthDisneyDependencies> dependenciesProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppAuthDisneyModule_ProvideAuthDisneyBrainInstanceFactory(
        module,
        authDisneyCommandsProvider,
        activityProvider,
        dependenciesProvider,
        webAppSubcomponentProvider);
  }

  /**
   * Callers that already hold all four values can use this directly and bypass the providers; the
   * module receives them in the same order they are listed here.
   */
  public static AuthDisneyBrain provideAuthDisneyBrainInstance(
      WebAppAuthDisneyModule module,
      AuthDisneyCommands commands,
      Activity activity,
      WebAppAuthDisneyDependencies dependencies,
      WebAppSubcomponent subcomponent) {
    AuthDisneyBrain provided =
        module.provideAuthDisneyBrainInstance(commands, activity, dependencies, subcomponent);
    // Every module result here goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
