package com.melrolio.fantasyservice.notification

import com.evtetec.courier.Courier
import com.evtetec.mydisney.OneIdSession
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the configuration, base URL and Courier needed for notification tracking, and marks the
 * broadcast of an opened notification as viewed. A tracked broadcast is reported with
 * NotificationNoopEvent (SendNotificationAction), a failure with NotificationTrackingFailure and an
 * error event; the failure still reaches the caller.
 */
class NotificationTracker(
        private val configuration: ConfigurationClient,
        private val notificationUrl: String,
        @JvmField val courier: Courier
) {

    /**
     * toHttpUrl throws if notificationUrl is not a valid URL.
     */
    private fun api(): NotificationApi =
        configuration.createRetrofit(notificationUrl.toHttpUrl()).create(NotificationApi::class.java)

    private fun markBroadcastViewed(broadcastId: String, registrationId: String): Completable =
        api().markBroadcastViewed(broadcastId, CHANNEL, registrationId, APP_ID)
            .doOnComplete(SendNotificationAction(this))
            .doOnError {
                courier.send(NotificationTrackingFailure(it.message ?: ""))
                courier.send(ErrorEvent("NotificationService error tracking opened alert: $it"))
            }

    /**
     * Marks the broadcast of a notification opened on this device (its push registration token) as
     * viewed.
     */
    fun sendNotificationOpened(registrationId: String, broadcastId: String?): Completable =
        markBroadcastViewed(broadcastId.orEmpty(), registrationId)

    /**
     * Marks the broadcast named in a notification's deep-link data (its umBroadcastId) as viewed for
     * the signed-in user. The stream emits nothing: it completes once the broadcast is tracked.
     */
    fun <T : Any> sendNotificationDeepLink2(session: OneIdSession, deepLinkJson: String): Observable<T> =
        markBroadcastViewed(broadcastIdOf(deepLinkJson), session.swid).toObservable()

    /**
     * Unparsable data gives an empty broadcast id, so the call is still made and its failure reported.
     */
    private fun broadcastIdOf(deepLinkJson: String): String =
        try {
            JSONObject(deepLinkJson).optString(BROADCAST_ID_KEY)
        } catch (exception: JSONException) {
            ""
        }

    private companion object {
        /** The channel of the app's pushes, as NotificationService sends it. */
        const val CHANNEL = "GCM"

        /** The app's id at the tracking service, as the main screen has always sent it. */
        const val APP_ID = "90"

        const val BROADCAST_ID_KEY = "umBroadcastId"
    }
}
