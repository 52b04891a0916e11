/*
 * Creates a new CalvetraRestoreWorkerSpecification on each get() call from a
 * CalvetraRestoreWorkDataPersistence held behind a provider.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class CalvetraRestoreWorkerSpecification_Factory implements Factory<CalvetraRestoreWorkerSpecification> {
  private final Provider<CalvetraRestoreWorkDataPersistence> restoreDataPersistenceProvider;

  public CalvetraRestoreWorkerSpecification_Factory(
      Provider<CalvetraRestoreWorkDataPersistence> restoreDataPersistenceProvider) {
    this.restoreDataPersistenceProvider = restoreDataPersistenceProvider;
  }

  @Override
  public CalvetraRestoreWorkerSpecification get() {
    // The persistence is resolved at this point, so every specification is built with a concrete
    // instance; whether two specifications share one depends on the provider.
    return new CalvetraRestoreWorkerSpecification(restoreDataPersistenceProvider.get());
  }

  public static CalvetraRestoreWorkerSpecification_Factory create(
      Provider<CalvetraRestoreWorkDataPersistence> restoreDataPersistenceProvider) {
    return new CalvetraRestoreWorkerSpecification_Factory(restoreDataPersistenceProvider);
  }
}
