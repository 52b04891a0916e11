/*
 * Supplies a NotificationBuilder by passing the Application, RichNotificationBuilder and Courier
 * from their providers to FantasyCommonModule.provideNotificationBuilder. The module's result goes
 * through Preconditions.e before it is returned. The module instance and the providers are fixed
 * at construction.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.courier.Courier;
import com.solrotix.fantasy.notifications.NotificationBuilder;
import com.solrotix.fantasy.notifications.RichNotificationBuilder;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideNotificationBuilderFactory implements dagger.internal.Factory<NotificationBuilder> {
    private final Provider<Application> applicationProvider;
    private final Provider<Courier> courierProvider;
    private final FantasyCommonModule module;
    private final Provider<RichNotificationBuilder> richNotificationBuilderProvider;

    /**
     * Argument order (module, application, rich builder, courier) differs from the field
     * declaration order. It matches create, the static provideNotificationBuilder and the module
     * method.
     */
    public FantasyCommonModule_ProvideNotificationBuilderFactory(FantasyCommonModule module, Provider<Application> applicationProvider, Provider<RichNotificationBuilder> richNotificationBuilderProvider, Provider<Courier> courierProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.richNotificationBuilderProvider = richNotificationBuilderProvider;
        this.courierProvider = courierProvider;
    }

    public static FantasyCommonModule_ProvideNotificationBuilderFactory create(FantasyCommonModule module, Provider<Application> applicationProvider, Provider<RichNotificationBuilder> richNotificationBuilderProvider, Provider<Courier> courierProvider) {
        return new FantasyCommonModule_ProvideNotificationBuilderFactory(module, applicationProvider, richNotificationBuilderProvider, courierProvider);
    }

    public static NotificationBuilder provideNotificationBuilder(FantasyCommonModule instance, Application application, RichNotificationBuilder richNotificationBuilder, Courier courier) {
        return dagger.internal.Preconditions.e(instance.provideNotificationBuilder(application, richNotificationBuilder, courier));
    }

    @Override // javax.inject.Provider
    public NotificationBuilder get() {
        // Every call resolves all three providers anew and asks the module for another builder.
        // This factory caches nothing.
        return provideNotificationBuilder(this.module, this.applicationProvider.get(), this.richNotificationBuilderProvider.get(), this.courierProvider.get());
    }
}
