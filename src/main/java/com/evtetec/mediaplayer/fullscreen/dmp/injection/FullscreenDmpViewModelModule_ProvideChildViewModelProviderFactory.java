package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the tag-keyed view-model provider for child fragments from a FragmentManager instance. Its String
 * type argument must match the key type that consumers expect.
 */
public final class FullscreenDmpViewModelModule_ProvideChildViewModelProviderFactory implements Factory<TagFragmentViewModelProvider<String>> {
  private final FullscreenDmpViewModelModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private FullscreenDmpViewModelModule_ProvideChildViewModelProviderFactory(
      FullscreenDmpViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public TagFragmentViewModelProvider<String> get() {
    // The FragmentManager instance is resolved at every get(). If the provider is unscoped, a new view-model
    // provider is made each time.
    return provideChildViewModelProvider(module, fragmentManagerProvider.get());
  }

  public static FullscreenDmpViewModelModule_ProvideChildViewModelProviderFactory create(
      FullscreenDmpViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
    return new FullscreenDmpViewModelModule_ProvideChildViewModelProviderFactory(module, fragmentManagerProvider);
  }

  /**
   * Static form used by the component. It takes an already-resolved FragmentManager.
   */
  public static TagFragmentViewModelProvider<String> provideChildViewModelProvider(
      FullscreenDmpViewModelModule module, FragmentManager fragmentManager) {
    // The result is always passed to Preconditions.checkNotNullFromProvides before it is returned.
    TagFragmentViewModelProvider<String> viewModelProvider = module.provideChildViewModelProvider(fragmentManager);
    Preconditions.checkNotNullFromProvides(viewModelProvider);
    return viewModelProvider;
  }
}
