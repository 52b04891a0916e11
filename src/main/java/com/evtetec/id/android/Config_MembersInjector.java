/*
 * Dagger members injector that sets the logger field of a Config. injectMembers reads one Logger
 * from the provider per call and passes it to the static injectLogger, which assigns it.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Config_MembersInjector implements MembersInjector<Config> {
    private final Provider<Logger> loggerProvider;

    public Config_MembersInjector(Provider<Logger> provider) {
        this.loggerProvider = provider;
    }

    public static MembersInjector<Config> create(Provider<Logger> provider) {
        return new Config_MembersInjector(provider);
    }

    public void injectMembers(Config config) {
        injectLogger(config, this.loggerProvider.get());
    }

    public static void injectLogger(Config config, Logger logger) {
        config.logger = logger;
    }
}
