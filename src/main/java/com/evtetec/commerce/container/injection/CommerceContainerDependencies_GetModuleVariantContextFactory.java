/*
 * Supplies a set of Observable streams of string-keyed maps from
 * CommerceContainerDependencies.getModuleVariantContext: create() wraps the module, and get()
 * forwards to the static helper, which null-checks the set before returning it.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

/**
 * The value is the set as a whole; its elements are not inspected or subscribed to here.
 */
public final class CommerceContainerDependencies_GetModuleVariantContextFactory implements Factory<Set<Observable<Map<String, Object>>>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetModuleVariantContextFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public Set<Observable<Map<String, Object>>> get() {
        return getModuleVariantContext(this.module);
    }

    public static CommerceContainerDependencies_GetModuleVariantContextFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetModuleVariantContextFactory(dependencies);
    }

    /**
     * The raw Set cast only changes the static type and is unchecked. The value passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Set<Observable<Map<String, Object>>> getModuleVariantContext(CommerceContainerDependencies instance) {
        Set<Observable<Map<String, Object>>> returnObj = instance.getModuleVariantContext();
        // Checks only the Set reference, so an empty set passes, while a null set throws
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(returnObj);
        return (Set) returnObj;
    }
}
