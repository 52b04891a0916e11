/*
 * Supplies a PurchaseRepository<Purchase> from a CommerceContainerDependencies module to the
 * injection graph, with create() storing the module, get() calling the static
 * getPurchaseRepository, and a null check applied to the module's answer before it is returned.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.Purchase;
import com.evtetec.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetPurchaseRepositoryFactory implements Factory<PurchaseRepository<Purchase>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetPurchaseRepositoryFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public PurchaseRepository<Purchase> get() {
        return getPurchaseRepository(this.module);
    }

    public static CommerceContainerDependencies_GetPurchaseRepositoryFactory create(CommerceContainerDependencies dependencies) {
        // A new factory is built on every call; nothing here reuses an earlier instance for the
        // same module.
        return new CommerceContainerDependencies_GetPurchaseRepositoryFactory(dependencies);
    }

    /**
     * The single lookup path for get() and outside callers. The module value goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PurchaseRepository<Purchase> getPurchaseRepository(CommerceContainerDependencies instance) {
        PurchaseRepository<Purchase> returnObj = instance.getPurchaseRepository();
        // A null repository throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
