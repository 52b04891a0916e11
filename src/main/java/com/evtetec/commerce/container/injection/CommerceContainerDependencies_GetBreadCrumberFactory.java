/*
 * Hands out the BreadCrumber held by a CommerceContainerDependencies module: create() binds the
 * module, and every get() queries it again through the static getBreadCrumber.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetBreadCrumberFactory implements Factory<BreadCrumber> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetBreadCrumberFactory(CommerceContainerDependencies dependencies) {
        // Only create() reaches this private constructor, so the module reference is set once and
        // never replaced.
        this.module = dependencies;
    }

    @Override
    public BreadCrumber get() {
        return getBreadCrumber(this.module);
    }

    public static CommerceContainerDependencies_GetBreadCrumberFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetBreadCrumberFactory(dependencies);
    }

    /**
     * Shared by get() and by direct static callers; the value is passed to
     * Preconditions.checkNotNullFromProvides first.
     */
    public static BreadCrumber getBreadCrumber(CommerceContainerDependencies instance) {
        BreadCrumber returnObj = instance.getBreadCrumber();
        // A null from the module ends here with a NullPointerException instead of reaching the
        // injected class.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
