/*
 * Provides an Observable<Boolean> taken from CommerceContainerDependencies.getIntroductoryOffer:
 * create() binds the module, and get() delegates to the static helper, which null-checks the
 * stream object itself before handing it back.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class CommerceContainerDependencies_GetIntroductoryOfferFactory implements Factory<Observable<Boolean>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetIntroductoryOfferFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public Observable<Boolean> get() {
        // Every call re-reads the module's getIntroductoryOffer, so the module decides whether
        // callers get one shared stream or a new one per call.
        return getIntroductoryOffer(this.module);
    }

    public static CommerceContainerDependencies_GetIntroductoryOfferFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetIntroductoryOfferFactory(dependencies);
    }

    /**
     * The module's observable is returned after Preconditions.checkNotNullFromProvides. No
     * subscription happens here.
     */
    public static Observable<Boolean> getIntroductoryOffer(CommerceContainerDependencies instance) {
        Observable<Boolean> returnObj = instance.getIntroductoryOffer();
        // Only the Observable reference is checked; the Boolean items it later emits are not.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
