/*
 * Supplies a Courier from CommerceContainerDependencies: create() stores the module, and get()
 * calls the static getCourier, which asks the module and stops on a null result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetCourierFactory implements Factory<Courier> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetCourierFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public Courier get() {
        // There is no caching, so every call goes back to the module, and whether callers share
        // one Courier depends on the module's getter.
        return getCourier(this.module);
    }

    public static CommerceContainerDependencies_GetCourierFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetCourierFactory(dependencies);
    }

    /**
     * The single lookup path for get() and direct callers; the result passes through
     * Preconditions.checkNotNullFromProvides first.
     */
    public static Courier getCourier(CommerceContainerDependencies instance) {
        Courier returnObj = instance.getCourier();
        // Throws NullPointerException on null before the value escapes.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
