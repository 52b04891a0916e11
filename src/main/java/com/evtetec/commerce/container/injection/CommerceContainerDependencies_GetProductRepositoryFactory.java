/*
 * Provides a ProductRepository by delegating to a CommerceContainerDependencies module: get()
 * forwards to the static getProductRepository, which fetches the repository from the module and
 * rejects null before returning it.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.model.core.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetProductRepositoryFactory implements Factory<ProductRepository> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetProductRepositoryFactory(CommerceContainerDependencies dependencies) {
        // Stored as final, and get() reads it on every call instead of keeping the repository.
        this.module = dependencies;
    }

    @Override
    public ProductRepository get() {
        // Whether repeated calls share one repository is decided by the module's getter.
        return getProductRepository(this.module);
    }

    public static CommerceContainerDependencies_GetProductRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetProductRepositoryFactory(dependencies);
    }

    /**
     * Static so the module can be queried without a factory. The result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ProductRepository getProductRepository(CommerceContainerDependencies instance) {
        ProductRepository returnObj = instance.getProductRepository();
        // Throws NullPointerException on null, so the value returned below is non-null.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
