/*
 * Produces a TelxReceiver by handing a NewRelicInitializationDataProvider and a Throwable handler
 * to TelxModule. Each get() reads the data provider first, then the handler, and passes both
 * through the static method, which delegates to the module and refuses null. The handler has the
 * Function1 type produced by the receiver exception handler factory.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.newrelic.NewRelicInitializationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideNewRelicReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  /**
   * Supplies the initialization data, which has the output type of the New Relic initialization
   * data provider factory.
   */
  private final Provider<NewRelicInitializationDataProvider> dataProvider;

  private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  private TelxModule_ProvideNewRelicReceiverFactory(TelxModule module,
      Provider<NewRelicInitializationDataProvider> dataProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public TelxReceiver get() {
    // The data provider is read before the exception handler, matching the module method's
    // argument order.
    return provideNewRelicReceiver(module, dataProvider.get(), exceptionHandlerProvider.get());
  }

  public static TelxModule_ProvideNewRelicReceiverFactory create(TelxModule module,
      Provider<NewRelicInitializationDataProvider> dataProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    return new TelxModule_ProvideNewRelicReceiverFactory(module, dataProvider, exceptionHandlerProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static TelxReceiver provideNewRelicReceiver(TelxModule instance,
      NewRelicInitializationDataProvider dataProvider,
      Function1<Throwable, Unit> exceptionHandler) {
    TelxReceiver receiver = instance.provideNewRelicReceiver(dataProvider, exceptionHandler);
    // A null receiver from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
