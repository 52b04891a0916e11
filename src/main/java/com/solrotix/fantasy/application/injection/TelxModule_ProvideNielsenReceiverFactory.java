/*
 * Produces a TelxReceiver from four inputs: a Throwable handler, the Application, a
 * NielsenInitializeDataProvider and a Nielsen MarketingPrivacy, all passed to TelxModule. Each
 * get() reads the four providers and passes them through the static method, which delegates to the
 * module and refuses null. Unlike the Insights and New Relic receiver factories, the exception
 * handler comes first in both the constructor and the module call.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.nielsen.MarketingPrivacy;
import com.evtetec.nielsen.NielsenInitializeDataProvider;
import com.evtetec.telx.TelxReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideNielsenReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  /**
   * Supplies the Application given to the module alongside the Nielsen data.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the data provider that has the output type of the Nielsen initialization data
   * provider factory.
   */
  private final Provider<NielsenInitializeDataProvider> nielsenDataProvider;

  /**
   * MarketingPrivacy here is the com.evtetec.nielsen type, not the omniture type of the same name.
   */
  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  private TelxModule_ProvideNielsenReceiverFactory(TelxModule module,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<NielsenInitializeDataProvider> nielsenDataProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.nielsenDataProvider = nielsenDataProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  @Override
  public TelxReceiver get() {
    // Argument order is handler, application, Nielsen data, privacy; swapping two same-typed
    // providers in create would not be caught, but these four types differ, so the compiler
    // rejects a wrong order.
    return provideNielsenReceiver(module, exceptionHandlerProvider.get(), applicationProvider.get(), nielsenDataProvider.get(), marketingPrivacyProvider.get());
  }

  public static TelxModule_ProvideNielsenReceiverFactory create(TelxModule module,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<NielsenInitializeDataProvider> nielsenDataProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    // The parameter order here must match the private constructor, which stores each provider in
    // its own field.
    return new TelxModule_ProvideNielsenReceiverFactory(module, exceptionHandlerProvider, applicationProvider, nielsenDataProvider, marketingPrivacyProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static TelxReceiver provideNielsenReceiver(TelxModule instance,
      Function1<Throwable, Unit> exceptionHandler, Application application,
      NielsenInitializeDataProvider nielsenData, MarketingPrivacy marketingPrivacy) {
    TelxReceiver receiver = instance.provideNielsenReceiver(exceptionHandler, application, nielsenData, marketingPrivacy);
    // Throws a NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
