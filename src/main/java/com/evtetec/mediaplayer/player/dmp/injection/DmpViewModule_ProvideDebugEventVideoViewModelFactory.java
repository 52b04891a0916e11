/*
 * Supplies the debug view model by passing a Fragment and an auth flow holder, each taken from a
 * Provider, to DmpViewModule.provideDebugEventVideoViewModel and rejecting a null result; create
 * builds the Factory and the static method takes resolved values.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.debug.AdobeAuthFlowHolder;
import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideDebugEventVideoViewModelFactory implements Factory<DebugAdobeViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Holds a Provider of the auth flow holder type, not of a view model factory as the name reads;
   * get() passes its value as the module's second argument.
   */
  private final Provider<AdobeAuthFlowHolder> debugEventVideoViewModelFactoryProvider;

  private DmpViewModule_ProvideDebugEventVideoViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AdobeAuthFlowHolder> debugEventVideoViewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.debugEventVideoViewModelFactoryProvider = debugEventVideoViewModelFactoryProvider;
  }

  @Override
  public DebugAdobeViewModel get() {
    return provideDebugEventVideoViewModel(module, fragmentProvider.get(), debugEventVideoViewModelFactoryProvider.get());
  }

  public static DmpViewModule_ProvideDebugEventVideoViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AdobeAuthFlowHolder> debugEventVideoViewModelFactoryProvider) {
    return new DmpViewModule_ProvideDebugEventVideoViewModelFactory(module, fragmentProvider, debugEventVideoViewModelFactoryProvider);
  }

  /**
   * In get() the Fragment is resolved before the holder; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static DebugAdobeViewModel provideDebugEventVideoViewModel(DmpViewModule instance,
      Fragment fragment, AdobeAuthFlowHolder debugEventVideoViewModelFactory) {
    DebugAdobeViewModel viewModel = instance.provideDebugEventVideoViewModel(fragment, debugEventVideoViewModelFactory);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
