/*
 * Turns a concrete AndroidMviView of type V into the MviView<I, S> interface by routing it through
 * AndroidMviModule.provideView. create stores the module and a Provider of V. get fetches a view
 * and passes it to the static provideView, which throws a NullPointerException when the module
 * returns null.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidMviModule_ProvideViewFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<MviView<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Queried once per get call; the factory keeps no reference to the views it returns.
   */
  private final Provider<V> viewProvider;

  private AndroidMviModule_ProvideViewFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<V> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  /**
   * The view is fetched before the module is called, so a failure in viewProvider.get means the
   * module is never reached.
   */
  @Override
  public MviView<I, S> get() {
    return provideView(module, viewProvider.get());
  }

  /**
   * Factories exist only through this method, because the constructor is private.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideViewFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<V> viewProvider) {
    return new AndroidMviModule_ProvideViewFactory<I, S, V, VM>(module, viewProvider);
  }

  /**
   * Usable without a Provider when the view instance is already at hand. The module's result is
   * passed to Preconditions.checkNotNullFromProvides and then returned as is.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> MviView<I, S> provideView(
      AndroidMviModule<I, S, V, VM> module, V view) {
    MviView<I, S> provided = module.provideView(view);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
