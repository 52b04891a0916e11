/*
 * Creates the AdBreakViewModel through DmpViewModule.provideAdBreakViewModel, feeding it a
 * Fragment, an AdBreakViewModelFactory and a MediaPlayerViewModel resolved from Providers on each
 * get(). The module's result is null-checked before it is returned; create and the static
 * provideAdBreakViewModel are the two ways in, the latter for callers with resolved values.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.ads.AdBreakViewModel;
import com.solrotix.disney.media.player.features.ads.AdBreakViewModelFactory;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideAdBreakViewModelFactory implements Factory<AdBreakViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<AdBreakViewModelFactory> adBreakViewModelFactoryProvider;

  /**
   * Named for player events but typed MediaPlayerViewModel; whatever it yields is passed as the
   * module's third argument.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  private DmpViewModule_ProvideAdBreakViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AdBreakViewModelFactory> adBreakViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.adBreakViewModelFactoryProvider = adBreakViewModelFactoryProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  /**
   * The Fragment Provider is resolved first, then the factory, then the MediaPlayerViewModel; if
   * one throws, the later ones and the module call are skipped.
   */
  @Override
  public AdBreakViewModel get() {
    return provideAdBreakViewModel(module, fragmentProvider.get(), adBreakViewModelFactoryProvider.get(), playerEventsProvider.get());
  }

  public static DmpViewModule_ProvideAdBreakViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AdBreakViewModelFactory> adBreakViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideAdBreakViewModelFactory(module, fragmentProvider, adBreakViewModelFactoryProvider, playerEventsProvider);
  }

  public static AdBreakViewModel provideAdBreakViewModel(DmpViewModule instance, Fragment fragment,
      AdBreakViewModelFactory adBreakViewModelFactory, MediaPlayerViewModel playerEvents) {
    AdBreakViewModel viewModel = instance.provideAdBreakViewModel(fragment, adBreakViewModelFactory, playerEvents);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
