/*
 * Supplies the starting DisneyMediaPlayerViewState by calling
 * DisneyMediaPlayerMviModule.provideDefaultViewState(), which takes no arguments, so the module is
 * this factory's only state.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisneyMediaPlayerMviModule_ProvideDefaultViewStateFactory implements Factory<DisneyMediaPlayerViewState> {
  private final DisneyMediaPlayerMviModule module;

  public DisneyMediaPlayerMviModule_ProvideDefaultViewStateFactory(DisneyMediaPlayerMviModule module) {
    this.module = module;
  }

  @Override
  public DisneyMediaPlayerViewState get() {
    // Called on every get(); whether the same state object comes back each time depends on the
    // module method, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisneyMediaPlayerMviModule_ProvideDefaultViewStateFactory create(DisneyMediaPlayerMviModule module) {
    return new DisneyMediaPlayerMviModule_ProvideDefaultViewStateFactory(module);
  }

  /** Proxies {@code provideDefaultViewState} on the module. */
  public static DisneyMediaPlayerViewState provideDefaultViewState(DisneyMediaPlayerMviModule instance) {
    // Static form of the same call, for callers that already hold the module.
    return Preconditions.checkNotNull(
        instance.provideDefaultViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
