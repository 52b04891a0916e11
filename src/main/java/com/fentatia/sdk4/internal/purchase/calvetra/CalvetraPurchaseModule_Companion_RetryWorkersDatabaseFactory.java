/*
 * Supplies a CalvetraRetryWorkersDatabase by calling retryWorkersDatabase on a held
 * CalvetraPurchaseModule.Companion instance. get and proxyRetryWorkersDatabase make the same call:
 * the first pulls the Context from the injected provider, and the second takes it as an argument.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import android.content.Context;

import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalvetraPurchaseModule_Companion_RetryWorkersDatabaseFactory implements Factory<CalvetraRetryWorkersDatabase> {
  private final CalvetraPurchaseModule.Companion module;

  private final Provider<Context> contextProvider;

  public CalvetraPurchaseModule_Companion_RetryWorkersDatabaseFactory(
      CalvetraPurchaseModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalvetraRetryWorkersDatabase get() {
    // The module method runs on every call and its result is not stored here. A null result makes
    // checkNotNull throw with the given message instead of returning null.
    return Preconditions.checkNotNull(module.retryWorkersDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalvetraPurchaseModule_Companion_RetryWorkersDatabaseFactory create(
      CalvetraPurchaseModule.Companion module, Provider<Context> contextProvider) {
    return new CalvetraPurchaseModule_Companion_RetryWorkersDatabaseFactory(module, contextProvider);
  }

  public static CalvetraRetryWorkersDatabase proxyRetryWorkersDatabase(
      CalvetraPurchaseModule.Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.retryWorkersDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
