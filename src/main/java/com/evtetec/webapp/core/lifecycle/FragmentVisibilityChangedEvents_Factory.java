/*
 * Supplies FragmentVisibilityChangedEvents to Dagger. create wraps the two relay providers, and
 * get takes one relay from each and passes both to newInstance, which calls the constructor
 * directly. The constructor is private, so create is the only way to get a factory.
 */
package com.evtetec.webapp.core.lifecycle;

import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FragmentVisibilityChangedEvents_Factory implements Factory<FragmentVisibilityChangedEvents> {
  private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

  private final Provider<SystemEventRelay> systemEventRelayProvider;

  private FragmentVisibilityChangedEvents_Factory(
      Provider<LifecycleEventRelay> lifecycleEventRelayProvider,
      Provider<SystemEventRelay> systemEventRelayProvider) {
    this.lifecycleEventRelayProvider = lifecycleEventRelayProvider;
    this.systemEventRelayProvider = systemEventRelayProvider;
  }

  @Override
  public FragmentVisibilityChangedEvents get() {
    // Both providers are queried on every call, so each get builds a new events object from
    // whatever relays they return at that moment.
    return newInstance(lifecycleEventRelayProvider.get(), systemEventRelayProvider.get());
  }

  public static FragmentVisibilityChangedEvents_Factory create(
      Provider<LifecycleEventRelay> lifecycleEventRelayProvider,
      Provider<SystemEventRelay> systemEventRelayProvider) {
    return new FragmentVisibilityChangedEvents_Factory(lifecycleEventRelayProvider, systemEventRelayProvider);
  }

  /**
   * Usable without providers when both relays are already in hand.
   */
  public static FragmentVisibilityChangedEvents newInstance(LifecycleEventRelay lifecycleEventRelay,
      SystemEventRelay systemEventRelay) {
    return new FragmentVisibilityChangedEvents(lifecycleEventRelay, systemEventRelay);
  }
}
