package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.FragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the fragment-level view-model provider, keyed by String, from a FragmentManager instance. It sits
 * alongside the tag-based child provider, which takes the same input.
 */
public final class FullscreenDmpViewModelModule_ProvideFragmentViewModelProviderFactory implements Factory<FragmentViewModelProvider<String>> {
  private final FullscreenDmpViewModelModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private FullscreenDmpViewModelModule_ProvideFragmentViewModelProviderFactory(
      FullscreenDmpViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentViewModelProvider<String> get() {
    // The FragmentManager instance is resolved on each get(), and nothing is cached here.
    return provideFragmentViewModelProvider(module, fragmentManagerProvider.get());
  }

  public static FullscreenDmpViewModelModule_ProvideFragmentViewModelProviderFactory create(
      FullscreenDmpViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
    return new FullscreenDmpViewModelModule_ProvideFragmentViewModelProviderFactory(module, fragmentManagerProvider);
  }

  /**
   * Static form for direct use once the FragmentManager value is at hand.
   */
  public static FragmentViewModelProvider<String> provideFragmentViewModelProvider(
      FullscreenDmpViewModelModule module, FragmentManager fragmentManager) {
    // The module's result always passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    FragmentViewModelProvider<String> viewModelProvider = module.provideFragmentViewModelProvider(fragmentManager);
    Preconditions.checkNotNullFromProvides(viewModelProvider);
    return viewModelProvider;
  }
}
