/*
 * Supplies the view-side error callback, a Kotlin Function2 that takes a String and a Throwable,
 * by passing a Courier to AndroidMviModule.provideViewErrorHandler. The factory is built only
 * through create, which stores the module and a Courier Provider. Each get call then pulls a
 * Courier from that Provider and hands it to the static provideViewErrorHandler, so nothing is
 * cached between calls.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AndroidMviModule_ProvideViewErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<Function2<String, Throwable, Unit>> {
  /**
   * The module whose provideViewErrorHandler builds the handler; every get call on this factory
   * uses this same instance.
   */
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Read only when get runs, so the Courier is resolved lazily and not at construction.
   */
  private final Provider<Courier> courierProvider;

  private AndroidMviModule_ProvideViewErrorHandlerFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  /**
   * If the module returns null, this call ends in a NullPointerException thrown by the Dagger
   * precondition.
   */
  @Override
  public Function2<String, Throwable, Unit> get() {
    return provideViewErrorHandler(module, courierProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideViewErrorHandlerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<Courier> courierProvider) {
    return new AndroidMviModule_ProvideViewErrorHandlerFactory<I, S, V, VM>(module, courierProvider);
  }

  /**
   * Static path for callers that already hold a Courier. It returns the module's handler unchanged
   * after passing it to Preconditions.checkNotNullFromProvides.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> Function2<String, Throwable, Unit> provideViewErrorHandler(
      AndroidMviModule<I, S, V, VM> module, Courier courier) {
    Function2<String, Throwable, Unit> provided = module.provideViewErrorHandler(courier);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
