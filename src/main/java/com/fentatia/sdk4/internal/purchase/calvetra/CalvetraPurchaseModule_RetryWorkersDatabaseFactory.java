/*
 * Supplies a CalvetraRetryWorkersDatabase from the static module method. The Context comes from
 * the injected provider in get, or is passed directly to proxyRetryWorkersDatabase.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import android.content.Context;

import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the static CalvetraPurchaseModule.retryWorkersDatabase, so unlike the companion variant it
 * holds no module instance.
 */
public final class CalvetraPurchaseModule_RetryWorkersDatabaseFactory implements Factory<CalvetraRetryWorkersDatabase> {
  private final Provider<Context> contextProvider;

  public CalvetraPurchaseModule_RetryWorkersDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalvetraRetryWorkersDatabase get() {
    // Each call reaches the module method again and keeps nothing. If the method returns null,
    // checkNotNull throws with this message rather than handing null to the caller.
    return Preconditions.checkNotNull(CalvetraPurchaseModule.retryWorkersDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalvetraPurchaseModule_RetryWorkersDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new CalvetraPurchaseModule_RetryWorkersDatabaseFactory(contextProvider);
  }

  /**
   * Lets a caller that holds a plain Context get the same null-checked result without building a
   * factory.
   */
  public static CalvetraRetryWorkersDatabase proxyRetryWorkersDatabase(Context context) {
    return Preconditions.checkNotNull(CalvetraPurchaseModule.retryWorkersDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
