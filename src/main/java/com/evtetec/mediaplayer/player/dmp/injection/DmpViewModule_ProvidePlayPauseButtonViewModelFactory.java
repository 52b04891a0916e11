/*
 * Builds a PlayPauseButtonViewModel from a fragment, a PlayPauseButtonViewModelFactory and a
 * MediaPlayerViewModel via DmpViewModule.providePlayPauseButtonViewModel. create stores the module
 * and the three providers. get() resolves them and calls the static
 * providePlayPauseButtonViewModel, which checks the module result for null before returning it.
 * Unlike several siblings, it takes no DisneyMediaPlayerViewModel.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModel;
import com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModelFactory;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvidePlayPauseButtonViewModelFactory implements Factory<PlayPauseButtonViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * The field name orders its words differently from its type; the type,
   * PlayPauseButtonViewModelFactory, decides what is injected.
   */
  private final Provider<PlayPauseButtonViewModelFactory> playPauseViewButtonModelFactoryProvider;

  /**
   * Named playerEvents but typed MediaPlayerViewModel; passed last to the module.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  /**
   * Private, so create is the way in; it only keeps the references.
   */
  private DmpViewModule_ProvidePlayPauseButtonViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<PlayPauseButtonViewModelFactory> playPauseViewButtonModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.playPauseViewButtonModelFactoryProvider = playPauseViewButtonModelFactoryProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  public static DmpViewModule_ProvidePlayPauseButtonViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<PlayPauseButtonViewModelFactory> playPauseViewButtonModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvidePlayPauseButtonViewModelFactory(module, fragmentProvider, playPauseViewButtonModelFactoryProvider, playerEventsProvider);
  }

  /**
   * Callers holding the dependencies can use this path and skip the providers, with the same
   * Preconditions.checkNotNullFromProvides step applied.
   */
  public static PlayPauseButtonViewModel providePlayPauseButtonViewModel(DmpViewModule instance,
      Fragment fragment, PlayPauseButtonViewModelFactory playPauseViewButtonModelFactory,
      MediaPlayerViewModel playerEvents) {
    PlayPauseButtonViewModel viewModel = instance.providePlayPauseButtonViewModel(fragment, playPauseViewButtonModelFactory, playerEvents);
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a null view model never reaches a caller.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public PlayPauseButtonViewModel get() {
    // The three providers run in argument order, fragment first. A failure in one skips the rest
    // and the module call.
    return providePlayPauseButtonViewModel(module, fragmentProvider.get(), playPauseViewButtonModelFactoryProvider.get(), playerEventsProvider.get());
  }
}
