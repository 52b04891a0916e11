/*
 * Supplies a RichNotificationBuilder by reading the application, courier, string helper and
 * notification queue from their providers. It also asks the BasicNotificationBuilderFactory for a
 * SimpleNotificationBuilder, then passes all five to the rich builder's constructor. Each call
 * here therefore also runs the basic factory's get(), so every rich builder wraps a
 * SimpleNotificationBuilder constructed just for it.
 */
package com.solrotix.fantasy.notifications.injection

import android.app.Application

import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.builder.RichNotificationBuilder
import com.solrotix.fantasygames.notifications.builder.SimpleNotificationBuilder

import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Provides the rich notification builder, built on top of the basic notification builder.
 */
class NotificationBuilderFactory(
    val module: NotificationsModule,
    val applicationProvider: Provider<Application>,
    val courierProvider: Provider<Courier>,
    val stringHelperProvider: Provider<StringHelper>,
    val pendingNotificationManagerProvider: Provider<NotificationQueue>,
    val basicNotificationBuilderFactory: BasicNotificationBuilderFactory
) : Factory<RichNotificationBuilder> {

    override fun get(): RichNotificationBuilder {
        val application: Application = applicationProvider.get()
        val courier: Courier = courierProvider.get()
        val stringHelper: StringHelper = stringHelperProvider.get()
        val pendingNotificationManager: NotificationQueue = pendingNotificationManagerProvider.get()
        // The basic factory is called directly rather than through a Provider. It reads its own
        // providers, so the rich builder and its inner simple builder share dependency instances
        // only when those providers return the same objects.
        val basicNotificationBuilder: SimpleNotificationBuilder = basicNotificationBuilderFactory.get()
        return RichNotificationBuilder(
            application, stringHelper, pendingNotificationManager, courier, basicNotificationBuilder
        )
    }
}
