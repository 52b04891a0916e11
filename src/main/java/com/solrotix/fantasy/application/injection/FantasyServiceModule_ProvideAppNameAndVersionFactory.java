/*
 * Builds the app name-and-version string. It pulls a StringHelper and a version string from their
 * providers and hands both to module.provideAppNameAndVersion, whose result is checked against
 * null before it is returned.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mvi.view.helper.app.StringHelper;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideAppNameAndVersionFactory implements Factory<String> {
  public final FantasyServiceModule module;

  public final Provider<StringHelper> stringHelperProvider;

  public final Provider<String> appVersionProvider;

  public FantasyServiceModule_ProvideAppNameAndVersionFactory(FantasyServiceModule module,
      Provider<StringHelper> stringHelperProvider, Provider<String> appVersionProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public String get() {
    // Both providers are queried again on every get() call, in argument order, and nothing is
    // cached here.
    String provided = module.provideAppNameAndVersion(stringHelperProvider.get(), appVersionProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
