/*
 * Builds an OkHttpClient by fetching a CookieManager from its provider on each get() and passing
 * it to FantasyPlayerModule.provideOkHttpClient, then rejecting null. The cookie manager is not
 * resolved at create(), so building the factory does not yet need one.
 */
package com.solrotix.fantasy.application.injection.player;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import java.net.CookieManager;

import okhttp3.OkHttpClient;

public final class FantasyPlayerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final FantasyPlayerModule module;

  private final Provider<CookieManager> cookieManagerProvider;

  private FantasyPlayerModule_ProvideOkHttpClientFactory(FantasyPlayerModule module,
      Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static FantasyPlayerModule_ProvideOkHttpClientFactory create(FantasyPlayerModule module,
      Provider<CookieManager> cookieManagerProvider) {
    return new FantasyPlayerModule_ProvideOkHttpClientFactory(module, cookieManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(FantasyPlayerModule instance,
      CookieManager cookieManager) {
    OkHttpClient client = instance.provideOkHttpClient(cookieManager);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // The cookie manager is fetched first, then the client is built; if the cookie manager's
    // provider throws, the module method is never called.
    return provideOkHttpClient(module, cookieManagerProvider.get());
  }
}
