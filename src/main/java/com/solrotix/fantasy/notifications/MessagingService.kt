/*
 * Turns incoming Firebase pushes into system notifications, or, when the main screen is in front
 * and the message carries a deep link, into a web app launch. Braze messages are handed to Braze
 * first, and every other message goes through handleRemoteMessage. That method flattens the
 * payload into one JSONObject, which then goes down one of two paths. Rich payloads are rendered
 * asynchronously by RichNotificationBuilder, and the rest are built here. Each posted notification
 * may be followed by a group summary counted from the active notifications. Rx subscriptions are
 * collected in one CompositeDisposable that is cleared when the service is destroyed.
 */
package com.solrotix.fantasy.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.braze.push.BrazeFirebaseMessagingService
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.notification.NotificationChannelDescriptor
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.WebAppGateway
import com.solrotix.fantasy.R
import com.solrotix.fantasy.activity.main.MainActivity
import com.solrotix.fantasygames.notifications.model.PendingNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var stringHelper: StringHelper

    @Inject
    lateinit var courier: Courier

    @Inject
    lateinit var richNotificationBuilder: RichNotificationBuilder

    @Inject
    lateinit var notificationBuilder: NotificationBuilder

    @Inject
    lateinit var webAppGateway: WebAppGateway

    /**
     * Nullable because the system service lookup can return null, and callers skip posting or
     * channel creation in that case.
     */
    private val notificationManager: NotificationManager?
        get() = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)

    /**
     * Builds a fresh builder on each read, so each notification starts from blank settings. The
     * channel is chosen at that moment: the game channel while the process is resumed, the
     * background channel otherwise.
     */
    private val notificationBuilderInstance: NotificationCompat.Builder
        get() = NotificationCompat.Builder(
            applicationContext,
            if (isAppResumed()) stringHelper.retrieve(R.string.game_channel_id_v2)
            else stringHelper.retrieve(R.string.background_channel_id)
        )

    /**
     * Holds the rich-notification and deep-link subscriptions so that onDestroy can cancel any
     * still pending.
     */
    private val disposables = CompositeDisposable()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The Braze call returns true when it has consumed a Braze push, so only pushes it
        // declines reach this app's handling.
        if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            //normal push notification
            handleRemoteMessage(remoteMessage)
        }
    }

    override fun onCreate() {
        // Injection must come before anything else, because the channel setup below already reads
        // the injected stringHelper.
        AndroidInjection.inject(this)
        super.onCreate()

        // NotificationChannel exists only from API 26. Re-creating a channel with an existing id
        // leaves the user's importance and sound settings as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    override fun onNewToken(token: String) {
        // Tokens are not handled here.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here drops rich builds or web app lookups still in flight, so their
        // notifications are never posted.
        disposables.dispose()
    }

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        try {
            // Both the process lifecycle and MainActivity's own flag must report foreground. For
            // example, a resumed process whose main activity is not in front still gets a plain
            // notification.
            val isForegroundApp = (this.isAppResumed() && MainActivity.isForeground) == true
            if (isForegroundApp) {
                val messageJson = remoteMessage.toJsonObject()
                handleDeepLink(messageJson)
            } else {
                val data = remoteMessage.toJsonObject()
                showNotificationFromJson(data)
            }
        } catch (jsonException: JSONException) {
            // A JSONException from parsing messageBundle or the um field ends up here, and that
            // message shows nothing.
            courier.send(ErrorEvent("Error sending notification", jsonException))
        }
    }

    /**
     * Without a deepLink this falls back to an ordinary notification. With one, the link is
     * resolved to a web app, the notification is posted, and only then is the web app started.
     */
    private fun handleDeepLink(message: JSONObject) {
        val extractedDeepLink = message.optString("deepLink")
        if (extractedDeepLink.isEmpty()) {
            showNotificationFromJson(message)
        } else {
            // Any failure in the lookup or in posting the notification is reported under the same
            // error text, and no activity is started.
            webAppGateway.webAppFromUrl(extractedDeepLink.trim())
                .flatMapSingle { webApp ->
                    processJsonNotificationCompletable(message)
                        .andThen(Single.just(webApp))
                }
                .subscribe({ webApp ->
                    startActivity(createWebAppLaunchIntent(message, webApp.id))
                }, {
                    courier.send(ErrorEvent("Error retrieving Web App from url", it))
                })
                .addTo(disposables)
        }
    }

    /**
     * The isAppLaunched flag is added before the launch intent is made, so it travels inside the
     * serialized JSON extra.
     */
    private fun showNotificationFromJson(json: JSONObject) {
        json.put("isAppLaunched", true)
        // A numeric string such as "42" gives id 42. A missing or non-numeric value gives 1, so
        // such messages replace one another.
        val notificationId = json.optString("notificationId").toIntOrNull() ?: 1
        val conversation = json.optString("conversation")
        if (json.hasRichContent()) {
            showRichNotification(notificationId, json, conversation)
        } else {
            val notification = buildNotificationFromJson(notificationId, json)
            postNotification(notificationId, notification, conversation)
        }
    }

    /**
     * Posting happens in the subscriber once the builder emits, and build errors are only
     * reported.
     */
    private fun showRichNotification(notificationId: Int, jsonMessage: JSONObject, conversation: String) {
        val launchIntent = jsonMessage.createLaunchIntent()
        // The notification id doubles as the PendingIntent request code, so each id keeps its own
        // tap intent.
        val pendingIntent = launchIntent.createPendingIntent(notificationId)
        richNotificationBuilder.submit(jsonMessage, pendingIntent)
            .subscribe({ notification ->
                postNotification(notificationId, notification, conversation)
            }, { error ->
                courier.send(ErrorEvent(error))
            }).addTo(disposables)
    }

    /**
     * Does the same work as showNotificationFromJson, but returns the posting as a Completable so
     * the deep-link chain can wait for it before starting the activity.
     */
    private fun processJsonNotificationCompletable(json: JSONObject): Completable {
        json.put("isAppLaunched", true)
        val notificationId = json.optString("notificationId").toIntOrNull() ?: 1
        val conversation = json.optString("conversation")
        return if (json.hasRichContent()) {
            val launchIntent = json.createLaunchIntent()
            val pendingIntent = launchIntent.createPendingIntent(notificationId)
            richNotificationBuilder.submit(json, pendingIntent)
                .flatMapCompletable { notification ->
                    showNotificationCompletable(notificationId, notification, conversation)
                }
        } else {
            val notification = buildNotificationFromJson(notificationId, json)
            showNotificationCompletable(notificationId, notification, conversation)
        }
    }

    private fun showNotificationCompletable(
        notificationId: Int,
        notification: Notification,
        conversation: String
    ): Completable {
        // Nothing runs until subscription, and an exception thrown inside becomes the
        // Completable's error. The summary is worked out here, but NotificationBuilder does the
        // actual display.
        return Completable.fromCallable {
            val notificationEntry = PendingNotification(notificationId, notification)
            // group summary, if the notification belongs to a group with other active notifications
            val summaryEntry = getGroupSummary(notification, notificationId, conversation)?.let { (summaryId, summary) ->
                PendingNotification(summaryId, summary)
            }
            notificationBuilder.show(notificationEntry, summaryEntry)
        }
    }

    private fun postNotification(notificationId: Int, notification: Notification, conversation: String) {
        // Without a NotificationManager both the notification and its summary are silently
        // dropped.
        val notificationManager = notificationManager ?: return

        // create and post new notification w/ group id
        notificationManager.notify(notificationId, notification)

        // create group summary notification
        getGroupSummary(notification, notificationId, conversation)?.let { summary ->
            // update to get the latest group notification
            notificationManager.notify(summary.first, summary.second)
        }
    }

    /**
     * The game field picks both the title and the accent color, and thread-id becomes the
     * notification group used for summaries.
     */
    private fun buildNotificationFromJson(notificationId: Int, jsonMessage: JSONObject): Notification {
        val gameName = jsonMessage.optString("game")
        val notificationGroup = jsonMessage.optString("thread-id")

        return buildNotification(
            formatGameTitle(gameName),
            jsonMessage.optString("alert"),
            notificationGroup,
            notificationBackgroundColor = getGameColor(gameName),
            pendingIntent = jsonMessage.createLaunchIntent().createPendingIntent(notificationId)
        )
    }

    /**
     * The priority repeats the channel choice for devices without channels: default while the app
     * is resumed, high otherwise. The BigTextStyle shows the full text when expanded.
     */
    private fun buildNotification(
        notificationTitle: String,
        notificationData: String,
        notificationGroup: String,
        notificationBackgroundColor: Int,
        pendingIntent: PendingIntent
    ): Notification {
        return notificationBuilderInstance
            .setContentTitle(notificationTitle)
            .setContentText(notificationData)
            .setColor(ContextCompat.getColor(applicationContext, notificationBackgroundColor))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_stat_logo_24dp)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setSound(Uri.parse(stringHelper.retrieve(R.string.fantasy_sound)))
            .setPriority(if (isAppResumed()) {
                NotificationCompat.PRIORITY_DEFAULT
            } else {
                NotificationCompat.PRIORITY_HIGH
            })
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData))
            .setGroup(notificationGroup)
            .build()
    }

    /**
     * Returns the summary's id and notification, or null when there is nothing to summarize.
     */
    private fun getGroupSummary(
        latestNotification: Notification,
        latestNotificationId: Int,
        conversation: String
    ): Pair<Int, Notification>? {
        // A notification without a group never gets a summary.
        val latestNotificationGroup = latestNotification.group ?: return null
        // The summary id comes from the group name, so every notification in one group updates the
        // same summary slot.
        val groupIdHash = hashGroup(latestNotificationGroup)

        // get all notifications that match the latest notification group
        val groupedNotifications = notificationManager?.activeNotifications.orEmpty()
            .filter { it.id != groupIdHash && it.id != latestNotificationId } //filter out the summary and the extra latest
            .mapNotNull { it.notification }.filter { it.group == latestNotificationGroup }.toMutableList()
            .apply {
                // Because the latest id is filtered out and then added back, the count is the same
                // whether or not the new notification already shows as active.
                add(latestNotification) // the latest notification was filtered out above
            }

        // A summary needs at least two members. For example, one older active notification in the
        // group plus the new one makes two, and a summary is built.
        return if (groupedNotifications.size < 2) {
            null
        } else {
            Pair(
                groupIdHash,
                buildSummaryNotification(
                    latestNotificationGroup, groupedNotifications, latestNotification.contentIntent, conversation
                )
            )
        }
    }

    /**
     * The summary opens the same intent as the newest notification in the group.
     */
    private fun buildSummaryNotification(
        latestNotificationGroup: String,
        groupedNotifications: List<Notification>,
        latestNotificationPendingIntent: PendingIntent,
        conversation: String
    ): Notification {
        // An empty conversation falls back to the app name for both the collapsed and the expanded
        // title.
        val safeConversation = if (conversation.isEmpty()) stringHelper.retrieve(R.string.app_name) else conversation
        return notificationBuilderInstance
            .setSmallIcon(R.drawable.ic_stat_logo_24dp)
            .setContentTitle(safeConversation)
            .setContentText(stringHelper.retrieve(R.string.notification_summary, groupedNotifications.size))
            .setAutoCancel(true)
            .setGroup(latestNotificationGroup)
            .setGroupSummary(true)
            .setStyle(NotificationCompat.InboxStyle()
                .also { style ->
                    groupedNotifications
                        .mapNotNull { it.extras?.getString(Notification.EXTRA_TITLE) }
                        .forEach { if (it.isNotEmpty()) style.addLine(it) }
                }
                .setBigContentTitle(safeConversation)
            )
            .setContentIntent(latestNotificationPendingIntent)
            .build()
    }

    /**
     * The group name's hashCode could equal a real notification id, and getGroupSummary would then
     * leave that notification out of the count.
     */
    private fun hashGroup(group: String) = group.hashCode()

    /**
     * Compares the game name with localized sport strings. Any other value, including an empty
     * one, gets the default notification color.
     */
    private fun getGameColor(game: String): Int {
        val color: Int
        if (game == stringHelper.retrieve(R.string.basketball)) {
            color = R.color.basketball
        } else if (game == stringHelper.retrieve(
                R.string.baseball
            )) {
            color = R.color.baseball
        } else if (game == stringHelper.retrieve(R.string.football)) {
            color = R.color.football
        } else if (game == stringHelper.retrieve(R.string.hockey)) {
            color = R.color.hockey
        } else if (game == stringHelper.retrieve(R.string.soccer)) {
            color = R.color.soccer
        } else {
            color = R.color.default_notification_color
        }
        return color
    }

    private fun formatGameTitle(game: String): String {
        val notificationTitle: String

        // The formatted title is used only on API 24 and above with a non-empty game; every other
        // case shows the app name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && game.isNotEmpty()) {
            notificationTitle = String.format(stringHelper.retrieve(R.string.fantasy_notification_title), game)
        } else {
            notificationTitle = stringHelper.retrieve(R.string.app_name)
        }

        return notificationTitle
    }

    /**
     * Resolves the descriptor's string resources into a channel. Each channel also gets the app's
     * notification sound with the given audio attributes.
     */
    private fun NotificationChannelDescriptor.createChannel(channelAudioAttributes: AudioAttributes) =
        NotificationChannel(
            stringHelper.retrieve(id),
            stringHelper.retrieve(channelName),
            importance
        ).apply {
            description = stringHelper.retrieve(channelDescription)
            enableLights(enableLights)
            setSound(Uri.parse(stringHelper.retrieve(R.string.fantasy_sound)), channelAudioAttributes)
        }

    /**
     * Reads the process-wide lifecycle, so it reports foreground while any activity of the app is
     * resumed.
     */
    private fun isAppResumed(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Starts from the JSON text in messageBundle, or an empty object, and copies the selected data
     * fields on top of it. Putting a null value removes the key, so a field missing from the data
     * also erases the same key from the bundle.
     */
    private fun RemoteMessage.toJsonObject(): JSONObject {
        val messageJson =
            data["messageBundle"]?.let { JSONObject(it) } ?: JSONObject()
        return messageJson.put("um", data["um"])
            .put("umBroadcastId", data.getUmBroadcastId())
            .put("notificationId", data["notificationId"])
            .put("bloomed-image-url", data["bloomed-image-url"])
            .put("video-thumbnail-url", data["video-thumbnail-url"])
            .put("message", data["message"])
            .put("thumbnail-url", data["thumbnail-url"])
            .put("video-url", data["video-url"])
            .put("title", data["title"])
    }

    /**
     * An explicit umBroadcastId wins. Otherwise um is parsed as JSON and its bcastId is read,
     * which yields "" when that key is absent.
     */
    private fun Map<String, String?>.getUmBroadcastId(): String? {
        return get("umBroadcastId") ?: get("um")?.let { JSONObject(it).optString("bcastId") }
    }

    private fun createNotificationChannels() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val notificationManager = notificationManager
        // The background channel is created with high importance for pushes arriving in the
        // background, and the game channel with default importance while the app is in front.
        listOf(
            NotificationChannelDescriptor(
                id = R.string.background_channel_id,
                channelName = R.string.background_channel_name,
                channelDescription = R.string.background_channel_description,
                customImportance = NotificationManager.IMPORTANCE_HIGH
            ),
            NotificationChannelDescriptor(
                id = R.string.game_channel_id_v2,
                channelName = R.string.game_channel_name_v2,
                channelDescription = R.string.game_channel_description_v2,
                customImportance = NotificationManager.IMPORTANCE_DEFAULT
            )
        ).map { channel ->
            channel.createChannel(audioAttributes)
        }.forEach {
            notificationManager?.createNotificationChannel(it)
        }
    }

    /**
     * Any one non-empty image URL, video URL or title sends the message down the
     * RichNotificationBuilder path.
     */
    private fun JSONObject.hasRichContent(): Boolean {
        return optString("bloomed-image-url").isNotEmpty()
            || optString("video-url").isNotEmpty()
            || optString("title").isNotEmpty()
    }

    /**
     * The whole JSON goes into the extra, and the flags bring an existing MainActivity to the top
     * instead of stacking a new one.
     */
    private fun JSONObject.createLaunchIntent() =
        Intent(applicationContext, MainActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("sendNotificationDeepLink", toString())
                putExtra("sendNotificationDeepLinkSwid", optString("swid"))
            }

    /**
     * FLAG_CANCEL_CURRENT cancels an earlier intent with the same request code, so a repeated
     * notification id always opens the newest payload.
     */
    private fun Intent.createPendingIntent(notificationId: Int): PendingIntent =
        PendingIntent.getActivity(
            applicationContext, notificationId, this,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun createWebAppLaunchIntent(json: JSONObject, webAppId: String): Intent {
        return Intent(applicationContext, MainActivity::class.java).apply {
            // NEW_TASK is required because the activity is started from a service context instead
            // of from an activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("conditionalDisplayNotificationDeepLink", json.optString("deepLink"))
            putExtra("webAppId", webAppId)
        }
    }
}
