/*
 * Builds a DisneyMediaPlayerViewModel by passing a fragment, a DebugAdobeViewModel, a
 * MediaPlayerViewModel and a DisneyMediaPlayerViewModelFactory to
 * DmpViewModule.provideDisneyMediaPlayerViewModel. create stores the module and the four
 * providers. get() takes one value from each provider and forwards them to the static
 * provideDisneyMediaPlayerViewModel, which calls the module and rejects a null result. Code that
 * already holds the four values can call the static method directly and skip the providers. The
 * factory caches nothing, so every get() asks every provider again and calls the module again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModelFactory;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory implements Factory<DisneyMediaPlayerViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Typed DebugAdobeViewModel even though the name reads as an event video view model; the type
   * decides what is injected, and the value fills the module's second argument.
   */
  private final Provider<DebugAdobeViewModel> debugEventVideoViewModelProvider;

  /**
   * Typed MediaPlayerViewModel, the same type that DmpViewModule_ProvideEventVideoViewModelFactory
   * yields.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  private final Provider<DisneyMediaPlayerViewModelFactory> disneyMediaPlayerViewModelFactoryProvider;

  /**
   * Private, so instances come only through create; it only stores references and calls no
   * provider, so building the factory never builds a view model.
   */
  private DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DebugAdobeViewModel> debugEventVideoViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider,
      Provider<DisneyMediaPlayerViewModelFactory> disneyMediaPlayerViewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.debugEventVideoViewModelProvider = debugEventVideoViewModelProvider;
    this.playerEventsProvider = playerEventsProvider;
    this.disneyMediaPlayerViewModelFactoryProvider = disneyMediaPlayerViewModelFactoryProvider;
  }

  public static DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DebugAdobeViewModel> debugEventVideoViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider,
      Provider<DisneyMediaPlayerViewModelFactory> disneyMediaPlayerViewModelFactoryProvider) {
    return new DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory(module, fragmentProvider, debugEventVideoViewModelProvider, playerEventsProvider, disneyMediaPlayerViewModelFactoryProvider);
  }

  public static DisneyMediaPlayerViewModel provideDisneyMediaPlayerViewModel(DmpViewModule instance,
      Fragment fragment, DebugAdobeViewModel debugEventVideoViewModel,
      MediaPlayerViewModel playerEvents, DisneyMediaPlayerViewModelFactory disneyMediaPlayerViewModelFactory) {
    DisneyMediaPlayerViewModel viewModel = instance.provideDisneyMediaPlayerViewModel(fragment, debugEventVideoViewModel, playerEvents, disneyMediaPlayerViewModelFactory);
    // The result of the module method goes through Preconditions.checkNotNullFromProvides before it
    // is returned. Both the static path and get() share this step.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public DisneyMediaPlayerViewModel get() {
    // Java evaluates arguments left to right, so the providers run in field order, fragment first
    // and the view-model factory last; if one throws, the later providers and the module method
    // are never reached.
    return provideDisneyMediaPlayerViewModel(module, fragmentProvider.get(), debugEventVideoViewModelProvider.get(), playerEventsProvider.get(), disneyMediaPlayerViewModelFactoryProvider.get());
  }
}
