/*
 * Builds FontHelper objects for dependency injection by passing the current Application to
 * ApplicationHelperModule.providerFontHelper and rejecting a null result. A component can keep the
 * factory made by create and call get, or call the static method itself; both reach the same
 * module call. Nothing is cached, so each get returns whatever the module hands back.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.FontHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderFontHelperFactory implements Factory<FontHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderFontHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FontHelper get() {
    // The Application is pulled from the provider only when a helper is requested, so creating the
    // factory does not need one yet.
    return providerFontHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderFontHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderFontHelperFactory(module, applicationProvider);
  }

  /**
   * Static entry point so components can build the helper without a factory instance; the module's
   * result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FontHelper providerFontHelper(ApplicationHelperModule instance,
      Application application) {
    FontHelper helper = instance.providerFontHelper(application);
    // If the module returns null, this throws at once, so a missing helper never reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
