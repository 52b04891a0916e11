/*
 * Builds a TimelineViewModel by passing a fragment, a TimelineViewModelFactory, a
 * DisneyMediaPlayerViewModel and a MediaPlayerViewModel to DmpViewModule.provideTimelineViewModel.
 * get() resolves the four providers and delegates to the static provideTimelineViewModel, which
 * rejects a null module result. Its output type is one of the inputs of
 * DmpViewModule_ProvideJumpButtonsViewModelFactory.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.timeline.TimelineViewModel;
import com.solrotix.disney.media.player.features.timeline.TimelineViewModelFactory;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideTimelineViewModelFactory implements Factory<TimelineViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider;

  /**
   * Typed DisneyMediaPlayerViewModel, the type
   * DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory produces; passed third.
   */
  private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;

  /**
   * Named playerEvents but typed MediaPlayerViewModel; passed last.
   */
  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  /**
   * Private; create builds instances. It stores references and runs no provider.
   */
  private DmpViewModule_ProvideTimelineViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.timelineViewModelFactoryProvider = timelineViewModelFactoryProvider;
    this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  public static DmpViewModule_ProvideTimelineViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideTimelineViewModelFactory(module, fragmentProvider, timelineViewModelFactoryProvider, disneyMediaPlayerViewModelProvider, playerEventsProvider);
  }

  /**
   * Parameters follow the module method's order, so a signature change there must be copied here
   * and in get().
   */
  public static TimelineViewModel provideTimelineViewModel(DmpViewModule instance, Fragment fragment,
      TimelineViewModelFactory timelineViewModelFactory,
      DisneyMediaPlayerViewModel disneyMediaPlayerViewModel, MediaPlayerViewModel playerEvents) {
    TimelineViewModel viewModel = instance.provideTimelineViewModel(fragment, timelineViewModelFactory, disneyMediaPlayerViewModel, playerEvents);
    // Same Preconditions.checkNotNullFromProvides step as the sibling factories, applied to the
    // module result.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public TimelineViewModel get() {
    // Providers run in argument order: fragment, TimelineViewModelFactory,
    // DisneyMediaPlayerViewModel, MediaPlayerViewModel. A throw stops the chain, and nothing is
    // cached for the next call.
    return provideTimelineViewModel(module, fragmentProvider.get(), timelineViewModelFactoryProvider.get(), disneyMediaPlayerViewModelProvider.get(), playerEventsProvider.get());
  }
}
