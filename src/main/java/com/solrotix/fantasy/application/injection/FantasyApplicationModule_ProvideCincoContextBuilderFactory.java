/*
 * Supplies the CincoTelxBuilder from FantasyApplicationModule.provideCincoContextBuilder, which
 * takes no inputs; get() calls the static method, which throws if the module returns null.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideCincoContextBuilderFactory implements Factory<CincoTelxBuilder> {
    private final FantasyApplicationModule module;

    private FantasyApplicationModule_ProvideCincoContextBuilderFactory(FantasyApplicationModule fantasyApplicationModule) {
        this.module = fantasyApplicationModule;
    }

    /**
     * The private constructor makes this the only way to create the factory.
     */
    public static FantasyApplicationModule_ProvideCincoContextBuilderFactory create(FantasyApplicationModule fantasyApplicationModule) {
        return new FantasyApplicationModule_ProvideCincoContextBuilderFactory(fantasyApplicationModule);
    }

    /**
     * Usable without a factory instance; a null builder from the module makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static CincoTelxBuilder provideCincoContextBuilder(FantasyApplicationModule fantasyApplicationModule) {
        CincoTelxBuilder builder = fantasyApplicationModule.provideCincoContextBuilder();
        // The builder goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

    @Override
    public CincoTelxBuilder get() {
        // Each call asks the module again, so the module decides whether one builder is reused.
        return provideCincoContextBuilder(this.module);
    }
}
