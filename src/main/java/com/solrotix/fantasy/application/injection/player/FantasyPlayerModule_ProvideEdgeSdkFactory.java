/*
 * Creates an EdgeSdk by passing the SDK Session from its provider to
 * FantasyPlayerModule.provideEdgeSdk, then rejecting null; the session is looked up on every
 * get(), not at create().
 */
package com.solrotix.fantasy.application.injection.player;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.edge.EdgeSdk;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyPlayerModule_ProvideEdgeSdkFactory implements Factory<EdgeSdk> {
  private final FantasyPlayerModule module;

  /**
   * Read once per get(); an exception from it surfaces before the module method is called.
   */
  private final Provider<Session> bamSessionProvider;

  private FantasyPlayerModule_ProvideEdgeSdkFactory(FantasyPlayerModule module,
      Provider<Session> bamSessionProvider) {
    this.module = module;
    this.bamSessionProvider = bamSessionProvider;
  }

  public static FantasyPlayerModule_ProvideEdgeSdkFactory create(FantasyPlayerModule module,
      Provider<Session> bamSessionProvider) {
    return new FantasyPlayerModule_ProvideEdgeSdkFactory(module, bamSessionProvider);
  }

  public static EdgeSdk provideEdgeSdk(FantasyPlayerModule instance, Session bamSession) {
    EdgeSdk sdk = instance.provideEdgeSdk(bamSession);
    // Throws NullPointerException if the module returns no EdgeSdk.
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }

  @Override
  public EdgeSdk get() {
    return provideEdgeSdk(module, bamSessionProvider.get());
  }
}
