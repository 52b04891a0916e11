/*
 * Dagger factory that hands out the ViewModelStoreOwner that
 * WebAppCoreActivityModule.provideViewModelStoreOwner builds from a WebAppActivity. create() sets
 * the module and a Provider of the activity once. get() resolves the activity and passes both to
 * the static provideViewModelStoreOwner.
 */
package com.evtetec.webapp.core.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.webapp.core.WebAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreActivityModule_ProvideViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
    private final Provider<WebAppActivity> activityProvider;
    private final WebAppCoreActivityModule module;

    private WebAppCoreActivityModule_ProvideViewModelStoreOwnerFactory(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivity> provider) {
        this.module = webAppCoreActivityModule;
        this.activityProvider = provider;
    }

    public static WebAppCoreActivityModule_ProvideViewModelStoreOwnerFactory create(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivity> provider) {
        return new WebAppCoreActivityModule_ProvideViewModelStoreOwnerFactory(webAppCoreActivityModule, provider);
    }

    public static ViewModelStoreOwner provideViewModelStoreOwner(WebAppCoreActivityModule webAppCoreActivityModule, WebAppActivity webAppActivity) {
        ViewModelStoreOwner provideViewModelStoreOwner = webAppCoreActivityModule.provideViewModelStoreOwner(webAppActivity);
        // Rejects a null owner from the module by throwing NullPointerException.
        Preconditions.checkNotNullFromProvides(provideViewModelStoreOwner);
        return provideViewModelStoreOwner;
    }

    @Override // dagger.internal.Provider
    public ViewModelStoreOwner get() {
        // No caching happens here: each get() resolves the activity and asks the module again, so
        // repeated calls see whatever the module returns for the current activity.
        return provideViewModelStoreOwner(this.module, this.activityProvider.get());
    }
}
