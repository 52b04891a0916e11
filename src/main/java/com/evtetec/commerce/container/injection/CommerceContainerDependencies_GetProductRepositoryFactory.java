package com.evtetec.commerce.container.injection;

import com.evtetec.model.core.repository.ProductRepository;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the ProductRepository from CommerceContainerDependencies. Each get() asks the module
 * again, so instance sharing is up to the module.
 */
public final class CommerceContainerDependencies_GetProductRepositoryFactory implements Factory<ProductRepository> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetProductRepositoryFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public ProductRepository get() {
        return getProductRepository(this.module);
    }

    public static CommerceContainerDependencies_GetProductRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetProductRepositoryFactory(dependencies);
    }

    /**
     * Static so the module can be queried without a factory. The result passes through cz0.e.
     */
    public static ProductRepository getProductRepository(CommerceContainerDependencies instance) {
        ProductRepository returnObj = instance.getProductRepository();
        cz0.e(returnObj);
        return returnObj;
    }
}
