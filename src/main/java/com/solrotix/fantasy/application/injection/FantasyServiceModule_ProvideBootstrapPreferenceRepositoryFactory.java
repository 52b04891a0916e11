package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.melrolio.fantasyservice.bootstrap.BootstrapPreferenceRepository;
import com.google.android.gms.internal.cast.L6;

import dagger.internal.Factory;

/**
 * Only the static provide method is present here. Callers pass the Application and both strings
 * themselves.
 */
public final class FantasyServiceModule_ProvideBootstrapPreferenceRepositoryFactory implements Factory<BootstrapPreferenceRepository> {
    /**
     * The two strings are passed on positionally, so swapping them would still compile.
     */
    public static BootstrapPreferenceRepository provideBootstrapPreferenceRepository(FantasyServiceModule fantasyServiceModule, Application application, String str, String str2) {
        BootstrapPreferenceRepository provideBootstrapPreferenceRepository = fantasyServiceModule.provideBootstrapPreferenceRepository(application, str, str2);
        L6.d(provideBootstrapPreferenceRepository);
        return provideBootstrapPreferenceRepository;
    }
}
