/*
 * Builds the concrete OmnitureReceiver from an initialization data provider, a Throwable handler
 * and an Omniture MarketingPrivacy by calling TelxModule. Each get() reads the three providers in
 * that order and passes them through the static method, which delegates to the module and refuses
 * null. The result has the type the Omniture receiver factory takes before it is exposed as a
 * TelxReceiver.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.omniture.MarketingPrivacy;
import com.evtetec.omniture.OmnitureInitializationDataProvider;
import com.evtetec.omniture.OmnitureReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideOmnitureReceiverInstanceFactory implements Factory<OmnitureReceiver> {
  private final TelxModule module;

  /**
   * Supplies the data that has the output type of the Omniture initialization data provider
   * factory.
   */
  private final Provider<OmnitureInitializationDataProvider> dataProvider;

  /**
   * Supplies the Throwable handler passed to the module as its second argument.
   */
  private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  /**
   * MarketingPrivacy here is the com.evtetec.omniture type, not the Nielsen type of the same name.
   */
  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  private TelxModule_ProvideOmnitureReceiverInstanceFactory(TelxModule module,
      Provider<OmnitureInitializationDataProvider> dataProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  @Override
  public OmnitureReceiver get() {
    // Arguments go to the module as data provider, handler, privacy; that is the order the
    // constructor stores them in.
    return provideOmnitureReceiverInstance(module, dataProvider.get(), exceptionHandlerProvider.get(), marketingPrivacyProvider.get());
  }

  public static TelxModule_ProvideOmnitureReceiverInstanceFactory create(TelxModule module,
      Provider<OmnitureInitializationDataProvider> dataProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    // Returns a new factory on each call; the providers given are held as they are.
    return new TelxModule_ProvideOmnitureReceiverInstanceFactory(module, dataProvider, exceptionHandlerProvider, marketingPrivacyProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OmnitureReceiver provideOmnitureReceiverInstance(TelxModule instance,
      OmnitureInitializationDataProvider dataProvider, Function1<Throwable, Unit> exceptionHandler,
      MarketingPrivacy marketingPrivacy) {
    OmnitureReceiver receiver = instance.provideOmnitureReceiverInstance(dataProvider, exceptionHandler, marketingPrivacy);
    // Throws a NullPointerException if the module returns null, so the Omniture receiver factory
    // never gets null from here.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
