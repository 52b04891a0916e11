/*
 * Injects a CalvetraRestorePurchaseWorker. The inherited purchase manager and transaction provider
 * are set through RestorePurchaseWorker_MembersInjector's static methods, and the restore
 * persistence field declared on the subclass is set by this class's own static method. Providers
 * are stored at construction and consulted only during injectMembers.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import com.jalnovo.sdk.internal.purchase.PurchaseManager;
import com.fentatia.sdk4.internal.purchase.RestorePurchaseWorker_MembersInjector;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.fentatia.shadow.dagger.MembersInjector;

import javax.inject.Provider;

public final class CalvetraRestorePurchaseWorker_MembersInjector implements MembersInjector<CalvetraRestorePurchaseWorker> {
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<CalvetraRestoreWorkDataPersistence> restoreDataPersistenceProvider;

  public CalvetraRestorePurchaseWorker_MembersInjector(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CalvetraRestoreWorkDataPersistence> restoreDataPersistenceProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.transactionProvider = transactionProvider;
    this.restoreDataPersistenceProvider = restoreDataPersistenceProvider;
  }

  public static MembersInjector<CalvetraRestorePurchaseWorker> create(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CalvetraRestoreWorkDataPersistence> restoreDataPersistenceProvider) {
    return new CalvetraRestorePurchaseWorker_MembersInjector(purchaseManagerProvider, transactionProvider, restoreDataPersistenceProvider);
  }

  @Override
  public void injectMembers(CalvetraRestorePurchaseWorker instance) {
    // Parent fields go through the shared statics so the assignment logic stays in one place. The
    // ServiceTransaction provider is stored unresolved, while the purchase manager and restore
    // persistence are resolved once for this worker.
    RestorePurchaseWorker_MembersInjector.injectPurchaseManager(instance, purchaseManagerProvider.get());
    RestorePurchaseWorker_MembersInjector.injectTransactionProvider(instance, transactionProvider);
    injectRestoreDataPersistence(instance, restoreDataPersistenceProvider.get());
  }

  public static void injectRestoreDataPersistence(CalvetraRestorePurchaseWorker instance,
      CalvetraRestoreWorkDataPersistence restoreDataPersistence) {
    // The field is assigned directly, so restoreDataPersistence cannot be private.
    instance.restoreDataPersistence = restoreDataPersistence;
  }
}
