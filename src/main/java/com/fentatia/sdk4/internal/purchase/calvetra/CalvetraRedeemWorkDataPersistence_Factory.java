/*
 * Creates a new CalvetraRedeemWorkDataPersistence on each get() call and gives it the database
 * provider.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase;
import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class CalvetraRedeemWorkDataPersistence_Factory implements Factory<CalvetraRedeemWorkDataPersistence> {
  private final Provider<CalvetraRetryWorkersDatabase> databaseProvider;

  public CalvetraRedeemWorkDataPersistence_Factory(
      Provider<CalvetraRetryWorkersDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalvetraRedeemWorkDataPersistence get() {
    // The database provider is passed as is rather than resolved, so the persistence gets the
    // CalvetraRetryWorkersDatabase through it only when it asks, not when it is built.
    return new CalvetraRedeemWorkDataPersistence(databaseProvider);
  }

  public static CalvetraRedeemWorkDataPersistence_Factory create(
      Provider<CalvetraRetryWorkersDatabase> databaseProvider) {
    return new CalvetraRedeemWorkDataPersistence_Factory(databaseProvider);
  }
}
