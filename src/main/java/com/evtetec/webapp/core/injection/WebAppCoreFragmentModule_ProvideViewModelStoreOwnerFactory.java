/*
 * Dagger factory for the ViewModelStoreOwner that
 * WebAppCoreFragmentModule.provideViewModelStoreOwner builds from a WebAppFragment. create() sets
 * the module and a Provider of the fragment once. get() resolves the fragment and delegates to the
 * static provideViewModelStoreOwner, which does the module call and the null check.
 */
package com.evtetec.webapp.core.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.webapp.core.WebAppFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
    private final Provider<WebAppFragment> fragmentProvider;
    private final WebAppCoreFragmentModule module;

    private WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory(WebAppCoreFragmentModule webAppCoreFragmentModule, Provider<WebAppFragment> provider) {
        this.module = webAppCoreFragmentModule;
        this.fragmentProvider = provider;
    }

    public static WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory create(WebAppCoreFragmentModule webAppCoreFragmentModule, Provider<WebAppFragment> provider) {
        return new WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory(webAppCoreFragmentModule, provider);
    }

    public static ViewModelStoreOwner provideViewModelStoreOwner(WebAppCoreFragmentModule webAppCoreFragmentModule, WebAppFragment webAppFragment) {
        ViewModelStoreOwner provideViewModelStoreOwner = webAppCoreFragmentModule.provideViewModelStoreOwner(webAppFragment);
        // A null owner from the module is rejected with NullPointerException.
        Preconditions.checkNotNullFromProvides(provideViewModelStoreOwner);
        return provideViewModelStoreOwner;
    }

    @Override // dagger.internal.Provider
    public ViewModelStoreOwner get() {
        // Nothing is cached: each call resolves the fragment and asks the module again, so
        // repeated calls see whatever it returns for the current fragment.
        return provideViewModelStoreOwner(this.module, this.fragmentProvider.get());
    }
}
