package com.solrotix.fantasy

import com.solrotix.fantasy.util.storeAndSendNotificationToken
import com.solrotix.utilities.CrashlyticsHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives a token and messages from FCM
 */
class AlertMessageReceiver : FirebaseMessagingService() {

    /**
     * Called if the FCM registration token is updated.
     */
    override fun onNewToken(token: String?) {
        // The token may be null here; it is passed on as is, so the extension must cope with a
        // null receiver.
        storeAndSendNotificationToken(token)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // Only the data payload is queued for background work; a null message or null data is
        // logged instead of dropped silently.
        remoteMessage?.data?.also {
            NotificationJobIntentService.enqueueWork(it)
        } ?: CrashlyticsHelper.log("Received Remote Message was null")
    }
}
