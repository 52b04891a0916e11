/*
 * Turns the app version string, fetched through a Provider on each request, into a NestedInt via
 * FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.model.core.NestedInt;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideAppVersionNestedIntFactory implements Factory<NestedInt> {
  private final FantasyCommonModule module;

  /**
   * Source of the version string passed to the module; it is read anew on every get().
   */
  private final Provider<String> appVersionProvider;

  private FantasyCommonModule_ProvideAppVersionNestedIntFactory(FantasyCommonModule module,
      Provider<String> appVersionProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public NestedInt get() {
    // The version string is resolved before the module call, so the NestedInt is always built from
    // the value current at this call.
    return provideAppVersionNestedInt(module, appVersionProvider.get());
  }

  public static FantasyCommonModule_ProvideAppVersionNestedIntFactory create(
      FantasyCommonModule module, Provider<String> appVersionProvider) {
    return new FantasyCommonModule_ProvideAppVersionNestedIntFactory(module, appVersionProvider);
  }

  public static NestedInt provideAppVersionNestedInt(FantasyCommonModule instance,
      String appVersion) {
    NestedInt nestedInt = instance.provideAppVersionNestedInt(appVersion);
    Preconditions.checkNotNullFromProvides(nestedInt);
    return nestedInt;
  }
}
