package com.evtetec.commerce.container.injection;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

import io.reactivex.Observable;

/**
 * Binds an Observable<Boolean> for the introductory offer. GetUserEligibilityFactory binds the
 * same type, so injection sites must tell the two apart by something other than the type alone.
 */
public final class CommerceContainerDependencies_GetIntroductoryOfferFactory implements Factory<Observable<Boolean>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetIntroductoryOfferFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public Observable<Boolean> get() {
        return getIntroductoryOffer(this.module);
    }

    public static CommerceContainerDependencies_GetIntroductoryOfferFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetIntroductoryOfferFactory(dependencies);
    }

    /**
     * The module's observable is returned after cz0.e. No subscription happens here.
     */
    public static Observable<Boolean> getIntroductoryOffer(CommerceContainerDependencies instance) {
        Observable<Boolean> returnObj = instance.getIntroductoryOffer();
        cz0.e(returnObj);
        return returnObj;
    }
}
