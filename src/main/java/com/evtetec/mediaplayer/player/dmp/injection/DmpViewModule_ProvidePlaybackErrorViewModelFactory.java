/*
 * Builds a PlaybackErrorViewModel by giving DmpViewModule.providePlaybackErrorViewModel a
 * fragment, an AdobePassErrorHandler, an AiringAuthViewModel, a MediaFeatures value and a
 * MediaPlayerViewModel. create stores the module and five providers. get() resolves them and
 * delegates to the static providePlaybackErrorViewModel, which null-checks the module result. It
 * takes no DisneyMediaPlayerViewModel, and nothing is cached between get() calls.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures;
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.error.AdobePassErrorHandler;
import com.solrotix.disney.media.player.features.error.PlaybackErrorViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvidePlaybackErrorViewModelFactory implements Factory<PlaybackErrorViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Typed AdobePassErrorHandler although the name reads as a view-model factory; it fills the
   * module's second argument.
   */
  private final Provider<AdobePassErrorHandler> playBackErrorViewModelFactoryProvider;

  /**
   * Typed AiringAuthViewModel; passed third.
   */
  private final Provider<AiringAuthViewModel> authenticationViewModelProvider;

  /**
   * MediaFeatures comes from the com.evtetec playlist toggle package, the only input here from
   * outside the androidx and com.solrotix packages; passed fourth.
   */
  private final Provider<MediaFeatures> mediaFeaturesProvider;

  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  /**
   * Private; create calls it, and it only stores the references without touching any provider.
   */
  private DmpViewModule_ProvidePlaybackErrorViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AdobePassErrorHandler> playBackErrorViewModelFactoryProvider,
      Provider<AiringAuthViewModel> authenticationViewModelProvider,
      Provider<MediaFeatures> mediaFeaturesProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.playBackErrorViewModelFactoryProvider = playBackErrorViewModelFactoryProvider;
    this.authenticationViewModelProvider = authenticationViewModelProvider;
    this.mediaFeaturesProvider = mediaFeaturesProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  public static DmpViewModule_ProvidePlaybackErrorViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AdobePassErrorHandler> playBackErrorViewModelFactoryProvider,
      Provider<AiringAuthViewModel> authenticationViewModelProvider,
      Provider<MediaFeatures> mediaFeaturesProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvidePlaybackErrorViewModelFactory(module, fragmentProvider, playBackErrorViewModelFactoryProvider, authenticationViewModelProvider, mediaFeaturesProvider, playerEventsProvider);
  }

  /**
   * Parameters mirror the module method's order. Callers holding the five values can use this path
   * directly and get the same null-checked result.
   */
  public static PlaybackErrorViewModel providePlaybackErrorViewModel(DmpViewModule instance,
      Fragment fragment, AdobePassErrorHandler playBackErrorViewModelFactory,
      AiringAuthViewModel authenticationViewModel, MediaFeatures mediaFeatures,
      MediaPlayerViewModel playerEvents) {
    PlaybackErrorViewModel viewModel = instance.providePlaybackErrorViewModel(fragment, playBackErrorViewModelFactory, authenticationViewModel, mediaFeatures, playerEvents);
    // The module result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public PlaybackErrorViewModel get() {
    // Providers run left to right, fragment first and playerEvents last. If one throws, the later
    // providers and the module method are skipped.
    return providePlaybackErrorViewModel(module, fragmentProvider.get(), playBackErrorViewModelFactoryProvider.get(), authenticationViewModelProvider.get(), mediaFeaturesProvider.get(), playerEventsProvider.get());
  }
}
