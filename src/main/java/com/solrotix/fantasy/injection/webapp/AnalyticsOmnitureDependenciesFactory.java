/*
 * Dagger factory that takes an OmnitureHandler from WebAppOmnitureGlueFactory and wraps it in
 * WebAppAnalyticsOmnitureDependencies for the web app's analytics feature.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.webapp.cuento.analyticsomniture.OmnitureHandler;
import com.evtetec.webapp.cuento.analyticsomniture.injection.WebAppAnalyticsOmnitureDependencies;

import dagger.internal.Factory;

public final class AnalyticsOmnitureDependenciesFactory implements Factory {
    public final WebAppOmnitureModule module;
    public final WebAppOmnitureGlueFactory handlerProvider;

    public AnalyticsOmnitureDependenciesFactory(WebAppOmnitureModule module, WebAppOmnitureGlueFactory handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        // Cast relies on WebAppOmnitureGlueFactory producing an OmnitureHandler; a mismatch throws
        // ClassCastException.
        OmnitureHandler handler = (OmnitureHandler) handlerProvider.get();
        // Each get() builds a new dependencies object around the handler just fetched, and the
        // handler is passed on without a null check.
        return new WebAppAnalyticsOmnitureDependencies(handler);
    }
}
