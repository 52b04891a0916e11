/*
 * Supplies a TelxReceiver to the Dagger graph from a TelxModule and three providers. On each
 * get(), a value is pulled from each provider and passed to the static provideInsightsReceiver,
 * which delegates to the module and rejects a null result. The constructor is private, so
 * instances come from create. Nothing is cached here, and every get() calls the module again.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.insights.InsightsDelegate;
import com.evtetec.telx.insights.receiver.InsightsReceiverInitializeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideInsightsReceiverFactory implements Factory<TelxReceiver> {
  /**
   * The module whose provideInsightsReceiver does the actual construction; kept for the factory's
   * lifetime.
   */
  private final TelxModule module;

  private final Provider<InsightsReceiverInitializeDataProvider> dataProvider;

  private final Provider<InsightsDelegate> insightsDelegateProvider;

  /**
   * Supplies the Throwable handler given to the receiver, typed as a Kotlin Function1 that returns
   * Unit.
   */
  private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  private TelxModule_ProvideInsightsReceiverFactory(TelxModule module,
      Provider<InsightsReceiverInitializeDataProvider> dataProvider,
      Provider<InsightsDelegate> insightsDelegateProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.insightsDelegateProvider = insightsDelegateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public TelxReceiver get() {
    // The providers are read left to right before the module is called, so a provider that throws
    // stops construction before the module runs.
    return provideInsightsReceiver(module, dataProvider.get(), insightsDelegateProvider.get(), exceptionHandlerProvider.get());
  }

  public static TelxModule_ProvideInsightsReceiverFactory create(TelxModule module,
      Provider<InsightsReceiverInitializeDataProvider> dataProvider,
      Provider<InsightsDelegate> insightsDelegateProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    // Returns a new factory on each call; no instance is shared between calls.
    return new TelxModule_ProvideInsightsReceiverFactory(module, dataProvider, insightsDelegateProvider, exceptionHandlerProvider);
  }

  /**
   * Static entry point so callers holding plain instances can build the receiver without a
   * factory. The module's result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static TelxReceiver provideInsightsReceiver(TelxModule instance,
      InsightsReceiverInitializeDataProvider dataProvider,
      InsightsDelegate insightsDelegate,
      Function1<Throwable, Unit> exceptionHandler) {
    TelxReceiver receiver = instance.provideInsightsReceiver(dataProvider, insightsDelegate, exceptionHandler);
    // Throws a NullPointerException if the module returned null, so the caller never receives null
    // from this path.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
