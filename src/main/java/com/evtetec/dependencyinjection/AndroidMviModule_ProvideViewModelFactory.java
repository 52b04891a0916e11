/*
 * Exposes a concrete AndroidMviViewModel of type VM through the narrower MviViewModel<I, S> type
 * by calling AndroidMviModule.provideViewModel. create keeps the module and a Provider of VM. get
 * asks that Provider for a model and passes it to the static provideViewModel. A null result from
 * the module becomes a NullPointerException there.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidMviModule_ProvideViewModelFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<MviViewModel<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Whatever scoping this Provider has decides whether repeated get calls see the same VM; this
   * class adds none.
   */
  private final Provider<VM> viewModelProvider;

  private AndroidMviModule_ProvideViewModelFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<VM> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * get has no caching of its own, so each call reaches both viewModelProvider and the module.
   */
  @Override
  public MviViewModel<I, S> get() {
    return provideViewModel(module, viewModelProvider.get());
  }

  /**
   * Instances come only from here, as the constructor is private.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideViewModelFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<VM> viewModelProvider) {
    return new AndroidMviModule_ProvideViewModelFactory<I, S, V, VM>(module, viewModelProvider);
  }

  /**
   * Static variant for callers that already hold the view model. The module's return value goes
   * through Preconditions.checkNotNullFromProvides before being handed back.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> MviViewModel<I, S> provideViewModel(
      AndroidMviModule<I, S, V, VM> module, VM model) {
    MviViewModel<I, S> provided = module.provideViewModel(model);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
