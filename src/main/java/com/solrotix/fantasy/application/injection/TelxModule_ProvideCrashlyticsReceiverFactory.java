/*
 * Raw Dagger factory that builds a new CrashlyticsReceiver on every get(). The exception handler
 * function is pulled from its provider first, passed as the second constructor argument with the
 * other values fixed, and the new receiver passes the null check before being returned as Object.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.firebase.CrashlyticsReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideCrashlyticsReceiverFactory implements Factory {
  public final TelxModule module;

  /**
   * Supplies the Throwable-to-Unit callback given to each receiver; it is read once per get()
   * call.
   */
  public final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;

  public TelxModule_ProvideCrashlyticsReceiverFactory(TelxModule module,
      Provider<Function1<Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public Object get() {
    Function1<Throwable, Unit> exceptionHandler = exceptionHandlerProvider.get();
    // First constructor parameter left at its default value.
    CrashlyticsReceiver receiver = new CrashlyticsReceiver(null, exceptionHandler, 1, null);
    Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
    return receiver;
  }
}
