/*
 * Reports to a notification endpoint that a broadcast alert was opened. Each call builds a new
 * Retrofit client from the configured URL.
 */
package com.melrolio.fantasyservice.notification

import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import io.reactivex.Completable
import okhttp3.HttpUrl.Companion.toHttpUrl

class NotificationService(
    private val notificationUrl: String,
    private val retrofitService: ConfigurationClient,
    private val courier: Courier
) {

    /**
     * toHttpUrl throws IllegalArgumentException on a malformed URL; trackOpenedAlert calls this
     * before returning, so the throw reaches the caller directly rather than through the
     * Completable.
     */
    private fun createRepository(notificationUrl: String): NotificationApi {
        return retrofitService.createRetrofit(notificationUrl.toHttpUrl())
            .create(NotificationApi::class.java)
    }

    fun trackOpenedAlert(broadcastId: String, registrationId: String, appId: String): Completable =
        createRepository(notificationUrl)
            .markBroadcastViewed(broadcastId, "GCM", registrationId, appId)
            .doOnError {
                // The error is only reported here, and the Completable still fails for the
                // subscriber.
                courier.send(ErrorEvent("NotificationService error tracking opened alert: $it"))
            }
}
