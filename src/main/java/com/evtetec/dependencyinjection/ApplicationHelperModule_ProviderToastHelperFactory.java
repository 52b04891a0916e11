/*
 * Builds ToastHelper objects for injection from the Application that applicationProvider returns
 * at request time. The module does the building, and a null result is turned into an exception.
 * The factory keeps only the module and the provider, so every get is a fresh module call with the
 * current Application.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderToastHelperFactory implements Factory<ToastHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderToastHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToastHelper get() {
    // Fetching the Application per call rather than in the constructor keeps construction free of
    // that dependency.
    return providerToastHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderToastHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderToastHelperFactory(module, applicationProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ToastHelper providerToastHelper(ApplicationHelperModule instance,
      Application application) {
    ToastHelper helper = instance.providerToastHelper(application);
    // A null ToastHelper never leaves this method; the check throws first.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
