/*
 * Supplies a media player Courier derived from a parent Courier through
 * DmpSessionModule.provideMediaPlayerCourier. get asks the parent provider on each call and
 * forwards the result, and the static method rejects a null Courier.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpSessionModule_ProvideMediaPlayerCourierFactory implements Factory<Courier> {
  private final DmpSessionModule module;

  /**
   * Yields the parent Courier, which has the same type as the Courier this factory returns.
   */
  private final Provider<Courier> parentProvider;

  private DmpSessionModule_ProvideMediaPlayerCourierFactory(DmpSessionModule module,
      Provider<Courier> parentProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
  }

  @Override
  public Courier get() {
    return provideMediaPlayerCourier(module, parentProvider.get());
  }

  public static DmpSessionModule_ProvideMediaPlayerCourierFactory create(DmpSessionModule module,
      Provider<Courier> parentProvider) {
    return new DmpSessionModule_ProvideMediaPlayerCourierFactory(module, parentProvider);
  }

  public static Courier provideMediaPlayerCourier(DmpSessionModule instance, Courier parent) {
    Courier courier = instance.provideMediaPlayerCourier(parent);
    // Throws a NullPointerException if the module returns no Courier.
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
