/*
 * Delivers a PurchaseProvider<Product> from a CommerceContainerDependencies module: create() wraps
 * the module, and get() forwards to the static getPurchaseProvider, which asks the module and
 * checks the result for null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.Product;
import com.evtetec.purchase.PurchaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetPurchaseProviderFactory implements Factory<PurchaseProvider<Product>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetPurchaseProviderFactory(CommerceContainerDependencies dependencies) {
        // This is the only assignment of the module, and the factory holds no other fields.
        this.module = dependencies;
    }

    @Override
    public PurchaseProvider<Product> get() {
        // The module is consulted on every call.
        return getPurchaseProvider(this.module);
    }

    public static CommerceContainerDependencies_GetPurchaseProviderFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetPurchaseProviderFactory(dependencies);
    }

    /**
     * Used by get() and by direct static callers; the result passes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static PurchaseProvider<Product> getPurchaseProvider(CommerceContainerDependencies instance) {
        PurchaseProvider<Product> returnObj = instance.getPurchaseProvider();
        // Throws NullPointerException if the module returns null, so the provider reaches
        // consumers non-null.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
