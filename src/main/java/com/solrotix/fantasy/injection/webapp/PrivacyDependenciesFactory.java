/*
 * Dagger factory that joins two inputs for the web app's privacy feature: a
 * MarketingPrivacyHandler from WebAppStandingsGlueFactory and a MarketingPrivacyConfig from
 * MarketingPrivacyServiceFactory. It combines them into a new WebAppPrivacyDependencies on each
 * get() call.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyDependencies;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory;
import com.solrotix.fantasy.injection.webapp.glue.MarketingPrivacyHandler;

import dagger.internal.Factory;

public final class PrivacyDependenciesFactory implements Factory {
    public final WebAppHelperModule module;
    public final WebAppStandingsGlueFactory activityProvider;
    public final MarketingPrivacyServiceFactory marketingProvider;

    public PrivacyDependenciesFactory(WebAppHelperModule module,
                                      WebAppStandingsGlueFactory activityProvider,
                                      MarketingPrivacyServiceFactory marketingProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.marketingProvider = marketingProvider;
    }

    @Override
    public final Object get() {
        MarketingPrivacyHandler handler = activityProvider.get();
        // MarketingPrivacyServiceFactory.get() is declared to return Object, so the cast is
        // needed; it holds because that factory always constructs a MarketingPrivacyConfig.
        MarketingPrivacyConfig config = (MarketingPrivacyConfig) marketingProvider.get();
        return new WebAppPrivacyDependencies(handler, config);
    }
}
