/*
 * Supplies the Application from FantasyApplicationModule: get() goes to the static
 * provideApplication, which asks the module and throws if it returns null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final FantasyApplicationModule module;

    private FantasyApplicationModule_ProvideApplicationFactory(FantasyApplicationModule fantasyApplicationModule) {
        this.module = fantasyApplicationModule;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static FantasyApplicationModule_ProvideApplicationFactory create(FantasyApplicationModule fantasyApplicationModule) {
        return new FantasyApplicationModule_ProvideApplicationFactory(fantasyApplicationModule);
    }

    public static Application provideApplication(FantasyApplicationModule fantasyApplicationModule) {
        Application application = fantasyApplicationModule.provideApplication();
        // The application goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    @Override
    public Application get() {
        // No provider is involved; each call asks the module again, so the module decides whether
        // the same Application comes back.
        return provideApplication(this.module);
    }
}
