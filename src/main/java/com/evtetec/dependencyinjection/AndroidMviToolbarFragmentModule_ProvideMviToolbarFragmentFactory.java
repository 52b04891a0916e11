/*
 * Presents a fragment of subtype T as the MviToolbarFragment<?> type by passing it through
 * AndroidMviToolbarFragmentModule.provideMviToolbarFragment. create stores the module and a
 * Provider of T. get resolves a fragment and delegates to the static method, which throws a
 * NullPointerException on a null result.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory<T extends MviToolbarFragment<?>> implements Factory<MviToolbarFragment<?>> {
  private final AndroidMviToolbarFragmentModule<T> module;

  /**
   * Fetched on every get call, so this factory never holds a fragment itself.
   */
  private final Provider<T> fragmentProvider;

  private AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory(
      AndroidMviToolbarFragmentModule<T> module, Provider<T> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * T is resolved from fragmentProvider before the module sees it, and the module's answer is
   * returned without being cached.
   */
  @Override
  public MviToolbarFragment<?> get() {
    return provideMviToolbarFragment(module, fragmentProvider.get());
  }

  /**
   * This is the sole way to construct the factory.
   */
  public static <T extends MviToolbarFragment<?>> AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory<T> create(
      AndroidMviToolbarFragmentModule<T> module, Provider<T> fragmentProvider) {
    return new AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory<T>(module, fragmentProvider);
  }

  /**
   * Accepts an existing fragment instance. The module's result is returned after
   * Preconditions.checkNotNullFromProvides has been called on it.
   */
  public static <T extends MviToolbarFragment<?>> MviToolbarFragment<?> provideMviToolbarFragment(
      AndroidMviToolbarFragmentModule<T> module, T fragment) {
    MviToolbarFragment<?> provided = module.provideMviToolbarFragment(fragment);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
