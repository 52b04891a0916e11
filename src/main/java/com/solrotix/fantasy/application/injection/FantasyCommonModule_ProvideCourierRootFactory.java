/*
 * Derives the root Courier from a TelemetrySubcomponent, fetched through a Provider per request,
 * via FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideCourierRootFactory implements Factory<Courier> {
  private final FantasyCommonModule module;

  /**
   * Looked up lazily in get(), so building this factory does not create the subcomponent.
   */
  private final Provider<TelemetrySubcomponent> subcomponentProvider;

  private FantasyCommonModule_ProvideCourierRootFactory(FantasyCommonModule module,
      Provider<TelemetrySubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public Courier get() {
    // The subcomponent is resolved before the module call; an exception from it propagates and no
    // Courier is produced.
    return provideCourierRoot(module, subcomponentProvider.get());
  }

  public static FantasyCommonModule_ProvideCourierRootFactory create(FantasyCommonModule module,
      Provider<TelemetrySubcomponent> subcomponentProvider) {
    return new FantasyCommonModule_ProvideCourierRootFactory(module, subcomponentProvider);
  }

  /**
   * The module derives the Courier from the subcomponent, and the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Courier provideCourierRoot(FantasyCommonModule instance,
      TelemetrySubcomponent subcomponent) {
    Courier courier = instance.provideCourierRoot(subcomponent);
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
