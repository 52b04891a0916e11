package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Exposes the module's Application as a binding.
 */
public final class FantasyApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final FantasyApplicationModule module;

    /**
     * The constructor is private; use create().
     */
    private FantasyApplicationModule_ProvideApplicationFactory(FantasyApplicationModule fantasyApplicationModule) {
        this.module = fantasyApplicationModule;
    }

    public static FantasyApplicationModule_ProvideApplicationFactory create(FantasyApplicationModule fantasyApplicationModule) {
        return new FantasyApplicationModule_ProvideApplicationFactory(fantasyApplicationModule);
    }

    public static Application provideApplication(FantasyApplicationModule fantasyApplicationModule) {
        Application application = fantasyApplicationModule.provideApplication();
        // The application goes through cz0.e before it is returned.
        cz0.e(application);
        return application;
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }
}
