/*
 * Gives a static route to FantasyServiceModule.provideBootstrapPreferenceRepository. It passes the
 * Application and two strings straight through and throws NullPointerException if the module
 * returns null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.melrolio.fantasyservice.bootstrap.BootstrapPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyServiceModule_ProvideBootstrapPreferenceRepositoryFactory implements Factory<BootstrapPreferenceRepository> {
    /**
     * The two strings are forwarded by position, so callers must pass them in the module method's
     * parameter order.
     */
    public static BootstrapPreferenceRepository provideBootstrapPreferenceRepository(FantasyServiceModule fantasyServiceModule, Application application, String str, String str2) {
        BootstrapPreferenceRepository provideBootstrapPreferenceRepository = fantasyServiceModule.provideBootstrapPreferenceRepository(application, str, str2);
        Preconditions.checkNotNullFromProvides(provideBootstrapPreferenceRepository);
        return provideBootstrapPreferenceRepository;
    }
}
