/*
 * Exposes the CommerceContainerConfiguration of a CommerceContainerDependencies module as a Dagger
 * Factory, with control running from create() to get(), then to getCommerceContainerConfiguration
 * and the module's getter, and finally to a null check, while nothing but the module is stored.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetCommerceContainerConfigurationFactory implements Factory<CommerceContainerConfiguration> {
    /**
     * Final and set only by the private constructor, so a factory instance is tied to one module
     * for its whole lifetime.
     */
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetCommerceContainerConfigurationFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public CommerceContainerConfiguration get() {
        return getCommerceContainerConfiguration(this.module);
    }

    public static CommerceContainerDependencies_GetCommerceContainerConfigurationFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetCommerceContainerConfigurationFactory(dependencies);
    }

    /**
     * Both get() and outside static callers use this path; the value goes through
     * Preconditions.checkNotNullFromProvides before it is handed back.
     */
    public static CommerceContainerConfiguration getCommerceContainerConfiguration(CommerceContainerDependencies instance) {
        CommerceContainerConfiguration returnObj = instance.getCommerceContainerConfiguration();
        // A null configuration throws NullPointerException here, so the value returned below is
        // non-null.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
