/*
 * Builds an ExitViewModel by passing a fragment, an ExitModule and a DisneyMediaPlayerViewModel to
 * DmpViewModule.provideExitViewModel. get() resolves the three providers and delegates to the
 * static provideExitViewModel, which also serves callers that already hold the values. The module
 * result is null-checked before it is returned. The DisneyMediaPlayerViewModel input has the type
 * that DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory produces.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.exit.ExitModule;
import com.solrotix.disney.media.player.features.exit.ExitViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideExitViewModelFactory implements Factory<ExitViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Typed ExitModule even though the name reads as a view-model factory; the module receives it as
   * its second argument.
   */
  private final Provider<ExitModule> exitViewModelFactoryProvider;

  private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;

  private DmpViewModule_ProvideExitViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider, Provider<ExitModule> exitViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.exitViewModelFactoryProvider = exitViewModelFactoryProvider;
    this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
  }

  public static DmpViewModule_ProvideExitViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider, Provider<ExitModule> exitViewModelFactoryProvider,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider) {
    return new DmpViewModule_ProvideExitViewModelFactory(module, fragmentProvider, exitViewModelFactoryProvider, disneyMediaPlayerViewModelProvider);
  }

  /**
   * Parameters follow the module method's order, so a change to that signature must be mirrored
   * here and in get().
   */
  public static ExitViewModel provideExitViewModel(DmpViewModule instance, Fragment fragment,
      ExitModule exitViewModelFactory,
      DisneyMediaPlayerViewModel disneyMediaPlayerViewModel) {
    ExitViewModel viewModel = instance.provideExitViewModel(fragment, exitViewModelFactory, disneyMediaPlayerViewModel);
    // Same Preconditions.checkNotNullFromProvides step as the other factories, applied before
    // returning.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public ExitViewModel get() {
    // Providers run left to right: fragment, then ExitModule, then the DisneyMediaPlayerViewModel.
    // A throw from any of them skips the rest and the module call.
    return provideExitViewModel(module, fragmentProvider.get(), exitViewModelFactoryProvider.get(), disneyMediaPlayerViewModelProvider.get());
  }
}
