/*
 * Builds an Android Notification from rich notification content and falls back to
 * SimpleNotificationBuilder when the rich path fails. buildNotification starts two image loads:
 * the large image through buildLargeIcon and the small icon through LoadNotificationImageCallable.
 * It then zips both results and chooses between two layouts. If the large image loaded, it builds
 * an expanded big-content view. If not, it builds a decorated compact custom view. Errors thrown
 * while the stream is being set up, and errors signalled later by the stream, both end in the
 * simple builder, with a breadcrumb sent through the courier.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Application
import android.app.Notification
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import com.evtetec.util.toOptional
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasygames.notifications.NotificationDisplayBreadcrumb
import com.solrotix.fantasygames.notifications.NotificationDisplayErrorEvent
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.model.NotificationContent
import com.solrotix.fantasygames.notifications.model.NotificationContent.RichNotificationContent
import com.solrotix.fantasygames.notifications.model.NotificationContent.SimpleNotificationContent

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Holds a SimpleNotificationBuilder so that a failure of the rich path can rebuild the same
 * content through it rather than failing outright.
 */
class RichNotificationBuilder(
    override val application: Application,
    override val stringHelper: StringHelper,
    private val config: NotificationQueue,
    val courier: Courier,
    private val simpleBuilder: SimpleNotificationBuilder
) : NotificationBuilder() {

    /**
     * Exposes the injected queue to the base type unchanged.
     */
    override val notificationQueue: NotificationQueue
        get() = config

    /**
     * Never emits an error: the result is an empty optional when the URL is empty, when the image
     * load yields nothing, or when it fails. Otherwise it is a RemoteViews that holds the bitmap.
     */
    fun buildLargeIcon(message: RichNotificationContent): Single<SimpleOptional<RemoteViews>> {
        val url = message.mainImageUrl

        if (url.isNotEmpty()) {

            // The callable runs only on subscription. If it returns null the Maybe completes
            // empty, and toSingle turns that into the empty optional.
            return Maybe.fromCallable(
                LoadNotificationImageCallable(url, this, application)
            )
                .map {
                    // Uses the rich layout with the loaded bitmap in main_image. buildNotification
                    // later installs this view as the expanded content.
                    val view = RemoteViews(
                        application.packageName,
                        R.layout.notification_layout_rich
                    ).apply {
                        setImageViewBitmap(R.id.main_image, it)
                    }
                    view.toOptional()
                }
                .toSingle(emptySimpleOptional())
                .onErrorReturnItem(emptySimpleOptional())
        } else {
            // With no URL, no image load is attempted at all.
            return Single.just(emptySimpleOptional())
        }
    }

    /**
     * Accepts only RichNotificationContent. Any other content gets an error Single and no
     * fallback, while rich content always ends in some notification unless the fallback itself
     * fails.
     */
    fun buildNotification(message: NotificationContent): Single<Notification> {
        if (message is RichNotificationContent) {
            return try {
                // This breadcrumb is sent before any work, so it is recorded even when the build
                // later falls back.
                courier.send(NotificationDisplayBreadcrumb("buildRichNotificationWithFallback"))

                // The compact layout's title and message views are made visible only when their
                // text is non-empty. An empty title leaves that view at the layout's own
                // visibility.
                val iconView =
                    RemoteViews(
                        application.packageName,
                        R.layout.notification_layout_default
                    ).also { iconView ->
                        if (message.title.isNotEmpty()) {
                            iconView.setTextViewText(R.id.notification_title, message.title)
                            iconView.setViewVisibility(R.id.notification_title, View.VISIBLE)
                        }
                        if (message.message.isNotEmpty()) {
                            iconView.setTextViewText(R.id.notification_message, message.message)
                            iconView.setViewVisibility(R.id.notification_message, View.VISIBLE)
                        }
                    }

                // zip waits for both image loads to finish. It keeps only whether a large image
                // arrived, paired with that optional. The icon branch contributes nothing but its
                // side effect on iconView.
                Single
                    .zip(
                        buildLargeIcon(message),
                        Maybe.fromCallable(
                            LoadNotificationImageCallable(
                                message.iconUrl,
                                this,
                                application
                            )
                        )
                            .map {
                                // Sets the small icon on iconView as a side effect, and map then
                                // yields Unit. A null result or a load failure leaves the view
                                // without an icon. onErrorComplete with toSingle(Unit) means this
                                // branch can never fail the zip.
                                iconView.setImageViewBitmap(R.id.notification_icon, it)
                            }
                            .onErrorComplete()
                            .toSingle(Unit),
                        { icon, _ ->
                            Pair(icon.value != null, icon)
                        }
                    )
                    .map {
                        // True only when buildLargeIcon produced a view. For example, an empty
                        // mainImageUrl gives an empty optional, so first is false and the compact
                        // custom-view branch is used.
                        if (it.first) {
                            NotificationCompat.Builder(application, message.channelId)
                                .apply {
                                    if (message.title.isNotEmpty()) {
                                        setContentTitle(message.title)
                                    }
                                    if (message.message.isNotEmpty()) {
                                        setContentText(message.message)
                                    }
                                    setWhen(System.currentTimeMillis())
                                    setSmallIcon(message.smallIcon)
                                    setContentIntent(message.pendingIntent)
                                    setAutoCancel(true)
                                    setDefaults(Notification.DEFAULT_VIBRATE)
                                    setSound(message.soundResource)
                                    // Uses PRIORITY_DEFAULT while the app process lifecycle is
                                    // RESUMED and PRIORITY_HIGH otherwise. The state is read at
                                    // build time, not when the notification is posted.
                                    setPriority(
                                        if (ProcessLifecycleOwner.get()
                                                .lifecycle.currentState == Lifecycle.State.RESUMED
                                        ) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_HIGH
                                    )
                                    setContentText(message.message)

                                    // BigTextStyle supplies the expanded text. The expanded view
                                    // itself is then replaced after build().
                                    setStyle(
                                        NotificationCompat.BigTextStyle()
                                            .bigText(message.message)
                                    )

                                    if (message.notificationGroup != null) {
                                        setGroup(message.notificationGroup.group)
                                    }
                                }.build().apply {
                                    // Assigned on the built Notification because it is a field of
                                    // the platform object. it.second.value is non-null here
                                    // because first was true.
                                    @Suppress("DEPRECATION") bigContentView =
                                        it.second.value
                                }
                        } else {
                            // No large image arrived, so the compact iconView is shown inside the
                            // system decoration through DecoratedCustomViewStyle.
                            NotificationCompat.Builder(application, message.channelId).apply {

                                if (message.title.isNotEmpty()) {
                                    setContentTitle(message.title)
                                }
                                if (message.message.isNotEmpty()) {
                                    setContentText(message.message)
                                }

                                setWhen(System.currentTimeMillis())
                                setSmallIcon(message.smallIcon)
                                setContentIntent(message.pendingIntent)
                                setAutoCancel(true)
                                setDefaults(Notification.DEFAULT_VIBRATE)
                                setSound(message.soundResource)
                                setPriority(
                                    if (ProcessLifecycleOwner.get()
                                            .lifecycle.currentState == Lifecycle.State.RESUMED
                                    ) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_HIGH
                                )
                                setStyle(
                                    NotificationCompat.DecoratedCustomViewStyle()
                                )
                                setCustomContentView(iconView)
                                if (message.notificationGroup != null) {
                                    setGroup(message.notificationGroup.group)
                                }
                            }.build()
                        }
                    }
                    .onErrorResumeNext(Function<Throwable, Single<Notification>> {
                        // Handles errors signalled by the zip or the map, such as an exception
                        // from a builder call. It records the error message and resubscribes to
                        // the simple builder's Single for the same content.
                        courier.send(
                            NotificationDisplayBreadcrumb(
                                "usedSimpleNotificationFallback",
                                it.message
                            )
                        )

                        this.simpleBuilder.buildNotification(
                            message.toSimpleContent()
                        )
                    })
                    .doOnSuccess {
                        // Placed after onErrorResumeNext, so this runs for the rich result and for
                        // the fallback result. On the fallback path the simple builder also calls
                        // its own updateBuildDate.
                        updateBuildDate()
                    }
            } catch (exception: Exception) {
                // Reached only for exceptions thrown synchronously while the stream is being
                // assembled, such as from courier.send or a RemoteViews constructor. These happen
                // before any subscription, so onErrorResumeNext cannot see them.
                DevLog.error.invoke(
                    exception,
                    "RichNotificationBuilder - Rich notification failed, falling back to simple notification"
                )
                courier.send(
                    NotificationDisplayBreadcrumb(
                        "usedSimpleNotificationFallback",
                        exception.message
                    )
                )

                return this.simpleBuilder.buildNotification(
                    message.toSimpleContent()
                )
            }
        } else {
            // Unlike the rich-path failures, a wrong content type is reported as an error event
            // and is not retried through the simple builder.
            courier.send(
                NotificationDisplayErrorEvent(
                    "RichNotificationBuilder expected RichNotificationContent"
                )
            )
            return Single.error(
                Throwable("RichNotificationBuilder unexpected DisplayNotification")
            )
        }
    }

    /**
     * Copies the shared fields and drops the image URLs. color is null, so the simple builder
     * skips setColor for fallback notifications.
     */
    private fun RichNotificationContent.toSimpleContent(): SimpleNotificationContent {
        return SimpleNotificationContent(
            notificationId = notificationId,
            smallIcon = smallIcon,
            title = title,
            message = message,
            soundResource = soundResource,
            notificationGroup = notificationGroup,
            pendingIntent = pendingIntent,
            channelId = channelId,
            color = null
        )
    }
}
