/*
 * Produces StringHelper objects from the Application via
 * ApplicationHelperModule.providerStringHelper. The SnackBar and Share factories take a Provider
 * of StringHelper, so a factory like this one may sit behind those providers. Each get fetches the
 * Application and calls the module anew, with no caching. A null result is rejected.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderStringHelperFactory implements Factory<StringHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderStringHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringHelper get() {
    // The Application is looked up lazily, so the factory can be built before the Application
    // binding is ready.
    return providerStringHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderStringHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderStringHelperFactory(module, applicationProvider);
  }

  /**
   * Static form for inlined bindings; the module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StringHelper providerStringHelper(ApplicationHelperModule instance,
      Application application) {
    StringHelper helper = instance.providerStringHelper(application);
    // Rejects a null from the module with an exception, so dependents always receive a helper.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
