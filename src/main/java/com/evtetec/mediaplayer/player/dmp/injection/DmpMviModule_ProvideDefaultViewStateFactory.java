package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the default DmpViewState, which DmpMviModule supplies without inputs.
 */
public final class DmpMviModule_ProvideDefaultViewStateFactory implements Factory<DmpViewState> {
  private final DmpMviModule module;

  private DmpMviModule_ProvideDefaultViewStateFactory(DmpMviModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again. Any sharing of the state depends on the module or a scope.
   */
  @Override
  public DmpViewState get() {
    return provideDefaultViewState(module);
  }

  public static DmpMviModule_ProvideDefaultViewStateFactory create(DmpMviModule module) {
    return new DmpMviModule_ProvideDefaultViewStateFactory(module);
  }

  public static DmpViewState provideDefaultViewState(DmpMviModule instance) {
    DmpViewState state = instance.provideDefaultViewState();
    cz0.e(state);
    return state;
  }
}
