/*
 * Supplies a ProductNameMapper from CommerceContainerDependencies: create() stores the module, and
 * get() delegates to the static getProductNameMapper, which asks the module for the mapper and
 * stops on null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.configuration.ProductNameMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The private constructor means instances come only from create().
 */
public final class CommerceContainerDependencies_GetProductNameMapperFactory implements Factory<ProductNameMapper> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetProductNameMapperFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public ProductNameMapper get() {
        return getProductNameMapper(this.module);
    }

    public static CommerceContainerDependencies_GetProductNameMapperFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetProductNameMapperFactory(dependencies);
    }

    /**
     * The single lookup path for get() and for direct callers; the value passes through
     * Preconditions.checkNotNullFromProvides first.
     */
    public static ProductNameMapper getProductNameMapper(CommerceContainerDependencies instance) {
        ProductNameMapper returnObj = instance.getProductNameMapper();
        // A null mapper makes this throw NullPointerException, so get() never hands null to an
        // injected consumer.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
