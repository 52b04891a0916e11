/*
 * Supplies the view model's error callback, a Kotlin Function2 that takes a String and a
 * Throwable, by passing a Courier to AndroidMviModule.provideViewModelErrorHandler. create records
 * the module and a Courier Provider. Every get call resolves a Courier from that Provider and
 * forwards it to the static provideViewModelErrorHandler. It has the same shape as the view-side
 * handler factory but calls a different module method, so the two callbacks are wired separately.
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

public final class AndroidMviModule_ProvideViewModelErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<Function2<String, Throwable, Unit>> {
  /**
   * The module whose provideViewModelErrorHandler produces the callback; all get calls share it.
   */
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Not read until get runs, so no Courier is needed when the factory is created.
   */
  private final Provider<Courier> courierProvider;

  private AndroidMviModule_ProvideViewModelErrorHandlerFactory(
      AndroidMviModule<I, S, V, VM> module, Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  /**
   * The result is not stored, so two get calls make two calls to the module method.
   */
  @Override
  public Function2<String, Throwable, Unit> get() {
    return provideViewModelErrorHandler(module, courierProvider.get());
  }

  /**
   * This is the only construction path, since the constructor is private.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideViewModelErrorHandlerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<Courier> courierProvider) {
    return new AndroidMviModule_ProvideViewModelErrorHandlerFactory<I, S, V, VM>(module, courierProvider);
  }

  /**
   * Direct entry point taking an already resolved Courier. It returns the module's handler after
   * Preconditions.checkNotNullFromProvides has been called on it.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> Function2<String, Throwable, Unit> provideViewModelErrorHandler(
      AndroidMviModule<I, S, V, VM> module, Courier courier) {
    Function2<String, Throwable, Unit> provided = module.provideViewModelErrorHandler(courier);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
