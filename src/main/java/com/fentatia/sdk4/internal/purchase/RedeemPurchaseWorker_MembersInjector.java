/*
 * Fills two fields on an existing RedeemPurchaseWorker. injectMembers resolves the purchase
 * manager through its provider and hands over the transaction provider unresolved. The static
 * methods write the worker's fields directly, so those fields cannot be private.
 */
package com.fentatia.sdk4.internal.purchase;

import com.jalnovo.sdk.internal.purchase.PurchaseManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.purchase.ReceiptClaim;
import com.fentatia.shadow.dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a RedeemPurchaseWorker that already exists. The Calvetra redeem
 * injector calls these static methods to fill the inherited fields.
 */
public final class RedeemPurchaseWorker_MembersInjector<INPUT extends ReceiptClaim> implements MembersInjector<RedeemPurchaseWorker<INPUT>> {
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  public RedeemPurchaseWorker_MembersInjector(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ServiceTransaction> transactionProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.transactionProvider = transactionProvider;
  }

  /**
   * The type parameter lets one injector class serve workers of any ReceiptClaim subtype, and each
   * call returns a fresh injector over the same two providers.
   */
  public static <INPUT extends ReceiptClaim> MembersInjector<RedeemPurchaseWorker<INPUT>> create(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ServiceTransaction> transactionProvider) {
    return new RedeemPurchaseWorker_MembersInjector<INPUT>(purchaseManagerProvider, transactionProvider);
  }

  @Override
  public void injectMembers(RedeemPurchaseWorker<INPUT> instance) {
    // The purchase manager is fetched once here, but the ServiceTransaction provider itself is
    // stored. The worker can then ask it for a transaction whenever it needs one, instead of
    // holding one fixed at injection time.
    injectPurchaseManager(instance, purchaseManagerProvider.get());
    injectTransactionProvider(instance, transactionProvider);
  }

  public static <INPUT extends ReceiptClaim> void injectPurchaseManager(
      RedeemPurchaseWorker<INPUT> instance, PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }

  public static <INPUT extends ReceiptClaim> void injectTransactionProvider(
      RedeemPurchaseWorker<INPUT> instance, Provider<ServiceTransaction> transactionProvider) {
    instance.transactionProvider = transactionProvider;
  }
}
