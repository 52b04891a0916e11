/*
 * Creates an EventsSdk by calling FantasyPlayerModule.provideEventsSdk with the Session current at
 * each get(), and rejects null; the module and the session provider are fixed at create().
 */
package com.solrotix.fantasy.application.injection.player;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.events.EventsSdk;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyPlayerModule_ProvideEventsSdkFactory implements Factory<EventsSdk> {
  private final FantasyPlayerModule module;

  private final Provider<Session> bamSessionProvider;

  private FantasyPlayerModule_ProvideEventsSdkFactory(FantasyPlayerModule module,
      Provider<Session> bamSessionProvider) {
    this.module = module;
    this.bamSessionProvider = bamSessionProvider;
  }

  public static FantasyPlayerModule_ProvideEventsSdkFactory create(FantasyPlayerModule module,
      Provider<Session> bamSessionProvider) {
    return new FantasyPlayerModule_ProvideEventsSdkFactory(module, bamSessionProvider);
  }

  /**
   * Static form for callers that already hold the module and a Session; it applies the same null
   * check as get().
   */
  public static EventsSdk provideEventsSdk(FantasyPlayerModule instance, Session bamSession) {
    EventsSdk sdk = instance.provideEventsSdk(bamSession);
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }

  @Override
  public EventsSdk get() {
    // The Session is resolved before the module method runs.
    return provideEventsSdk(module, bamSessionProvider.get());
  }
}
