/*
 * Creates a new CalvetraRestoreWorkDataPersistence on each get() call and gives it the database
 * provider.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase;
import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class CalvetraRestoreWorkDataPersistence_Factory implements Factory<CalvetraRestoreWorkDataPersistence> {
  private final Provider<CalvetraRetryWorkersDatabase> databaseProvider;

  public CalvetraRestoreWorkDataPersistence_Factory(
      Provider<CalvetraRetryWorkersDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalvetraRestoreWorkDataPersistence get() {
    // The Provider is handed over rather than its value, so the retry database is obtained only
    // when the persistence asks for it, not at construction.
    return new CalvetraRestoreWorkDataPersistence(databaseProvider);
  }

  public static CalvetraRestoreWorkDataPersistence_Factory create(
      Provider<CalvetraRetryWorkersDatabase> databaseProvider) {
    return new CalvetraRestoreWorkDataPersistence_Factory(databaseProvider);
  }
}
