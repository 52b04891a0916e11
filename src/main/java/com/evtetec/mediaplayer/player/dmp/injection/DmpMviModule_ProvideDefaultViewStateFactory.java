/*
 * Supplies the starting DmpViewState from DmpMviModule.provideDefaultViewState, which needs no
 * inputs. Nothing is cached here, so each get call asks the module for a state again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpMviModule_ProvideDefaultViewStateFactory implements Factory<DmpViewState> {
  private final DmpMviModule module;

  private DmpMviModule_ProvideDefaultViewStateFactory(DmpMviModule module) {
    this.module = module;
  }

  @Override
  public DmpViewState get() {
    return provideDefaultViewState(module);
  }

  public static DmpMviModule_ProvideDefaultViewStateFactory create(DmpMviModule module) {
    return new DmpMviModule_ProvideDefaultViewStateFactory(module);
  }

  public static DmpViewState provideDefaultViewState(DmpMviModule instance) {
    DmpViewState state = instance.provideDefaultViewState();
    // Throws a NullPointerException if the module yields no state.
    Preconditions.checkNotNullFromProvides(state);
    return state;
  }
}
