/*
 * Supplies the base URL string for IP lookups, which FantasyCommonModule.provideIpLookupUrlBase
 * produces from a StringHelper.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideIpLookupUrlBaseFactory implements Factory<String> {
  private final FantasyCommonModule module;

  private final Provider<StringHelper> stringHelperProvider;

  private FantasyCommonModule_ProvideIpLookupUrlBaseFactory(FantasyCommonModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so each call resolves the helper and recomputes the string.
    return provideIpLookupUrlBase(module, stringHelperProvider.get());
  }

  public static FantasyCommonModule_ProvideIpLookupUrlBaseFactory create(FantasyCommonModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new FantasyCommonModule_ProvideIpLookupUrlBaseFactory(module, stringHelperProvider);
  }

  public static String provideIpLookupUrlBase(FantasyCommonModule instance,
      StringHelper stringHelper) {
    String urlBase = instance.provideIpLookupUrlBase(stringHelper);
    // A null string from the module raises NullPointerException here, so get() never returns null.
    // An empty string is not rejected and passes through unchanged.
    Preconditions.checkNotNullFromProvides(urlBase);
    return urlBase;
  }
}
