/*
 * Supplies a DeviceInformationContext. get() takes the Application from its provider and passes
 * it, with the module, to the static provideDeviceInformationContext, which lets the module build
 * the context and checks it for null before returning it.
 */
package com.evtetec.mediaplayer.player.dmp.injection.analytics;

import android.app.Application;

import com.evtetec.common.DeviceInformationContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpAnalyticsModule_ProvideDeviceInformationContextFactory implements Factory<DeviceInformationContext> {
    private final DmpAnalyticsModule module;

    private final Provider<Application> applicationProvider;

    private DmpAnalyticsModule_ProvideDeviceInformationContextFactory(DmpAnalyticsModule dmpAnalyticsModule, Provider<Application> provider) {
        this.module = dmpAnalyticsModule;
        this.applicationProvider = provider;
    }

    @Override
    public DeviceInformationContext get() {
        // The Application is fetched on each get(), and no result is kept here, so each call asks
        // the module again.
        return provideDeviceInformationContext(this.module, this.applicationProvider.get());
    }

    public static DmpAnalyticsModule_ProvideDeviceInformationContextFactory create(DmpAnalyticsModule dmpAnalyticsModule, Provider<Application> provider) {
        return new DmpAnalyticsModule_ProvideDeviceInformationContextFactory(dmpAnalyticsModule, provider);
    }

    /**
     * Static so callers holding a module and an Application can obtain the context without
     * building a factory; a null from the module makes checkNotNullFromProvides throw a
     * NullPointerException.
     */
    public static DeviceInformationContext provideDeviceInformationContext(DmpAnalyticsModule dmpAnalyticsModule, Application application) {
        DeviceInformationContext context = dmpAnalyticsModule.provideDeviceInformationContext(application);
        // As in the other factories, the result goes through Preconditions.checkNotNullFromProvides
        // before it is handed out.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
