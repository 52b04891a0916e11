/*
 * Receives Firebase push messages, lets Braze handle its own pushes, and turns every other payload
 * into a PushNotification for the injected MessagingServiceHandler. onCreate must inject the
 * handler before any other callback runs, because each later callback reads that lateinit field.
 * The payload is read either from a JSON string under "messageBundle" or from the flat data map.
 * In both cases an "isAppLaunched" marker is added to the serialized json, and the title, message
 * and media fields are then filled in from the flat data map.
 */
package com.solrotix.fantasygames.notifications.service

import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.evtetec.log.DevLog
import com.solrotix.fantasygames.notifications.model.PushNotification
import com.solrotix.fantasygames.notifications.model.broadcastId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

internal class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var messagingServiceHandler: MessagingServiceHandler

    override fun onCreate() {
        // Injects dependencies from the application's Dagger injector.
        val application = application
        // Fails fast here, because without injection the lateinit handler would only fail later,
        // on its first use.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                "${application.javaClass.canonicalName} does not implement " +
                        HasAndroidInjector::class.java.canonicalName
            )
        }
        val androidInjector = application.androidInjector()
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.javaClass)
        // Injection runs before super.onCreate and before handler.onCreate, so the handler exists
        // when its own hook is called.
        androidInjector.inject(this)
        super.onCreate()
        messagingServiceHandler.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        messagingServiceHandler.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A payload with an "_ab" key is treated as a Braze push; while the SDK is disabled it is
        // dropped and never reaches the app handler.
        if (Braze.isDisabled && remoteMessage.data.containsKey("_ab")) {
            DevLog.debug.invoke("MessagingService ignoring Braze push while SDK is disabled")
            return
        }
        // A true result means Braze consumed the message, so it is not processed a second time.
        if (!Braze.isDisabled && BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return
        }
        DevLog.debug.invoke("MessagingService onMessageReceived() remoteMessage.data ${remoteMessage.data}")
        val handler = messagingServiceHandler
        // When "messageBundle" is absent, the fallback builds fields from the flat map and
        // serializes a new map with "isAppLaunched" added; remoteMessage.data itself is not
        // changed.
        val notification = remoteMessage.data["messageBundle"]?.let {
            // Malformed JSON becomes an empty object, so optString yields "" for every field and
            // json becomes {"isAppLaunched":"true"}.
            val messageBundle = try {
                JSONObject(it)
            } catch (e: JSONException) {
                DevLog.debug.invoke("MessagingService onMessageReceived() received invalid remoteMessage json ${e.message}")
                JSONObject()
            }
            // The marker is added before toString, so the stored json includes it.
            messageBundle.put("isAppLaunched", "true")
            // Only this branch passes "um".
            PushNotification(
                alert = messageBundle.optString("alert"),
                author = messageBundle.optString("author"),
                conversation = messageBundle.optString("conversation"),
                deepLink = messageBundle.optString("deepLink"),
                game = messageBundle.optString("game"),
                hash = messageBundle.optString("hash"),
                swid = messageBundle.optString("swid"),
                threadId = messageBundle.optString("thread-id"),
                type = messageBundle.optString("type"),
                umBroadcastId = broadcastId(remoteMessage.data),
                um = remoteMessage.data["um"] ?: "",
                json = messageBundle.toString()
            )
        } ?: PushNotification(
            alert = remoteMessage.data["alert"] ?: "",
            author = remoteMessage.data["author"] ?: "",
            conversation = remoteMessage.data["conversation"] ?: "",
            deepLink = remoteMessage.data["deepLink"] ?: "",
            game = remoteMessage.data["game"] ?: "",
            hash = remoteMessage.data["hash"] ?: "",
            swid = remoteMessage.data["swid"] ?: "",
            threadId = remoteMessage.data["thread-id"] ?: "",
            type = remoteMessage.data["type"] ?: "",
            umBroadcastId = broadcastId(remoteMessage.data),
            json = Moshi.Builder().build()
                .adapter<Map<String, String>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                )
                .toJson(remoteMessage.data + ("isAppLaunched" to "true"))
        )
        // These fields come from the flat map on both branches; a missing notificationId becomes
        // "1".
        val copy = notification.copy(
            bloomedImageUrl = remoteMessage.data["bloomed-image-url"] ?: "",
            notificationId = remoteMessage.data["notificationId"] ?: "1",
            message = remoteMessage.data["message"] ?: "",
            thumbnailUrl = remoteMessage.data["thumbnail-url"] ?: "",
            title = remoteMessage.data["title"] ?: "",
            videoThumbnailUrl = remoteMessage.data["video-thumbnail-url"] ?: "",
            videoUrl = remoteMessage.data["video-url"] ?: ""
        )
        handler.onMessageReceived(copy)
    }

    override fun onNewToken(token: String) {
        messagingServiceHandler.onNewToken(token)
    }
}
