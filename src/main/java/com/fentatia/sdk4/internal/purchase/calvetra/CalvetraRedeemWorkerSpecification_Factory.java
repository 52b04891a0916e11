/*
 * Creates a new CalvetraRedeemWorkerSpecification on each get() call from a
 * CalvetraRedeemWorkDataPersistence held behind a provider.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class CalvetraRedeemWorkerSpecification_Factory implements Factory<CalvetraRedeemWorkerSpecification> {
  private final Provider<CalvetraRedeemWorkDataPersistence> restoreDataPersistenceProvider;

  public CalvetraRedeemWorkerSpecification_Factory(
      Provider<CalvetraRedeemWorkDataPersistence> restoreDataPersistenceProvider) {
    this.restoreDataPersistenceProvider = restoreDataPersistenceProvider;
  }

  @Override
  public CalvetraRedeemWorkerSpecification get() {
    // Unlike in the persistence factory, the dependency is resolved here, so each specification
    // receives a persistence instance rather than a provider for one.
    return new CalvetraRedeemWorkerSpecification(restoreDataPersistenceProvider.get());
  }

  public static CalvetraRedeemWorkerSpecification_Factory create(
      Provider<CalvetraRedeemWorkDataPersistence> restoreDataPersistenceProvider) {
    return new CalvetraRedeemWorkerSpecification_Factory(restoreDataPersistenceProvider);
  }
}
