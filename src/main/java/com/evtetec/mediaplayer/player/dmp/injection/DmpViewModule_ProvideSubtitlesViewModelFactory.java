/*
 * Builds a SubtitleViewModel by passing a fragment, a SubtitleSettings, a
 * DisneyMediaPlayerViewModel and a MediaPlayerViewModel to
 * DmpViewModule.provideSubtitlesViewModel. create stores the module and four providers. get()
 * draws one value from each and hands them to the static provideSubtitlesViewModel, which
 * null-checks the module result. Each get() resolves every provider again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.subtitles.SubtitleSettings;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideSubtitlesViewModelFactory implements Factory<SubtitleViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Typed SubtitleSettings although the name reads as a view-model factory; it fills the module's
   * second argument.
   */
  private final Provider<SubtitleSettings> subtitlesViewModelFactoryProvider;

  /**
   * Typed DisneyMediaPlayerViewModel, the output type of
   * DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory; passed third.
   */
  private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;

  /**
   * Named playerEvents but typed MediaPlayerViewModel; passed last.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  private DmpViewModule_ProvideSubtitlesViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<SubtitleSettings> subtitlesViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.subtitlesViewModelFactoryProvider = subtitlesViewModelFactoryProvider;
    this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  public static DmpViewModule_ProvideSubtitlesViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<SubtitleSettings> subtitlesViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideSubtitlesViewModelFactory(module, fragmentProvider, subtitlesViewModelFactoryProvider, disneyMediaPlayerViewModelProvider, playerEventsProvider);
  }

  /**
   * The method name uses the plural while the returned type is SubtitleViewModel. It serves
   * callers that hold the four values and want to skip the providers.
   */
  public static SubtitleViewModel provideSubtitlesViewModel(DmpViewModule instance, Fragment fragment,
      SubtitleSettings subtitlesViewModelFactory,
      DisneyMediaPlayerViewModel disneyMediaPlayerViewModel, MediaPlayerViewModel playerEvents) {
    SubtitleViewModel viewModel = instance.provideSubtitlesViewModel(fragment, subtitlesViewModelFactory, disneyMediaPlayerViewModel, playerEvents);
    // The module result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public SubtitleViewModel get() {
    // Arguments are evaluated left to right, so the fragment provider runs first and playerEvents
    // last. An exception from one prevents the module call.
    return provideSubtitlesViewModel(module, fragmentProvider.get(), subtitlesViewModelFactoryProvider.get(), disneyMediaPlayerViewModelProvider.get(), playerEventsProvider.get());
  }
}
