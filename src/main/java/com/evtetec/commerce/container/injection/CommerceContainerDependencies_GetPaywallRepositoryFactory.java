/*
 * Hands a PaywallRepository from a CommerceContainerDependencies module to the injection graph:
 * the private constructor forces construction through create(), and get() calls the static
 * getPaywallRepository, which queries the module and null-checks the answer.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.PaywallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetPaywallRepositoryFactory implements Factory<PaywallRepository> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetPaywallRepositoryFactory(CommerceContainerDependencies dependencies) {
        // The module is the factory's only state, and nothing is memoized across get() calls.
        this.module = dependencies;
    }

    @Override
    public PaywallRepository get() {
        return getPaywallRepository(this.module);
    }

    public static CommerceContainerDependencies_GetPaywallRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetPaywallRepositoryFactory(dependencies);
    }

    /**
     * Used by get() and by static callers. The result goes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static PaywallRepository getPaywallRepository(CommerceContainerDependencies instance) {
        PaywallRepository returnObj = instance.getPaywallRepository();
        // Throws NullPointerException on a null repository, so the value returned below is
        // non-null.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
