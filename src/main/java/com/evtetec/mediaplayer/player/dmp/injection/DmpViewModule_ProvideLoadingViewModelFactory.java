/*
 * Builds a LoadingViewModel by passing a fragment, a LoadingFactory, a DisneyMediaPlayerViewModel
 * and a MediaPlayerViewModel to DmpViewModule.provideLoadingViewModel. get() draws one value per
 * provider and forwards them to the static provideLoadingViewModel, which null-checks the module
 * result before returning it. The two view-model inputs have the types made by
 * DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory and
 * DmpViewModule_ProvideEventVideoViewModelFactory.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.loading.LoadingFactory;
import com.solrotix.disney.media.player.features.loading.LoadingViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger Factory for LoadingViewModel. The factory input is a LoadingFactory, not
 * LoadingViewModelFactory.
 */
public final class DmpViewModule_ProvideLoadingViewModelFactory implements Factory<LoadingViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Its type is LoadingFactory, not the LoadingViewModelFactory that the field name reads.
   */
  private final Provider<LoadingFactory> loadingViewModelFactoryProvider;

  /**
   * Typed DisneyMediaPlayerViewModel; the module receives it third.
   */
  private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;

  /**
   * Named playerEvents but typed MediaPlayerViewModel; it fills the module's last argument.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  /**
   * Private and reached only through create. It stores references only, so no provider runs until
   * get().
   */
  private DmpViewModule_ProvideLoadingViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<LoadingFactory> loadingViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.loadingViewModelFactoryProvider = loadingViewModelFactoryProvider;
    this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  public static DmpViewModule_ProvideLoadingViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<LoadingFactory> loadingViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideLoadingViewModelFactory(module, fragmentProvider, loadingViewModelFactoryProvider, disneyMediaPlayerViewModelProvider, playerEventsProvider);
  }

  /**
   * Code that already holds all four values gets the same null-checked result here without going
   * through providers.
   */
  public static LoadingViewModel provideLoadingViewModel(DmpViewModule instance, Fragment fragment,
      LoadingFactory loadingViewModelFactory,
      DisneyMediaPlayerViewModel disneyMediaPlayerViewModel,
      MediaPlayerViewModel playerEvents) {
    LoadingViewModel viewModel = instance.provideLoadingViewModel(fragment, loadingViewModelFactory, disneyMediaPlayerViewModel, playerEvents);
    // Same Preconditions.checkNotNullFromProvides step applied to the result before returning.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public LoadingViewModel get() {
    // Arguments are evaluated in order: fragment, LoadingFactory, DisneyMediaPlayerViewModel, then
    // MediaPlayerViewModel. An exception from any provider stops the chain before the module is
    // called.
    return provideLoadingViewModel(module, fragmentProvider.get(), loadingViewModelFactoryProvider.get(), disneyMediaPlayerViewModelProvider.get(), playerEventsProvider.get());
  }
}
