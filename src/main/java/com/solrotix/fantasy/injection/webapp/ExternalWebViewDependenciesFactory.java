/*
 * Dagger factory that takes the ExternalWebViewHandler from WebAppSubscriptionGlueFactory and
 * wraps it in WebAppExternalWebViewDependencies.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewDependencies;
import com.solrotix.fantasy.injection.webapp.glue.ExternalWebViewHandler;

import dagger.internal.Factory;

public final class ExternalWebViewDependenciesFactory implements Factory {
    public final WebAppSubscriptionModule module;
    public final WebAppSubscriptionGlueFactory glueProvider;

    public ExternalWebViewDependenciesFactory(WebAppSubscriptionModule module, WebAppSubscriptionGlueFactory glueProvider) {
        this.module = module;
        this.glueProvider = glueProvider;
    }

    @Override
    public final Object get() {
        ExternalWebViewHandler handler = glueProvider.get();
        // The second argument is the constant true, so only the handler varies between calls, and
        // each call makes a new wrapper.
        return new WebAppExternalWebViewDependencies(handler, true);
    }
}
