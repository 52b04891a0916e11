/*
 * Produces the Courier binding by handing a parent Courier and a TelxSessionViewModel to
 * BtmpSessionModule.provideMediaPlayerCourier. get() resolves both providers and delegates to the
 * static helper, which throws NullPointerException if the module returns null. No instance is
 * stored, so each get() resolves both inputs and calls the module again.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.courier.Courier;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpSessionModule_ProvideMediaPlayerCourierFactory implements Factory<Courier> {
  private final BtmpSessionModule module;

  /**
   * Its value goes to the module as the first argument, parent, ahead of the view model.
   */
  private final Provider<Courier> parentProvider;

  private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

  public BtmpSessionModule_ProvideMediaPlayerCourierFactory(BtmpSessionModule module,
      Provider<Courier> parentProvider,
      Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.telxSessionViewModelProvider = telxSessionViewModelProvider;
  }

  public static BtmpSessionModule_ProvideMediaPlayerCourierFactory create(BtmpSessionModule module,
      Provider<Courier> parentProvider,
      Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
    return new BtmpSessionModule_ProvideMediaPlayerCourierFactory(module, parentProvider, telxSessionViewModelProvider);
  }

  public static Courier provideMediaPlayerCourier(BtmpSessionModule instance, Courier parent,
      TelxSessionViewModel telxSessionViewModel) {
    Courier courier = instance.provideMediaPlayerCourier(parent, telxSessionViewModel);
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }

  @Override
  public Courier get() {
    // Java evaluates arguments left to right, so the parent Courier is obtained before the view
    // model; if the parent lookup throws, the view model provider is never called.
    return provideMediaPlayerCourier(module, parentProvider.get(), telxSessionViewModelProvider.get());
  }
}
