/*
 * Delivers the IdentityProvider<?> held by a CommerceContainerDependencies module: create() builds
 * the factory around the module, and each get() runs the static getIdentityProvider, which queries
 * the module and null-checks the result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.identity.core.IdentityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetIdentityProviderFactory implements Factory<IdentityProvider<?>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetIdentityProviderFactory(CommerceContainerDependencies dependencies) {
        // Set once here; the factory keeps nothing but this reference.
        this.module = dependencies;
    }

    @Override
    public IdentityProvider<?> get() {
        return getIdentityProvider(this.module);
    }

    public static CommerceContainerDependencies_GetIdentityProviderFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetIdentityProviderFactory(dependencies);
    }

    /**
     * This is the one path used by both get() and direct static callers. The result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static IdentityProvider<?> getIdentityProvider(CommerceContainerDependencies instance) {
        IdentityProvider<?> returnObj = instance.getIdentityProvider();
        // Throws NullPointerException when the module yields null, so get() never returns null.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
