/*
 * Creates PackageManagerHelper objects for injection. The module, with the Application that
 * applicationProvider returns at request time, makes each helper, and a null result is rejected.
 * Both create plus get and the static providerPackageManagerHelper call end in the same module
 * method. No result is kept, so repeated get calls make repeated module calls.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.PackageManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderPackageManagerHelperFactory implements Factory<PackageManagerHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderPackageManagerHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageManagerHelper get() {
    // Resolving the Application here instead of in the constructor lets the factory be wired
    // before an Application can be supplied.
    return providerPackageManagerHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderPackageManagerHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderPackageManagerHelperFactory(module, applicationProvider);
  }

  /**
   * Static form components call directly; the module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PackageManagerHelper providerPackageManagerHelper(
      ApplicationHelperModule instance, Application application) {
    PackageManagerHelper helper = instance.providerPackageManagerHelper(application);
    // This throws when the module yields null, so callers of get can treat the result as non-null.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
