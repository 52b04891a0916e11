/*
 * Dagger factory that serves one of two bindings, chosen by variant: variant 0 builds an
 * EspnWebViewState from the URL given by a UrlArgumentProvider, and any other variant builds
 * WebAppVideoEspnDependencies from a VideoHandler. owner and provider must have the types the
 * chosen branch casts them to, or get throws ClassCastException.
 */
package com.solrotix.espnwebview.injection;

import com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnDependencies;
import com.solrotix.espnwebview.viewmodel.EspnWebViewState;
import com.solrotix.fantasy.injection.webapp.WebAppAccountModule;
import com.solrotix.fantasy.injection.webapp.WebAppRegistrationGlueFactory;
import com.solrotix.fantasy.injection.webapp.glue.VideoHandler;

public final class EspnDependenciesFactory implements dagger.internal.Factory {
    // Selects which of the two bindings this factory provides.
    public final int variant;
    /**
     * The module instance; getClass on it fails with NullPointerException if it is null.
     */
    public final Object owner;
    public final dagger.internal.Factory provider;

    public EspnDependenciesFactory(Object obj, dagger.internal.Factory factory, int i) {
        this.variant = i;
        this.owner = obj;
        this.provider = factory;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                EspnWebViewModule module = (EspnWebViewModule) this.owner;
                // The provider is queried on every get and a new state object is built each time.
                String url = ((UrlArgumentProvider) this.provider).get();
                module.getClass();
                return new EspnWebViewState(url);
            }
            default: {
                WebAppAccountModule module = (WebAppAccountModule) this.owner;
                VideoHandler videoHandler = ((WebAppRegistrationGlueFactory) this.provider).get();
                module.getClass();
                return new WebAppVideoEspnDependencies(videoHandler);
            }
        }
    }
}
