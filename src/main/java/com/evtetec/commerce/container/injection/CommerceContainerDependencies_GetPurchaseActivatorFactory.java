/*
 * Supplies a PurchaseActivator parameterized with Purchase from a CommerceContainerDependencies
 * module: create() binds the module, and get() runs the static getPurchaseActivator, which queries
 * the module and null-checks its result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.Purchase;
import com.evtetec.purchase.PurchaseActivator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The binding is the exact type PurchaseActivator<Purchase>, so it matches consumers that ask for
 * that parameterization.
 */
public final class CommerceContainerDependencies_GetPurchaseActivatorFactory implements Factory<PurchaseActivator<Purchase>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetPurchaseActivatorFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public PurchaseActivator<Purchase> get() {
        return getPurchaseActivator(this.module);
    }

    public static CommerceContainerDependencies_GetPurchaseActivatorFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetPurchaseActivatorFactory(dependencies);
    }

    /**
     * Shared by get() and static callers; the module value is handed to
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PurchaseActivator<Purchase> getPurchaseActivator(CommerceContainerDependencies instance) {
        PurchaseActivator<Purchase> returnObj = instance.getPurchaseActivator();
        // A null activator throws NullPointerException here instead of being returned.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
