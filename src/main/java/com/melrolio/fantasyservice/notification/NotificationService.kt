package com.melrolio.fantasyservice.notification

import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.configuration.RetrofitProvider
import io.reactivex.Completable
import okhttp3.HttpUrl.Companion.toHttpUrl

class NotificationService(
    private val notificationUrl: String,
    private val retrofitService: RetrofitProvider,
    private val courier: Courier
) {

    /**
     * A new Retrofit service is built on every call, and toHttpUrl throws if notificationUrl is
     * not a valid URL.
     */
    private fun createRepository(notificationUrl: String): NotificationRepository {
        return retrofitService.retrofit(notificationUrl.toHttpUrl())
            .create(NotificationRepository::class.java)
    }

    /**
     * The "GCM" platform value is fixed here; callers cannot choose another.
     */
    fun trackOpenedAlert(broadcastId: String, registrationId: String, appId: String): Completable =
        createRepository(notificationUrl)
            .trackOpenedAlert(broadcastId, "GCM", registrationId, appId)
            .doOnError {
                // The error is reported but still passed on, unlike IpLookupService, so callers
                // must handle it.
                courier.send(ErrorEvent("NotificationService error tracking opened alert: $it"))
            }
}
