/*
 * Dagger factory for the Bundle that WebAppCoreFragmentModule.provideArguments takes from a
 * WebAppFragment. create() stores the module and a Provider of the fragment. get() resolves the
 * fragment and passes both to the static provideArguments.
 */
package com.evtetec.webapp.core.injection;

import android.os.Bundle;

import com.evtetec.webapp.core.WebAppFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreFragmentModule_ProvideArgumentsFactory implements Factory<Bundle> {
    private final Provider<WebAppFragment> fragmentProvider;
    private final WebAppCoreFragmentModule module;

    private WebAppCoreFragmentModule_ProvideArgumentsFactory(WebAppCoreFragmentModule webAppCoreFragmentModule, Provider<WebAppFragment> provider) {
        this.module = webAppCoreFragmentModule;
        this.fragmentProvider = provider;
    }

    public static WebAppCoreFragmentModule_ProvideArgumentsFactory create(WebAppCoreFragmentModule webAppCoreFragmentModule, Provider<WebAppFragment> provider) {
        return new WebAppCoreFragmentModule_ProvideArgumentsFactory(webAppCoreFragmentModule, provider);
    }

    public static Bundle provideArguments(WebAppCoreFragmentModule webAppCoreFragmentModule, WebAppFragment webAppFragment) {
        Bundle provideArguments = webAppCoreFragmentModule.provideArguments(webAppFragment);
        // When the module returns null this throws NullPointerException, so an injected Bundle is
        // never null.
        Preconditions.checkNotNullFromProvides(provideArguments);
        return provideArguments;
    }

    @Override // dagger.internal.Provider
    public Bundle get() {
        // The fragment is resolved and the module called afresh on every get(), and nothing is
        // cached.
        return provideArguments(this.module, this.fragmentProvider.get());
    }
}
