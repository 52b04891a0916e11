/*
 * Produces an AdapterManager by passing a Telx taken from telxProvider to the module's
 * provideAdapterManager. get() resolves the provider on each call and delegates to the static
 * provideAdapterManager.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.AdapterManager;
import com.evtetec.telx.Telx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelemetryModule_ProvideAdapterManagerFactory implements Factory<AdapterManager> {
  private final TelemetryModule module;

  private final Provider<Telx> telxProvider;

  private TelemetryModule_ProvideAdapterManagerFactory(TelemetryModule module,
      Provider<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public AdapterManager get() {
    return provideAdapterManager(module, telxProvider.get());
  }

  public static AdapterManager provideAdapterManager(TelemetryModule instance, Telx telx) {
    AdapterManager manager = instance.provideAdapterManager(telx);
    // Throws NullPointerException if the module returned null, so get() never yields a null
    // manager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
