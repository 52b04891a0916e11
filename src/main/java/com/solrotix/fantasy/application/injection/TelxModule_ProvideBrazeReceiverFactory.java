/*
 * Supplies a TelxReceiver from the module's provideBrazeReceiver, fed with a BrazeDelegate, the
 * Application, a BrazeTrackingGate and a handler for Throwables. create stores the module and the
 * four providers. Each get() resolves them and calls the static provideBrazeReceiver, which throws
 * NullPointerException when the module returns null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.braze.BrazeDelegate;
import com.evtetec.braze.BrazeTrackingGate;
import com.evtetec.telx.TelxReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideBrazeReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  private final Provider<BrazeDelegate> delegateProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BrazeTrackingGate> brazeTrackingGateProvider;

  /**
   * Supplies a Kotlin Function1 from Throwable to Unit; from Java it is invoked as
   * invoke(throwable). It is passed to the receiver unchanged.
   */
  private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  private TelxModule_ProvideBrazeReceiverFactory(TelxModule module,
      Provider<BrazeDelegate> delegateProvider, Provider<Application> applicationProvider,
      Provider<BrazeTrackingGate> brazeTrackingGateProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
    this.applicationProvider = applicationProvider;
    this.brazeTrackingGateProvider = brazeTrackingGateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public TelxReceiver get() {
    // Providers are resolved in argument order, the delegate first and the exception handler last.
    // An exception from one leaves the rest unresolved and the module uncalled.
    return provideBrazeReceiver(module, delegateProvider.get(), applicationProvider.get(), brazeTrackingGateProvider.get(), exceptionHandlerProvider.get());
  }

  public static TelxModule_ProvideBrazeReceiverFactory create(TelxModule module,
      Provider<BrazeDelegate> delegateProvider, Provider<Application> applicationProvider,
      Provider<BrazeTrackingGate> brazeTrackingGateProvider,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    return new TelxModule_ProvideBrazeReceiverFactory(module, delegateProvider, applicationProvider, brazeTrackingGateProvider, exceptionHandlerProvider);
  }

  /**
   * The parameters named with a Provider suffix hold already-resolved values, not Provider
   * objects.
   */
  public static TelxReceiver provideBrazeReceiver(TelxModule instance, BrazeDelegate delegate,
      Application application, BrazeTrackingGate brazeTrackingGateProvider,
      Function1<Throwable, Unit> exceptionHandlerProvider) {
    TelxReceiver receiver = instance.provideBrazeReceiver(delegate, application, brazeTrackingGateProvider, exceptionHandlerProvider);
    // Rejects a null receiver with NullPointerException before it can reach the caller.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
