/*
 * Builds the DebugOverlayViewModel through DmpViewModule.provideDebugOverlayViewModel from a
 * Fragment, a DebugOverlayFactory and a MediaPlayerViewModel. get() resolves the three from their
 * Providers on each call, in that order, and the module's return value is null-checked before it
 * reaches the caller; create wires the Providers, and the static method skips them for callers
 * with resolved values.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.debug.DebugOverlayFactory;
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideDebugOverlayViewModelFactory implements Factory<DebugOverlayViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<DebugOverlayFactory> debugOverlayViewModelFactoryProvider;

  /**
   * Typed MediaPlayerViewModel; the value it yields is handed to the module as the player events
   * argument.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  private DmpViewModule_ProvideDebugOverlayViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DebugOverlayFactory> debugOverlayViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.debugOverlayViewModelFactoryProvider = debugOverlayViewModelFactoryProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  /**
   * Each call resolves all three Providers anew and calls the module again; if a Provider throws,
   * the later ones and the module are not reached.
   */
  @Override
  public DebugOverlayViewModel get() {
    return provideDebugOverlayViewModel(module, fragmentProvider.get(), debugOverlayViewModelFactoryProvider.get(), playerEventsProvider.get());
  }

  public static DmpViewModule_ProvideDebugOverlayViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DebugOverlayFactory> debugOverlayViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideDebugOverlayViewModelFactory(module, fragmentProvider, debugOverlayViewModelFactoryProvider, playerEventsProvider);
  }

  /**
   * A null from the module triggers a NullPointerException in checkNotNullFromProvides.
   */
  public static DebugOverlayViewModel provideDebugOverlayViewModel(DmpViewModule instance,
      Fragment fragment, DebugOverlayFactory debugOverlayViewModelFactory,
      MediaPlayerViewModel playerEvents) {
    DebugOverlayViewModel viewModel = instance.provideDebugOverlayViewModel(fragment, debugOverlayViewModelFactory, playerEvents);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
