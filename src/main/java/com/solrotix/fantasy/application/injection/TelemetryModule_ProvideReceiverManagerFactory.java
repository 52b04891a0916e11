/*
 * Produces a ReceiverManager by passing a Telx taken from telxProvider to the module's
 * provideReceiverManager. get() resolves the provider on each call and delegates to the static
 * provideReceiverManager.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.ReceiverManager;
import com.evtetec.telx.Telx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelemetryModule_ProvideReceiverManagerFactory implements Factory<ReceiverManager> {
  private final TelemetryModule module;

  private final Provider<Telx> telxProvider;

  private TelemetryModule_ProvideReceiverManagerFactory(TelemetryModule module,
      Provider<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public ReceiverManager get() {
    return provideReceiverManager(module, telxProvider.get());
  }

  public static ReceiverManager provideReceiverManager(TelemetryModule instance, Telx telx) {
    ReceiverManager manager = instance.provideReceiverManager(telx);
    // Throws NullPointerException when the module returns null, so a null manager never leaves
    // this method.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
