/*
 * Turns an OmnitureReceiver into a TelxReceiver through TelxModule. Each get() reads the
 * OmnitureReceiver provider and passes the value through the static method, which calls the module
 * and refuses a null result. The input has the output type of the Omniture receiver instance
 * factory.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideOmnitureReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  /**
   * Supplies the OmnitureReceiver handed to the module; it is read on each get().
   */
  private final Provider<OmnitureReceiver> omnitureReceiverProvider;

  private TelxModule_ProvideOmnitureReceiverFactory(TelxModule module,
      Provider<OmnitureReceiver> omnitureReceiverProvider) {
    this.module = module;
    this.omnitureReceiverProvider = omnitureReceiverProvider;
  }

  @Override
  public TelxReceiver get() {
    // The module decides which TelxReceiver it returns for the given OmnitureReceiver.
    return provideOmnitureReceiver(module, omnitureReceiverProvider.get());
  }

  public static TelxModule_ProvideOmnitureReceiverFactory create(TelxModule module,
      Provider<OmnitureReceiver> omnitureReceiverProvider) {
    return new TelxModule_ProvideOmnitureReceiverFactory(module, omnitureReceiverProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static TelxReceiver provideOmnitureReceiver(TelxModule instance,
      OmnitureReceiver omnitureReceiver) {
    TelxReceiver receiver = instance.provideOmnitureReceiver(omnitureReceiver);
    // A null from the module raises a NullPointerException here.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
