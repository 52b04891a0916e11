package com.evtetec.commerce.container.injection;

import com.evtetec.courier.Courier;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the Courier from CommerceContainerDependencies. There is no caching, so each get()
 * calls getCourier on the module.
 */
public final class CommerceContainerDependencies_GetCourierFactory implements Factory<Courier> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetCourierFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public Courier get() {
        return getCourier(this.module);
    }

    public static CommerceContainerDependencies_GetCourierFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetCourierFactory(dependencies);
    }

    /**
     * The single lookup path for get() and direct callers; the result passes through cz0.e first.
     */
    public static Courier getCourier(CommerceContainerDependencies instance) {
        Courier returnObj = instance.getCourier();
        cz0.e(returnObj);
        return returnObj;
    }
}
