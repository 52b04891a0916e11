/*
 * Produces a MediaPlayerViewModel from the module and a Fragment. get() fetches the fragment and
 * hands it to the static provideEventVideoViewModel, which calls
 * DmpViewModule.provideEventVideoViewModel and rejects a null result. The produced type is the one
 * the sibling factories take as playerEvents.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger Factory for MediaPlayerViewModel. Its only input besides the module is the Fragment instance.
 */
public final class DmpViewModule_ProvideEventVideoViewModelFactory implements Factory<MediaPlayerViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Private; create is the only way to build one, and it only stores the two references.
   */
  private DmpViewModule_ProvideEventVideoViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DmpViewModule_ProvideEventVideoViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider) {
    return new DmpViewModule_ProvideEventVideoViewModelFactory(module, fragmentProvider);
  }

  public static MediaPlayerViewModel provideEventVideoViewModel(DmpViewModule instance,
      Fragment fragment) {
    MediaPlayerViewModel viewModel = instance.provideEventVideoViewModel(fragment);
    // The module result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public MediaPlayerViewModel get() {
    // Each call makes one provider call and one module call; nothing is kept between calls.
    return provideEventVideoViewModel(module, fragmentProvider.get());
  }
}
