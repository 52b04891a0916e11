/*
 * Produces a String binding from FantasyCommonModule.provideAppNameAndVersion, given a
 * StringHelper and an app version String from their providers. get() reads both providers and
 * forwards them to the static method, which rejects a null result. The string is recomputed on
 * each get().
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideAppNameAndVersionFactory implements Factory<String> {
  private final FantasyCommonModule module;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * This is also a Provider<String>. Which String it yields depends on how the component builds
   * this factory, not on this class.
   */
  private final Provider<String> appVersionProvider;

  public FantasyCommonModule_ProvideAppNameAndVersionFactory(FantasyCommonModule module,
      Provider<StringHelper> stringHelperProvider, Provider<String> appVersionProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public String get() {
    // The helper is resolved before the version string. An exception from either provider stops
    // get() before the module is called.
    return provideAppNameAndVersion(module, stringHelperProvider.get(), appVersionProvider.get());
  }

  public static FantasyCommonModule_ProvideAppNameAndVersionFactory create(
      FantasyCommonModule module, Provider<StringHelper> stringHelperProvider,
      Provider<String> appVersionProvider) {
    return new FantasyCommonModule_ProvideAppNameAndVersionFactory(module, stringHelperProvider, appVersionProvider);
  }

  public static String provideAppNameAndVersion(FantasyCommonModule instance,
      StringHelper stringHelper, String appVersion) {
    // The String result of the module passes through Preconditions.checkNotNullFromProvides before
    // it is returned.
    String appNameAndVersion = instance.provideAppNameAndVersion(stringHelper, appVersion);
    Preconditions.checkNotNullFromProvides(appNameAndVersion);
    return appNameAndVersion;
  }
}
