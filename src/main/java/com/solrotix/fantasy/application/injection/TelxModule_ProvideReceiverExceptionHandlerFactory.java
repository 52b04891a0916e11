/*
 * Produces the Kotlin Function1 of Throwable to Unit used as the exception handler by the
 * Insights, New Relic, Nielsen and Omniture receiver factories. Each get() reads a Courier and
 * passes it through the static method, which asks TelxModule for the handler and refuses a null
 * result.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideReceiverExceptionHandlerFactory implements Factory<Function1<Throwable, Unit>> {
  private final TelxModule module;

  /**
   * Supplies the Courier handed to the module; it is read on each get().
   */
  private final Provider<Courier> courierProvider;

  private TelxModule_ProvideReceiverExceptionHandlerFactory(TelxModule module,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function1<Throwable, Unit> get() {
    // Nothing is cached, so each get() may return a different handler object.
    return provideReceiverExceptionHandler(module, courierProvider.get());
  }

  public static TelxModule_ProvideReceiverExceptionHandlerFactory create(TelxModule module,
      Provider<Courier> courierProvider) {
    return new TelxModule_ProvideReceiverExceptionHandlerFactory(module, courierProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static Function1<Throwable, Unit> provideReceiverExceptionHandler(TelxModule instance,
      Courier courier) {
    Function1<Throwable, Unit> handler = instance.provideReceiverExceptionHandler(courier);
    // A null handler from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
