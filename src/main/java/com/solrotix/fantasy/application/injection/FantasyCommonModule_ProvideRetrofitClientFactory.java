/*
 * Supplies RetrofitClient by passing the config base-URL String from its provider to
 * FantasyCommonModule.provideRetrofitClient. get() resolves the String and calls the static
 * method, which rejects a null client from the module. The URL itself is not checked here, so an
 * empty String reaches the module unchanged.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideRetrofitClientFactory implements Factory<RetrofitClient> {
  private final FantasyCommonModule module;

  private final Provider<String> cincoConfigUrlBaseProvider;

  public FantasyCommonModule_ProvideRetrofitClientFactory(FantasyCommonModule module,
      Provider<String> cincoConfigUrlBaseProvider) {
    this.module = module;
    this.cincoConfigUrlBaseProvider = cincoConfigUrlBaseProvider;
  }

  @Override
  public RetrofitClient get() {
    // Each call resolves the URL again and builds a client through the module. Nothing is cached
    // here.
    return provideRetrofitClient(module, cincoConfigUrlBaseProvider.get());
  }

  public static FantasyCommonModule_ProvideRetrofitClientFactory create(
      FantasyCommonModule module, Provider<String> cincoConfigUrlBaseProvider) {
    return new FantasyCommonModule_ProvideRetrofitClientFactory(module, cincoConfigUrlBaseProvider);
  }

  public static RetrofitClient provideRetrofitClient(FantasyCommonModule instance,
      String cincoConfigBaseUrl) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    RetrofitClient client = instance.provideRetrofitClient(cincoConfigBaseUrl);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
