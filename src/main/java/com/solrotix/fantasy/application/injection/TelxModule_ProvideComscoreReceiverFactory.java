/*
 * Supplies a TelxReceiver from the module's provideComscoreReceiver, built from a Throwable
 * handler, a MarketingPrivacy and the Application. create stores the module and the three
 * providers. Each get() resolves them in that order and calls the static helper, which throws if
 * the module returns null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.comscore.MarketingPrivacy;
import com.evtetec.telx.TelxReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideComscoreReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  /**
   * Supplies a Kotlin Function1 from Throwable to Unit that the module receives as the receiver's
   * error handler argument.
   */
  private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  private final Provider<Application> applicationProvider;

  private TelxModule_ProvideComscoreReceiverFactory(TelxModule module,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelxReceiver get() {
    // Arguments are evaluated left to right, so the handler is resolved before MarketingPrivacy
    // and the Application. No receiver is cached between calls.
    return provideComscoreReceiver(module, exceptionHandlerProvider.get(), marketingPrivacyProvider.get(), applicationProvider.get());
  }

  public static TelxModule_ProvideComscoreReceiverFactory create(TelxModule module,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider,
      Provider<Application> applicationProvider) {
    return new TelxModule_ProvideComscoreReceiverFactory(module, exceptionHandlerProvider, marketingPrivacyProvider, applicationProvider);
  }

  /**
   * Despite their names, these three parameters are plain resolved values, and they are passed to
   * the module in the same order.
   */
  public static TelxReceiver provideComscoreReceiver(TelxModule instance,
      Function1<Throwable, Unit> exceptionHandlerProvider, MarketingPrivacy marketingPrivacyProvider,
      Application applicationProvider) {
    TelxReceiver receiver = instance.provideComscoreReceiver(exceptionHandlerProvider, marketingPrivacyProvider, applicationProvider);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
