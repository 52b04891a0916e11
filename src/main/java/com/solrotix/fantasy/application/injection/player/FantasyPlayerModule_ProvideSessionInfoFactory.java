/*
 * Supplies an RxJava Observable of orchestration Session values by handing a
 * UserEntitlementManager, fetched from its provider on each get(), to
 * FantasyPlayerModule.provideSessionInfo. Only the Observable itself is null-checked; what it
 * emits, and when, is up to the module.
 */
package com.solrotix.fantasy.application.injection.player;

import com.jalnovo.sdk.orchestration.common.Session;
import com.solrotix.billing.UserEntitlementManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import io.reactivex.Observable;

/**
 * This Session is the orchestration Session, a different class from the Session taken by the
 * EdgeSdk, ErrorApi and EventsSdk factories.
 */
public final class FantasyPlayerModule_ProvideSessionInfoFactory implements Factory<Observable<Session>> {
  private final FantasyPlayerModule module;

  private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;

  private FantasyPlayerModule_ProvideSessionInfoFactory(FantasyPlayerModule module,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    this.module = module;
    this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
  }

  public static FantasyPlayerModule_ProvideSessionInfoFactory create(FantasyPlayerModule module,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    return new FantasyPlayerModule_ProvideSessionInfoFactory(module, baseUserEntitlementManagerProvider);
  }

  public static Observable<Session> provideSessionInfo(FantasyPlayerModule instance,
      UserEntitlementManager baseUserEntitlementManager) {
    Observable<Session> observable = instance.provideSessionInfo(baseUserEntitlementManager);
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }

  @Override
  public Observable<Session> get() {
    // Each call fetches the entitlement manager and asks the module for a fresh Observable.
    return provideSessionInfo(module, baseUserEntitlementManagerProvider.get());
  }
}
