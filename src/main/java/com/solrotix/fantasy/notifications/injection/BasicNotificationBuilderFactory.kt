/*
 * Supplies a SimpleNotificationBuilder to Dagger. Each get() call reads the application, courier,
 * string helper and notification queue from their providers and passes them to a newly constructed
 * builder.
 */
package com.solrotix.fantasy.notifications.injection

import android.app.Application

import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.builder.SimpleNotificationBuilder

import dagger.internal.Factory
import dagger.internal.Provider

class BasicNotificationBuilderFactory(
    val module: NotificationsModule,
    val applicationProvider: Provider<Application>,
    val courierProvider: Provider<Courier>,
    val stringHelperProvider: Provider<StringHelper>,
    val pendingNotificationManagerProvider: Provider<NotificationQueue>
) : Factory<SimpleNotificationBuilder> {

    override fun get(): SimpleNotificationBuilder {
        val application: Application = applicationProvider.get()
        val courier: Courier = courierProvider.get()
        val stringHelper: StringHelper = stringHelperProvider.get()
        val pendingNotificationManager: NotificationQueue = pendingNotificationManagerProvider.get()
        // The constructor takes the string helper and queue before the courier, which is not the
        // order the providers are read in, so keep this argument order matching the constructor if
        // either one changes.
        return SimpleNotificationBuilder(
            application, stringHelper, pendingNotificationManager, courier
        )
    }
}
