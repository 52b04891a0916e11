/*
 * Supplies the module's list of domain strings for injection: get() resolves a StringHelper from
 * its provider and passes it, through the static helper, to the module, then returns the
 * null-checked list.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class FantasyApplicationModule_ProvideEspnDomainsFactory implements Factory<List<String>> {
  private final FantasyApplicationModule module;

  private final Provider<StringHelper> stringHelperProvider;

  private FantasyApplicationModule_ProvideEspnDomainsFactory(FantasyApplicationModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public List<String> get() {
    // Each get() makes a fresh StringHelper lookup and a fresh module call; the list is not kept
    // here.
    return provideEspnDomains(module, stringHelperProvider.get());
  }

  public static FantasyApplicationModule_ProvideEspnDomainsFactory create(
      FantasyApplicationModule module, Provider<StringHelper> stringHelperProvider) {
    return new FantasyApplicationModule_ProvideEspnDomainsFactory(module, stringHelperProvider);
  }

  public static List<String> provideEspnDomains(FantasyApplicationModule instance,
      StringHelper stringHelper) {
    // Only null is rejected below; an empty list is returned as is.
    List<String> espnDomains = instance.provideEspnDomains(stringHelper);
    // The list passes through Preconditions.checkNotNullFromProvides before return, on every call.
    Preconditions.checkNotNullFromProvides(espnDomains);
    return espnDomains;
  }
}
