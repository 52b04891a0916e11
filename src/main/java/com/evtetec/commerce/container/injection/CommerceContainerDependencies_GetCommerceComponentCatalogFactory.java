/*
 * Provides the ComponentCatalog binding from
 * CommerceContainerDependencies.getCommerceComponentCatalog: the factory wraps one module, and
 * get() delegates to the static helper, which calls the module and null-checks the catalog before
 * returning it.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.prism.card.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * As a Dagger Factory, this class can stand wherever a Provider of ComponentCatalog is expected.
 */
public final class CommerceContainerDependencies_GetCommerceComponentCatalogFactory implements Factory<ComponentCatalog> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetCommerceComponentCatalogFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public ComponentCatalog get() {
        return getCommerceComponentCatalog(this.module);
    }

    public static CommerceContainerDependencies_GetCommerceComponentCatalogFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetCommerceComponentCatalogFactory(dependencies);
    }

    /**
     * The module method is getCommerceComponentCatalog, which is not the type name, so a rename
     * must update both sides. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ComponentCatalog getCommerceComponentCatalog(CommerceContainerDependencies instance) {
        ComponentCatalog returnObj = instance.getCommerceComponentCatalog();
        // On a null catalog this throws NullPointerException, so callers of get() never receive
        // null.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
