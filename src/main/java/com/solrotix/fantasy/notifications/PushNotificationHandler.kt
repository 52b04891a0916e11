/*
 * Receives push messages, reports each one through the courier, and either hands it to the
 * foreground MainActivity or posts it to the system tray. onCreate registers a background and a
 * foreground notification channel, and the builders later pick one by id according to the process
 * lifecycle state. onMessageReceived routes to openWebAppNotification only when the process is
 * resumed and MainActivity is in front. That path falls back to dispatchNotification when the deep
 * link is empty or matches no web app. dispatchNotification builds content, then a notification,
 * then posts it, and every Rx subscription is held in one CompositeDisposable released in
 * onDestroy.
 */
package com.solrotix.fantasy.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.braze.R as BrazeR
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.WebAppGateway
import com.solrotix.fantasy.activity.main.MainActivity
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.minorloginemail.NoOpAction
import com.solrotix.fantasygames.notifications.NotificationChannelDescriptor
import com.solrotix.fantasygames.notifications.NotificationDisplayBreadcrumb
import com.solrotix.fantasygames.notifications.NotificationReceivedTelxEvent
import com.solrotix.fantasygames.notifications.builder.PostNotificationCallable
import com.solrotix.fantasygames.notifications.builder.RichNotificationBuilder
import com.solrotix.fantasygames.notifications.builder.SimpleNotificationBuilder
import com.solrotix.fantasygames.notifications.model.NotificationContent
import com.solrotix.fantasygames.notifications.model.NotificationGroup
import com.solrotix.fantasygames.notifications.model.PushNotification
import com.solrotix.fantasygames.notifications.model.hasDisplayableContent
import com.solrotix.fantasygames.notifications.service.MessagingServiceHandler
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException

