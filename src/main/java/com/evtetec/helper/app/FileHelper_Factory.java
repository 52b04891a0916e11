/*
 * Dagger factory that builds FileHelper instances. create wraps an Application provider, and get
 * asks that provider for the Application and constructs the helper through newInstance.
 */
package com.evtetec.helper.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link FileHelper}.
 */
public final class FileHelper_Factory implements Factory<FileHelper> {

    private final Provider<Application> applicationProvider;

    private FileHelper_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FileHelper get() {
        // The provider is queried on every call and nothing is cached, so each call returns a
        // separate FileHelper.
        return newInstance(applicationProvider.get());
    }

    public static FileHelper_Factory create(Provider<Application> applicationProvider) {
        return new FileHelper_Factory(applicationProvider);
    }

    public static FileHelper newInstance(Application application) {
        return new FileHelper(application);
    }
}
