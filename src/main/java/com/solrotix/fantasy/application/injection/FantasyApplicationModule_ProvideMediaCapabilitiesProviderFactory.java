/*
 * Supplies a MediaCapabilitiesProvider for injection: get() resolves the Application, and the
 * static helper passes it to FantasyApplicationModule.provideMediaCapabilitiesProvider, then
 * null-checks the result.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.jalnovo.sdk.media.MediaCapabilitiesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyApplicationModule_ProvideMediaCapabilitiesProviderFactory implements Factory<MediaCapabilitiesProvider> {
  private final FantasyApplicationModule module;

  /**
   * Resolved only inside get(), never when the factory is built, so create and the constructor
   * never touch the Application.
   */
  private final Provider<Application> applicationProvider;

  private FantasyApplicationModule_ProvideMediaCapabilitiesProviderFactory(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaCapabilitiesProvider get() {
    // Each call makes a new module call, so two get() calls return whatever the module produces
    // each time, not a stored object.
    return provideMediaCapabilitiesProvider(module, applicationProvider.get());
  }

  public static FantasyApplicationModule_ProvideMediaCapabilitiesProviderFactory create(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    return new FantasyApplicationModule_ProvideMediaCapabilitiesProviderFactory(module, applicationProvider);
  }

  public static MediaCapabilitiesProvider provideMediaCapabilitiesProvider(
      FantasyApplicationModule instance, Application application) {
    MediaCapabilitiesProvider mediaCapabilitiesProvider =
        instance.provideMediaCapabilitiesProvider(application);
    // A null from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(mediaCapabilitiesProvider);
    return mediaCapabilitiesProvider;
  }
}
