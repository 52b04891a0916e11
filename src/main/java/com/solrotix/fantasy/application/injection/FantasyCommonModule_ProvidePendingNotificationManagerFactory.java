/*
 * Yields a NotificationQueue built from the Application by
 * FantasyCommonModule.providePendingNotificationManager. get() resolves the Application from its
 * provider and passes it to the static providePendingNotificationManager. The factory holds no
 * instance of its own, so repeated get() calls reach the module method each time.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.solrotix.fantasygames.notifications.NotificationQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvidePendingNotificationManagerFactory implements Factory<NotificationQueue> {
    private final FantasyCommonModule module;
    /**
     * The only dependency is the Application, which is resolved when get() runs rather than when
     * the factory is built.
     */
    private final Provider<Application> applicationProvider;

    private FantasyCommonModule_ProvidePendingNotificationManagerFactory(FantasyCommonModule fantasyCommonModule, Provider<Application> provider) {
        this.module = fantasyCommonModule;
        this.applicationProvider = provider;
    }

    /**
     * The constructor is private, so callers go through here; the provider is only stored.
     */
    public static FantasyCommonModule_ProvidePendingNotificationManagerFactory create(FantasyCommonModule fantasyCommonModule, Provider<Application> provider) {
        return new FantasyCommonModule_ProvidePendingNotificationManagerFactory(fantasyCommonModule, provider);
    }

    /**
     * Static form that takes an already resolved Application. It returns whatever the module
     * method builds, after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static NotificationQueue providePendingNotificationManager(FantasyCommonModule fantasyCommonModule, Application application) {
        NotificationQueue providePendingNotificationManager = fantasyCommonModule.providePendingNotificationManager(application);
        Preconditions.checkNotNullFromProvides(providePendingNotificationManager);
        return providePendingNotificationManager;
    }

    @Override
    public NotificationQueue get() {
        // A separate Application lookup happens on each call, before the module method runs.
        return providePendingNotificationManager(this.module, this.applicationProvider.get());
    }
}
