/*
 * Injects a CalvetraRedeemPurchaseWorker. The purchase manager and transaction provider it
 * inherits are set through the static methods of RedeemPurchaseWorker_MembersInjector, and its own
 * redeem persistence field is set here. All three providers are held from construction and read
 * only when injectMembers runs.
 */
package com.fentatia.sdk4.internal.purchase.calvetra;

import com.jalnovo.sdk.internal.purchase.PurchaseManager;
import com.fentatia.sdk4.internal.purchase.RedeemPurchaseWorker_MembersInjector;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.fentatia.shadow.dagger.MembersInjector;

import javax.inject.Provider;

public final class CalvetraRedeemPurchaseWorker_MembersInjector implements MembersInjector<CalvetraRedeemPurchaseWorker> {
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<CalvetraRedeemWorkDataPersistence> redeemDataPersistenceProvider;

  public CalvetraRedeemPurchaseWorker_MembersInjector(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CalvetraRedeemWorkDataPersistence> redeemDataPersistenceProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.transactionProvider = transactionProvider;
    this.redeemDataPersistenceProvider = redeemDataPersistenceProvider;
  }

  public static MembersInjector<CalvetraRedeemPurchaseWorker> create(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CalvetraRedeemWorkDataPersistence> redeemDataPersistenceProvider) {
    return new CalvetraRedeemPurchaseWorker_MembersInjector(purchaseManagerProvider, transactionProvider, redeemDataPersistenceProvider);
  }

  @Override
  public void injectMembers(CalvetraRedeemPurchaseWorker instance) {
    // The parent injector's statics set the inherited fields, so those assignments live in one
    // place. The transaction provider goes in unresolved, while the purchase manager and
    // persistence are each resolved once per injected worker.
    RedeemPurchaseWorker_MembersInjector.injectPurchaseManager(instance, purchaseManagerProvider.get());
    RedeemPurchaseWorker_MembersInjector.injectTransactionProvider(instance, transactionProvider);
    injectRedeemDataPersistence(instance, redeemDataPersistenceProvider.get());
  }

  public static void injectRedeemDataPersistence(CalvetraRedeemPurchaseWorker instance,
      CalvetraRedeemWorkDataPersistence redeemDataPersistence) {
    // This is a direct field write, so redeemDataPersistence must be visible from this package.
    instance.redeemDataPersistence = redeemDataPersistence;
  }
}
