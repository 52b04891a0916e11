/*
 * Supplies an AdService to the dependency graph: get() asks the Application provider for an
 * Application each time and passes it to the module's providesAdService. The static helper throws
 * a NullPointerException if the module returns null.
 */
package com.evtetec.ads.injection;

import android.app.Application;

import com.evtetec.ads.AdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdServiceModule_ProvidesAdServiceFactory implements Factory<AdService> {
    public final Provider<Application> applicationProvider;
    public final AdServiceModule module;

    public AdServiceModule_ProvidesAdServiceFactory(AdServiceModule adServiceModule, Provider<Application> provider) {
        this.module = adServiceModule;
        this.applicationProvider = provider;
    }

    public static AdServiceModule_ProvidesAdServiceFactory create(AdServiceModule adServiceModule, Provider<Application> provider) {
        return new AdServiceModule_ProvidesAdServiceFactory(adServiceModule, provider);
    }

    public static AdService providesAdService(AdServiceModule adServiceModule, Application application) {
        AdService providesAdService = adServiceModule.providesAdService(application);
        Preconditions.checkNotNull(providesAdService, "Cannot return null from a non-@Nullable @Provides method");
        return providesAdService;
    }

    @Override // javax.inject.Provider
    public AdService get() {
        // Nothing is cached here, so every get() asks the provider again and calls the module
        // again. Any single-instance behaviour has to come from the module or a scoping wrapper.
        return providesAdService(this.module, this.applicationProvider.get());
    }
}
