/*
 * Exposes a BrazeTrackingGate by giving a BrazeTrackingGateImpl, resolved per request, to
 * FantasyCommonModule, which returns it under the interface type.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.braze.BrazeTrackingGate;
import com.solrotix.fantasy.injection.glue.BrazeTrackingGateImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideBrazeTrackingGateFactory implements Factory<BrazeTrackingGate> {
  private final FantasyCommonModule module;

  /**
   * Supplies the concrete BrazeTrackingGateImpl; it is not looked up until get() runs.
   */
  private final Provider<BrazeTrackingGateImpl> fantasyBrazeTrackingGateProvider;

  private FantasyCommonModule_ProvideBrazeTrackingGateFactory(FantasyCommonModule module,
      Provider<BrazeTrackingGateImpl> fantasyBrazeTrackingGateProvider) {
    this.module = module;
    this.fantasyBrazeTrackingGateProvider = fantasyBrazeTrackingGateProvider;
  }

  @Override
  public BrazeTrackingGate get() {
    // The implementation is fetched first and then handed to the module, whose result is what
    // callers receive as a BrazeTrackingGate.
    return provideBrazeTrackingGate(module, fantasyBrazeTrackingGateProvider.get());
  }

  public static FantasyCommonModule_ProvideBrazeTrackingGateFactory create(
      FantasyCommonModule module, Provider<BrazeTrackingGateImpl> fantasyBrazeTrackingGateProvider) {
    return new FantasyCommonModule_ProvideBrazeTrackingGateFactory(module, fantasyBrazeTrackingGateProvider);
  }

  public static BrazeTrackingGate provideBrazeTrackingGate(FantasyCommonModule instance,
      BrazeTrackingGateImpl fantasyBrazeTrackingGate) {
    BrazeTrackingGate brazeTrackingGate = instance.provideBrazeTrackingGate(fantasyBrazeTrackingGate);
    // Whatever the module does with the implementation, a null return throws here, so callers
    // never receive a null gate.
    Preconditions.checkNotNullFromProvides(brazeTrackingGate);
    return brazeTrackingGate;
  }
}
