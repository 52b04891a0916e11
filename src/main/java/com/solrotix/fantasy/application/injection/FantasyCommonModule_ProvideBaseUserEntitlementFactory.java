/*
 * Builds the UserEntitlementManager from a Session, SharedPreferences and an OneIdService that is
 * wrapped for deferred lookup, delegating construction to FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import android.content.SharedPreferences;

import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.Session;
import com.solrotix.billing.UserEntitlementManager;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideBaseUserEntitlementFactory implements Factory<UserEntitlementManager> {
  private final FantasyCommonModule module;

  private final Provider<Session> bamSessionProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Plain Provider that get() wraps into a Lazy, so the OneIdService need not be created while the
   * entitlement manager is being built.
   */
  private final Provider<OneIdService> oneIdServiceLazyProvider;

  private FantasyCommonModule_ProvideBaseUserEntitlementFactory(FantasyCommonModule module,
      Provider<Session> bamSessionProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OneIdService> oneIdServiceLazyProvider) {
    this.module = module;
    this.bamSessionProvider = bamSessionProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.oneIdServiceLazyProvider = oneIdServiceLazyProvider;
  }

  @Override
  public UserEntitlementManager get() {
    // The Session and SharedPreferences are resolved immediately, left to right, while
    // DoubleCheck.lazy wraps the OneIdService Provider in a Lazy that calls it on the first
    // Lazy.get() and then returns that same cached value. A new Lazy is made on each call of this
    // get(), so that cache is per entitlement manager, not shared across calls.
    return provideBaseUserEntitlement(module, bamSessionProvider.get(), sharedPreferencesProvider.get(), DoubleCheck.lazy(oneIdServiceLazyProvider));
  }

  public static FantasyCommonModule_ProvideBaseUserEntitlementFactory create(
      FantasyCommonModule module, Provider<Session> bamSessionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OneIdService> oneIdServiceLazyProvider) {
    return new FantasyCommonModule_ProvideBaseUserEntitlementFactory(module, bamSessionProvider, sharedPreferencesProvider, oneIdServiceLazyProvider);
  }

  public static UserEntitlementManager provideBaseUserEntitlement(FantasyCommonModule instance,
      Session bamSession, SharedPreferences sharedPreferences, Lazy<OneIdService> oneIdServiceLazy) {
    // The module receives the Lazy itself, so when the OneIdService is first created depends on
    // when the module or the manager calls get() on it.
    UserEntitlementManager userEntitlementManager = instance.provideBaseUserEntitlement(bamSession, sharedPreferences, oneIdServiceLazy);
    Preconditions.checkNotNullFromProvides(userEntitlementManager);
    return userEntitlementManager;
  }
}
