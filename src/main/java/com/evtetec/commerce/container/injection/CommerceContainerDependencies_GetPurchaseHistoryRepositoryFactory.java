package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.PurchaseHistoryRepository;

import dagger.internal.Factory;

/**
 * Supplies the PurchaseHistoryRepository from the dependencies module. Each get() calls the module
 * again, and nothing is stored.
 */
public final class CommerceContainerDependencies_GetPurchaseHistoryRepositoryFactory implements Factory<PurchaseHistoryRepository> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetPurchaseHistoryRepositoryFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public PurchaseHistoryRepository get() {
        return getPurchaseHistoryRepository(this.module);
    }

    public static CommerceContainerDependencies_GetPurchaseHistoryRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetPurchaseHistoryRepositoryFactory(dependencies);
    }

    /**
     * Unlike most of these factories, this one returns the module value directly, without
     * Preconditions.checkNotNullFromProvides, so a null from the module reaches the caller
     * unchanged.
     */
    public static PurchaseHistoryRepository getPurchaseHistoryRepository(CommerceContainerDependencies instance) {
        return instance.getPurchaseHistoryRepository();
    }
}
