/*
 * Builds a JumpButtonsViewModel from seven inputs: a fragment, a JumpButtonsViewModelFactory and
 * five view models (DisneyMediaPlayerViewModel, SeekingViewModel, MediaPlayerViewModel,
 * TimelineViewModel, AdBreakViewModel). create stores the module and seven providers. get() takes
 * one value from each provider and passes them to the static provideJumpButtonsViewModel, which
 * calls DmpViewModule.provideJumpButtonsViewModel and rejects null. Four of its inputs have types
 * that sibling factories here produce, more than any other factory in the package. Nothing is
 * cached, so each get() repeats all resolution.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.ads.AdBreakViewModel;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewModel;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewModelFactory;
import com.solrotix.disney.media.player.features.seeking.SeekingViewModel;
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideJumpButtonsViewModelFactory implements Factory<JumpButtonsViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<JumpButtonsViewModelFactory> jumpButtonsViewModelFactoryProvider;

  private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;

  private final Provider<SeekingViewModel> seekingViewModelProvider;

  /**
   * Named playerEvents but typed MediaPlayerViewModel, the type
   * DmpViewModule_ProvideEventVideoViewModelFactory yields.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  /**
   * Typed TimelineViewModel, the output type of DmpViewModule_ProvideTimelineViewModelFactory;
   * passed to the module sixth.
   */
  private final Provider<TimelineViewModel> timelineViewModelProvider;

  private final Provider<AdBreakViewModel> adBreakViewModelProvider;

  /**
   * All seven parameter types are distinct, so a reordering here, in create or in the static
   * method that falls out of step fails to compile instead of silently swapping two dependencies.
   */
  private DmpViewModule_ProvideJumpButtonsViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<JumpButtonsViewModelFactory> jumpButtonsViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<SeekingViewModel> seekingViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider,
      Provider<TimelineViewModel> timelineViewModelProvider,
      Provider<AdBreakViewModel> adBreakViewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.jumpButtonsViewModelFactoryProvider = jumpButtonsViewModelFactoryProvider;
    this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
    this.seekingViewModelProvider = seekingViewModelProvider;
    this.playerEventsProvider = playerEventsProvider;
    this.timelineViewModelProvider = timelineViewModelProvider;
    this.adBreakViewModelProvider = adBreakViewModelProvider;
  }

  public static DmpViewModule_ProvideJumpButtonsViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<JumpButtonsViewModelFactory> jumpButtonsViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<SeekingViewModel> seekingViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider,
      Provider<TimelineViewModel> timelineViewModelProvider,
      Provider<AdBreakViewModel> adBreakViewModelProvider) {
    return new DmpViewModule_ProvideJumpButtonsViewModelFactory(module, fragmentProvider, jumpButtonsViewModelFactoryProvider, disneyMediaPlayerViewModelProvider, seekingViewModelProvider, playerEventsProvider, timelineViewModelProvider, adBreakViewModelProvider);
  }

  /**
   * Takes the seven values directly, in the module's order. As a worked count, one get() costs
   * seven provider calls plus this one module call.
   */
  public static JumpButtonsViewModel provideJumpButtonsViewModel(DmpViewModule instance,
      Fragment fragment, JumpButtonsViewModelFactory jumpButtonsViewModelFactory,
      DisneyMediaPlayerViewModel disneyMediaPlayerViewModel, SeekingViewModel seekingViewModel,
      MediaPlayerViewModel playerEvents, TimelineViewModel timelineViewModel,
      AdBreakViewModel adBreakViewModel) {
    JumpButtonsViewModel viewModel = instance.provideJumpButtonsViewModel(fragment, jumpButtonsViewModelFactory, disneyMediaPlayerViewModel, seekingViewModel, playerEvents, timelineViewModel, adBreakViewModel);
    // The module result passes through Preconditions.checkNotNullFromProvides before it is handed
    // out.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public JumpButtonsViewModel get() {
    // Providers are called left to right, fragment first and the ad-break provider last. If one
    // throws, the later ones and the module method do not run.
    return provideJumpButtonsViewModel(module, fragmentProvider.get(), jumpButtonsViewModelFactoryProvider.get(), disneyMediaPlayerViewModelProvider.get(), seekingViewModelProvider.get(), playerEventsProvider.get(), timelineViewModelProvider.get(), adBreakViewModelProvider.get());
  }
}
