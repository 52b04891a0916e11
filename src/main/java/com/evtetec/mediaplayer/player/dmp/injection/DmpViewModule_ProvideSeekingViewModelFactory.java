/*
 * Builds a SeekingViewModel by passing a fragment, a SeekingViewModelFactory and a
 * MediaPlayerViewModel to DmpViewModule.provideSeekingViewModel. get() pulls one value from each
 * provider and delegates to the static provideSeekingViewModel, which rejects a null module
 * result. Its output type is one of the inputs of
 * DmpViewModule_ProvideJumpButtonsViewModelFactory.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.seeking.SeekingViewModel;
import com.solrotix.disney.media.player.features.seeking.SeekingViewModelFactory;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideSeekingViewModelFactory implements Factory<SeekingViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<SeekingViewModelFactory> seekingViewModelFactoryProvider;

  /**
   * Named playerEvents but typed MediaPlayerViewModel; the module receives it last.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  /**
   * Private, reached through create; it stores references only.
   */
  private DmpViewModule_ProvideSeekingViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<SeekingViewModelFactory> seekingViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.seekingViewModelFactoryProvider = seekingViewModelFactoryProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  public static DmpViewModule_ProvideSeekingViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<SeekingViewModelFactory> seekingViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideSeekingViewModelFactory(module, fragmentProvider, seekingViewModelFactoryProvider, playerEventsProvider);
  }

  /**
   * Code that already holds the three values can call this directly and skip the providers.
   */
  public static SeekingViewModel provideSeekingViewModel(DmpViewModule instance, Fragment fragment,
      SeekingViewModelFactory seekingViewModelFactory, MediaPlayerViewModel playerEvents) {
    SeekingViewModel viewModel = instance.provideSeekingViewModel(fragment, seekingViewModelFactory, playerEvents);
    // Same Preconditions.checkNotNullFromProvides step applied before returning.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public SeekingViewModel get() {
    // Providers are called in argument order. A throw from one stops the later ones and the module
    // call, and nothing is cached for the next get().
    return provideSeekingViewModel(module, fragmentProvider.get(), seekingViewModelFactoryProvider.get(), playerEventsProvider.get());
  }
}
