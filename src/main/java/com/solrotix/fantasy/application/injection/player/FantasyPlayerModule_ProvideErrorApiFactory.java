/*
 * Creates an ErrorApi from a Session drawn from its provider on each get(), delegating to
 * FantasyPlayerModule.provideErrorApi and refusing a null result.
 */
package com.solrotix.fantasy.application.injection.player;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.error.ErrorApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyPlayerModule_ProvideErrorApiFactory implements Factory<ErrorApi> {
  private final FantasyPlayerModule module;

  /**
   * This Session is the SDK session class, not the orchestration Session used by the session-info
   * factory in this package.
   */
  private final Provider<Session> bamSessionProvider;

  private FantasyPlayerModule_ProvideErrorApiFactory(FantasyPlayerModule module,
      Provider<Session> bamSessionProvider) {
    this.module = module;
    this.bamSessionProvider = bamSessionProvider;
  }

  public static FantasyPlayerModule_ProvideErrorApiFactory create(FantasyPlayerModule module,
      Provider<Session> bamSessionProvider) {
    return new FantasyPlayerModule_ProvideErrorApiFactory(module, bamSessionProvider);
  }

  public static ErrorApi provideErrorApi(FantasyPlayerModule instance, Session bamSession) {
    ErrorApi api = instance.provideErrorApi(bamSession);
    // A null ErrorApi throws NullPointerException here instead of reaching injection sites.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public ErrorApi get() {
    return provideErrorApi(module, bamSessionProvider.get());
  }
}
