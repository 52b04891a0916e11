package com.melrolio.fantasyservice.notification

import com.evtetec.courier.Courier
import com.melrolio.fantasyservice.configuration.ConfigurationClient

/**
 * Holds the configuration, base URL and Courier needed for notification tracking.
 */
class NotificationTracker(
        private val configuration: ConfigurationClient,
        private val notificationUrl: String,
        private val courier: Courier
) {

}
