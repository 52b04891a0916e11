/*
 * Exposes CommerceContainerDependencies.getUserEligibility as a Dagger Factory of
 * Observable<Boolean>: create() binds the module, and get() forwards to the static
 * getUserEligibility, which returns the module's observable as is.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;

import io.reactivex.Observable;

public final class CommerceContainerDependencies_GetUserEligibilityFactory implements Factory<Observable<Boolean>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetUserEligibilityFactory(CommerceContainerDependencies dependencies) {
        // Set once, and the module is the factory's only state.
        this.module = dependencies;
    }

    @Override
    public Observable<Boolean> get() {
        // Every call re-reads the module, and no subscription or caching happens here.
        return getUserEligibility(this.module);
    }

    public static CommerceContainerDependencies_GetUserEligibilityFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetUserEligibilityFactory(dependencies);
    }

    /**
     * Returned straight from the module without Preconditions.checkNotNullFromProvides, so a null
     * reaches the caller unchanged.
     */
    public static Observable<Boolean> getUserEligibility(CommerceContainerDependencies instance) {
        return instance.getUserEligibility();
    }
}