class PushNotificationHandler(
    private val application: Application,
    private val stringHelper: StringHelper,
    private val courier: Courier,
    private val appNotificationBuilder: RichNotificationBuilder,
    private val gameNotificationBuilder: SimpleNotificationBuilder,
    private val webAppGateway: WebAppGateway
) : MessagingServiceHandler() {

    /**
     * Disposed, not cleared, in onDestroy, so any subscription added after that is disposed at
     * once.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

        // NotificationChannel exists only from API 26 (O), so on older versions no channel is
        // created and the channel ids the builders pass have no channel behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // The background channel gets IMPORTANCE_HIGH and the foreground channel
            // IMPORTANCE_DEFAULT. A message arriving while the app is not resumed can therefore
            // show as a heads-up alert, while one arriving in the foreground is quieter.
            listOf(
                NotificationChannelDescriptor(
                    R.string.notification_channel_background_id,
                    R.string.notification_channel_background_name,
                    R.string.notification_channel_background_description,
                    NotificationManager.IMPORTANCE_HIGH
                ),
                NotificationChannelDescriptor(
                    R.string.notification_channel_foreground_id,
                    R.string.notification_channel_foreground_name,
                    R.string.notification_channel_foreground_description,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            ).map { current ->
                NotificationChannel(
                    stringHelper.retrieve(current.id),
                    stringHelper.retrieve(current.channelName),
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> current.importance
                        // Before N the importance is expressed as a notification priority
                        else -> when (current.importance) {
                            NotificationManager.IMPORTANCE_HIGH,
                            NotificationManager.IMPORTANCE_MAX -> NotificationCompat.PRIORITY_HIGH
                            NotificationManager.IMPORTANCE_DEFAULT -> NotificationCompat.PRIORITY_DEFAULT
                            NotificationManager.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
                            NotificationManager.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
                            else -> NotificationCompat.PRIORITY_DEFAULT
                        }
                    }
                ).apply {
                    description = stringHelper.retrieve(current.channelDescription)
                    setGroup(null)
                    // The sound URI comes from the same string resource the builders use. Android
                    // keeps a channel's sound from its first creation, so changing the resource
                    // does not change it for an existing channel id.
                    setSound(
                        Uri.parse(stringHelper.retrieve(R.string.notification_sound_resource)),
                        audioAttributes
                    )
                }
            }.onEach { notificationChannel ->
                application.getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    override fun onMessageReceived(pushNotification: PushNotification) {
        // The received event is sent before any routing and carries whether the message has
        // displayable content, so it is reported even if display fails later.
        val notificationReceivedTelxEvent =
            NotificationReceivedTelxEvent(pushNotification, pushNotification.hasDisplayableContent())
        courier.send(notificationReceivedTelxEvent)

        try {
            // Both checks are needed: the process can be resumed while another activity is in
            // front, and then the message goes to the tray.
            if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED &&
                MainActivity.isForeground
            ) {
                courier.send(NotificationDisplayBreadcrumb("mainActivityActive"))
                openWebAppNotification(pushNotification)
            } else {
                courier.send(NotificationDisplayBreadcrumb("mainActivityNotActive"))
                dispatchNotification(pushNotification)
            }
        } catch (jex: JSONException) {
            courier.send(ErrorEvent("Error sending notification", jex))
        }
    }

    override fun onNewToken(token: String) {}

    private fun dispatchNotification(notification: PushNotification) {
        val notificationCreate: Completable = when {
            // A message with displayable content uses the rich app builder and any other message
            // the simple game builder. Both paths build the content, then a notification from it,
            // then post it with PostNotificationCallable.
            notification.hasDisplayableContent() ->
                buildAppNotification(notification)
                    .let { appNotification ->
                        appNotificationBuilder.buildNotification(appNotification)
                            .flatMapCompletable { builtNotification ->
                                Completable.fromCallable(PostNotificationCallable(builtNotification, appNotificationBuilder, appNotification))
                            }
                    }
            else ->
                buildGameNotification(notification)
                    .let { gameNotification ->
                        gameNotificationBuilder.buildNotification(gameNotification)
                            .flatMapCompletable { builtNotification ->
                                Completable.fromCallable(PostNotificationCallable(builtNotification, gameNotificationBuilder, gameNotification))
                            }
                    }
        }

        // Success needs no action; an error is reported with its message, or with an empty string
        // when it has none.
        compositeDisposable.add(
            notificationCreate
                .subscribe(
                    NoOpAction(),
                    { throwable -> courier.send(ErrorEvent(throwable.message.orEmpty(), throwable)) }
                )
        )
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task, finishing any
     * activities above it, instead of stacking a new instance. The extras carry the raw message
     * JSON and the swid.
     */
    private fun createLaunchIntent(notification: PushNotification) =
        Intent(application, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("sendNotificationDeepLink", notification.json)
            putExtra("sendNotificationDeepLinkSwid", notification.swid)
        }

    private fun openWebAppNotification(notification: PushNotification) {
        val url = notification.deepLink
        // With no deep link there is nothing to hand to MainActivity, so the message is posted to
        // the tray instead.
        if (url.isEmpty()) {
            dispatchNotification(notification)
            return
        }

        // The gateway here opens no web app itself: a deep link that belongs to a web app is handed
        // to the running MainActivity through the launch intent (onNewIntent), as a tap on the
        // notification would; a link of no web app falls back to the tray notification.
        compositeDisposable.add(
            webAppGateway.webAppFromUrl(url.trim())
                .map { _ ->
                    application.startActivity(
                        createLaunchIntent(notification).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    // An emitted web app maps to true after the launch, while an empty result
                    // becomes false through toSingle(false) and sends the message to the tray.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    true
                }
                .toSingle(false)
                .subscribe(
                    { launched -> if (!launched) dispatchNotification(notification) },
                    { throwable -> courier.send(ErrorEvent(throwable.message.orEmpty(), throwable)) }
                )
        )
    }

    /**
     * The parsed notification id also serves as the PendingIntent request code. A later message
     * with the same id therefore replaces the earlier intent through FLAG_CANCEL_CURRENT, while
     * different ids keep separate intents.
     */
    @Suppress("MagicNumber")
    private fun buildAppNotification(notification: PushNotification) =
        NotificationContent.RichNotificationContent(
            notificationId = parseNotificationId(this, notification.notificationId),
            title = notification.title,
            message = notification.message,
            soundResource = Uri.parse(stringHelper.retrieve(R.string.notification_sound_resource)),
            notificationGroup = NotificationGroup(notification.threadId, stringHelper.retrieve(BrazeR.string.app_name)),
            pendingIntent = PendingIntent.getActivity(
                application,
                parseNotificationId(this, notification.notificationId),
                createLaunchIntent(notification),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ),
            channelId = when {
                // The channel is chosen when the content is built: a resumed process goes to the
                // foreground channel, otherwise the background one. This path is reached while
                // resumed when MainActivity is not in front or the deep link leads nowhere.
                ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED ->
                    stringHelper.retrieve(R.string.notification_channel_foreground_id)
                else -> stringHelper.retrieve(R.string.notification_channel_background_id)
            },
            iconUrl = when {
                // Falls back to the video thumbnail when there is no thumbnail, and that value may
                // itself be empty.
                notification.thumbnailUrl.isEmpty() -> notification.videoThumbnailUrl
                else -> notification.thumbnailUrl
            },
            mainImageUrl = when {
                // The first non-empty of bloomed image, video thumbnail and thumbnail wins. For
                // example, bloomed "", video thumbnail "v" and thumbnail "t" give "v", and all
                // empty gives "".
                notification.bloomedImageUrl.isNotEmpty() -> notification.bloomedImageUrl
                notification.videoThumbnailUrl.isNotEmpty() -> notification.videoThumbnailUrl
                notification.thumbnailUrl.isNotEmpty() -> notification.thumbnailUrl
                else -> ""
            },
            isVideoContent = when {
                // A bloomed image takes precedence over video: bloomed "b" with video "x" gives
                // false, while bloomed "" with video "x" gives true.
                notification.bloomedImageUrl.isEmpty() && notification.videoUrl.isNotEmpty() -> true
                else -> false
            }
        )

    /**
     * Builds the tray content for a message without displayable content, using the alert text as
     * its message. Id, intent, sound and channel follow the same rules as buildAppNotification.
     */
    @Suppress("MagicNumber")
    private fun buildGameNotification(notification: PushNotification): NotificationContent.SimpleNotificationContent {
        return NotificationContent.SimpleNotificationContent(
            notificationId = parseNotificationId(this, notification.notificationId),
            title = when {
                // The game name is formatted into the title only on API 24 (N) and later, and only
                // when it is non-empty. For example, game "x" fills the title template with "x";
                // otherwise the title is the app name.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notification.game.isNotEmpty() -> String.format(stringHelper.retrieve(R.string.notification_title_game), notification.game)
                else -> stringHelper.retrieve(BrazeR.string.app_name)
            },
            message = notification.alert,
            soundResource = Uri.parse(stringHelper.retrieve(R.string.notification_sound_resource)),
            notificationGroup = NotificationGroup(notification.threadId, notification.conversation),
            pendingIntent = PendingIntent.getActivity(
                application,
                parseNotificationId(this, notification.notificationId),
                createLaunchIntent(notification),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            channelId = when {
                ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED ->
                    stringHelper.retrieve(R.string.notification_channel_foreground_id)
                else -> stringHelper.retrieve(R.string.notification_channel_background_id)
            },
            color = when (notification.game) {
                // The game is compared against each resource string in order, and the first exact
                // match picks the color; an empty or unknown game gets the default color.
                stringHelper.retrieve(R.string.notification_background_football) ->
                    R.color.notification_background_football
                stringHelper.retrieve(R.string.notification_background_baseball) ->
                    R.color.notification_background_baseball
                stringHelper.retrieve(R.string.notification_background_basketball) ->
                    R.color.notification_background_basketball
                stringHelper.retrieve(R.string.notification_background_hockey) ->
                    R.color.notification_background_hockey
                stringHelper.retrieve(R.string.notification_background_streak) ->
                    R.color.notification_background_streak
                else -> R.color.notification_background_default
            }
        )
    }
}
