/*
 * Dagger factory that takes the ShareHandler from WebAppPlayerGlueFactory and wraps it in
 * WebAppShareDependencies for the web app's share feature.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.cuento.webapp.share.injection.WebAppShareDependencies;
import com.solrotix.fantasy.injection.webapp.glue.ShareHandler;

import dagger.internal.Factory;

public final class ShareDependenciesFactory implements Factory {
    public final WebAppSessionModule module;
    public final WebAppPlayerGlueFactory glueProvider;

    public ShareDependenciesFactory(WebAppSessionModule module, WebAppPlayerGlueFactory glueProvider) {
        this.module = module;
        this.glueProvider = glueProvider;
    }

    @Override
    public final Object get() {
        ShareHandler handler = glueProvider.get();
        // Each call builds a new wrapper around the handler just fetched.
        return new WebAppShareDependencies(handler);
    }
}
