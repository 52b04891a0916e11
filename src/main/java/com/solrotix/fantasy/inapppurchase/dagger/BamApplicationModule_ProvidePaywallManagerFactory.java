/*
 * Adapts the module's paywall-manager method to the Factory interface; with no dependencies, get()
 * passes only the module through provideInstance to the proxy.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.solrotix.fantasy.inapppurchase.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BamApplicationModule_ProvidePaywallManagerFactory implements Factory<PaywallManager> {
  private final BamApplicationModule module;

  public BamApplicationModule_ProvidePaywallManagerFactory(BamApplicationModule module) {
    this.module = module;
  }

  @Override
  public PaywallManager get() {
    return provideInstance(module);
  }

  public static PaywallManager provideInstance(BamApplicationModule module) {
    return proxyProvidePaywallManager(module);
  }

  public static BamApplicationModule_ProvidePaywallManagerFactory create(BamApplicationModule module) {
    return new BamApplicationModule_ProvidePaywallManagerFactory(module);
  }

  /**
   * Each call asks ConfigManagerProvider again via the module; if that yields null, checkNotNull
   * throws NullPointerException with this message.
   */
  public static PaywallManager proxyProvidePaywallManager(BamApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePaywallManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
