/*
 * Yields the config base-URL String from FantasyCommonModule.provideCincoConfigBaseUrl, using a
 * StringHelper taken from its provider. get() resolves the helper and calls the static method,
 * which rejects a null String from the module. Only null is checked, so an empty String passes
 * through.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideCincoConfigBaseUrlFactory implements Factory<String> {
  private final FantasyCommonModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public FantasyCommonModule_ProvideCincoConfigBaseUrlFactory(FantasyCommonModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public String get() {
    // Each call resolves the helper and asks the module again. The URL is not cached in this
    // factory.
    return provideCincoConfigBaseUrl(module, stringHelperProvider.get());
  }

  public static FantasyCommonModule_ProvideCincoConfigBaseUrlFactory create(
      FantasyCommonModule module, Provider<StringHelper> stringHelperProvider) {
    return new FantasyCommonModule_ProvideCincoConfigBaseUrlFactory(module, stringHelperProvider);
  }

  public static String provideCincoConfigBaseUrl(FantasyCommonModule instance,
      StringHelper stringHelper) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    String baseUrl = instance.provideCincoConfigBaseUrl(stringHelper);
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }
}
