/*
 * Dagger factory for the view. get() draws the initial view state and an exception handler from
 * their providers and passes both to the module's provides method. The handler takes a message
 * String and a Throwable and returns Unit, and the result is null-checked before it is returned.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.view.EspnBetView;
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EspnBetViewModule_ProvideEspnBetViewFactory implements Factory<EspnBetView> {
  private final EspnBetViewModule module;

  private final Provider<EspnBetViewState> initialViewStateProvider;

  /**
   * Kotlin Function2 over String and Throwable, so callers pass the message first and the error
   * second.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private EspnBetViewModule_ProvideEspnBetViewFactory(EspnBetViewModule module,
      Provider<EspnBetViewState> initialViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.initialViewStateProvider = initialViewStateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public EspnBetView get() {
    // Both providers are queried on every get(), initial state first, so each view is built from
    // the state the provider gives at that moment.
    return provideEspnBetView(module, initialViewStateProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build an instance; the module and both
   * providers are held as given.
   */
  public static EspnBetViewModule_ProvideEspnBetViewFactory create(EspnBetViewModule module,
      Provider<EspnBetViewState> initialViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new EspnBetViewModule_ProvideEspnBetViewFactory(module, initialViewStateProvider, exceptionHandlerProvider);
  }

  public static EspnBetView provideEspnBetView(EspnBetViewModule module,
      EspnBetViewState initialViewState,
      Function2<String, Throwable, Unit> exceptionHandler) {
    EspnBetView view = module.provideEspnBetView(initialViewState, exceptionHandler);
    // The view passes through Preconditions.checkNotNullFromProvides before it is returned, the
    // same step the view-state factory uses.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
