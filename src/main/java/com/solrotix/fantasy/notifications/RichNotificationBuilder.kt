/*
 * Builds a rich Android notification from a JSON payload: a collapsed layout carrying title,
 * message and an optional thumbnail, plus an optional expanded layout carrying a larger image.
 * Both images load through Glide, wrapped as RxJava streams. submit zips the two streams, and only
 * then does buildNotification assemble the final notification. A failed or missing image leaves
 * that part out rather than failing the whole Single. The thumbnail chain mutates the collapsed
 * RemoteViews as a side effect, so the notification is built only after both image streams have
 * finished.
 */
package com.solrotix.fantasy.notifications

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import com.solrotix.fantasy.FantasyColors
import com.solrotix.fantasy.FantasyIds
import com.solrotix.fantasy.FantasyLayouts
import com.solrotix.fantasy.FantasyStrings

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single

import org.json.JSONObject

/**
 * Builds rich notifications with custom layouts from a notification payload.
 */
class RichNotificationBuilder(
    private val application: Application,
    @param:CourierNode(
        "ApplicationCourier"
    ) private val courier: Courier,
    private val stringHelper: StringHelper
) {
    /**
     * Bridges Glide's callbacks into the MaybeEmitter that loadBitmap creates, and routes failures
     * to the courier through the outer builder.
     */
    private class ImageLoadListener internal constructor(
        private val builder: RichNotificationBuilder,
        private val emitter: MaybeEmitter<Bitmap>
    ) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                emitter.onSuccess(resource)
            } else {
                emitter.onComplete()
            }
            // Returning true tells Glide the event is consumed, so the request's target is not
            // notified and the emitter is the only consumer of the result.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // The error is reported before it reaches the Rx chain, because both chains in submit
            // swallow image errors and would otherwise hide them.
            builder.reportImageLoadError(e)
            e?.let {
                emitter.onError(it)
            }
            return true
        }
    }

    /**
     * Create the local notification object to be displayed by the Notification Manager
     */
    fun submit(
        payload: JSONObject,
        pendingIntent: PendingIntent
    ): Single<Notification> {
        // This collapsed layout is shared with the thumbnail chain below, which adds the image to
        // it in place when the chain runs.
        val layout = RemoteViews(
            application.packageName,
            FantasyLayouts.DEFAULT
        )
        bindText(layout, payload)

        // Always succeeds: it yields an empty optional when there is no expanded image.
        val expandedLayout = buildExpandedLayoutIfContentAvailable(payload)

        // With onErrorComplete and toSingleDefault, this Single emits Unit whether the thumbnail
        // loaded, was absent or failed. The Unit only marks that the image step is done.
        val defaultImageLayout = loadBitmap(
            application,
            getThumbnailUrl(payload)
        )
            .flatMapCompletable { image: Bitmap ->
                Completable.fromAction {
                    setDefaultImage(
                        layout,
                        image
                    )
                }
            }.onErrorComplete().toSingleDefault(Unit)

        // zip waits for both image streams, so the map below sees the collapsed layout with any
        // thumbnail already set. The Unit is discarded.
        return Single.zip(
            expandedLayout, defaultImageLayout,
            { expandedImageLayout: SimpleOptional<RemoteViews>, _: Unit -> expandedImageLayout }
        )
            .map { expandedImageLayout: SimpleOptional<RemoteViews> ->
                buildNotification(
                    pendingIntent,
                    layout, expandedImageLayout.value, payload.optString("thread-id"),
                    getMessage(payload),
                    payload.optString("author")
                )
            }
    }

    /**
     * Create the notification object itself
     */
    private fun buildNotification(
        notificationIntent: PendingIntent, layout: RemoteViews,
        expandedLayout: RemoteViews?, threadId: String, message: String, author: String
    ): Notification {
        // For example, author "Ann" and message "Hi" give "Ann: Hi". An empty author gives "Hi",
        // and both empty give "".
        val content: String = listOf(author, message).filter { it.isNotEmpty() }.joinToString(": ")
        // RESUMED here means the app process is in the foreground. That state picks both the
        // channel and the priority below.
        val isAppVisible = ProcessLifecycleOwner.get().lifecycle
            .currentState == Lifecycle.State.RESUMED
        val builder = NotificationCompat.Builder(
            application,
            stringHelper.retrieve(
                if (isAppVisible)
                    FantasyStrings.FOREGROUND_CHANNEL
                else
                    FantasyStrings.BACKGROUND_CHANNEL
            )
        )
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(layout)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(content)
            .setSmallIcon(FantasyColors.NOTIFICATION)
            .setContentIntent(
                notificationIntent
            )
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setSound(
                Uri.parse(
                    stringHelper.retrieve(FantasyStrings.SOUND_URI)
                )
            )
            .setPriority(
                if (isAppVisible)
                    NotificationCompat.PRIORITY_DEFAULT
                else
                    NotificationCompat.PRIORITY_HIGH
            )
        // optString returns "" for a missing key, so notifications are grouped only when the
        // payload names a thread.
        if (threadId.isNotEmpty()) {
            builder.setGroup(threadId)
        }

        // The big content view is set only when the expanded layout was built, that is, when its
        // image loaded.
        expandedLayout?.let {
            builder.setCustomBigContentView(it)
        }

        return builder.build()
    }

    /**
     * Bind the title and message of the payload to the views, showing each one only when
     * the payload has it.
     */
    private fun bindText(notificationLayout: RemoteViews, payload: JSONObject) {
        // Views are only switched to VISIBLE, never hidden, so an empty field keeps whatever
        // visibility the layout declares. Both the collapsed and expanded layouts reuse this.
        if (getTitle(payload).isNotEmpty()) {
            notificationLayout.setTextViewText(
                FantasyIds.title,
                getTitle(payload)
            )
            notificationLayout.setViewVisibility(FantasyIds.title, View.VISIBLE)
        }
        if (getMessage(payload).isNotEmpty()) {
            notificationLayout.setTextViewText(
                FantasyIds.message,
                getMessage(payload)
            )
            notificationLayout.setViewVisibility(FantasyIds.message, View.VISIBLE)
        }
    }

    private fun setDefaultImage(
        notificationLayout: RemoteViews,
        image: Bitmap
    ) {
        notificationLayout.setImageViewBitmap(FantasyIds.image, image)
        notificationLayout.setViewVisibility(
            FantasyIds.image,
            View.VISIBLE
        )
    }

    /**
     * Targets a separate view id from setDefaultImage, the one used by the expanded layout.
     */
    private fun setExpandedImage(notificationLayout: RemoteViews, image: Bitmap) {
        notificationLayout.setImageViewBitmap(
            FantasyIds.expandedImage, image
        )
        notificationLayout.setViewVisibility(
            FantasyIds.expandedImage, View.VISIBLE
        )
    }

    private fun loadBitmap(
        context: Context,
        imageUrl: String
    ): Maybe<Bitmap> {
        // An empty URL completes the Maybe without starting Glide. This is how an absent image
        // flows through submit as "no image".
        return Maybe.create { emitter: MaybeEmitter<Bitmap> ->
            if (imageUrl.isEmpty()) {
                emitter.onComplete()
                return@create
            }
            // submit starts the load asynchronously and its returned future is not kept, so the
            // result arrives only through the listener.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .listener(
                    ImageLoadListener(
                        builder = this,
                        emitter = emitter
                    )
                )
                .submit()
        }
    }

    /**
     * The same message is sent with or without a cause, attaching the throwable only when one
     * exists.
     */
    private fun reportImageLoadError(e: Throwable?) {
        val errorEvent = e?.let {
            ErrorEvent(
                "Failed to load image for Rich notification",
                it
            )
        } ?: ErrorEvent("Failed to load image for Rich notification")

        courier.send(errorEvent)
    }

    /**
     * Reveals the bloomedImage view only in the case hasBloomedImageOrVideo accepts.
     */
    private fun showBloomedImage(notificationLayout: RemoteViews, payload: JSONObject) {
        if (hasBloomedImageOrVideo(payload)) {
            notificationLayout.setViewVisibility(FantasyIds.bloomedImage, View.VISIBLE)
        }
    }

    /**
     * Missing keys give "", which every caller tests with isNotEmpty or isEmpty.
     */
    private fun getMessage(payload: JSONObject): String = payload.optString("message")

    private fun getTitle(payload: JSONObject): String = payload.optString("title")

    private fun buildExpandedLayoutIfContentAvailable(payload: JSONObject): Single<SimpleOptional<RemoteViews>> {
        // RxJava's flatMapSingle on an empty Maybe fails with NoSuchElementException.
        // onErrorReturnItem turns that, and any load error, into an empty optional.
        return loadBitmap(application, getBloomedImageUrl(payload)).flatMapSingle { image: Bitmap ->
            Single.just(SimpleOptional(buildExpandedLayout(payload, image)))
        }.onErrorReturnItem(emptySimpleOptional())
    }

    /**
     * Called only once the bitmap has loaded, so the expanded layout always carries an image
     * before the text and bloomed view are bound.
     */
    private fun buildExpandedLayout(payload: JSONObject, image: Bitmap): RemoteViews {
        val builder = RemoteViews(
            application.packageName,
            FantasyLayouts.EXPANDED
        )
        setExpandedImage(builder, image)
        bindText(builder, payload)
        showBloomedImage(builder, payload)
        return builder
    }

    /**
     * Prefers bloomed-image-url and falls back to video-url. With only video-url "v" this returns
     * "v"; with neither it returns "", so no expanded layout is built.
     */
    private fun getBloomedImageUrl(data: JSONObject): String {
        return if (data.optString("bloomed-image-url").isNotEmpty()) {
            data.getString("bloomed-image-url")
        } else {
            data.optString("video-url")
        }
    }

    /**
     * Same fallback as getBloomedImageUrl: thumbnail-url first, then video-thumbnail-url, and
     * otherwise "", which skips the thumbnail.
     */
    private fun getThumbnailUrl(data: JSONObject): String {
        return if (data.optString("thumbnail-url").isNotEmpty()) {
            data.getString("thumbnail-url")
        } else {
            data.optString("video-thumbnail-url")
        }
    }

    // True only when there is a video URL but no bloomed image URL.
    private fun hasBloomedImageOrVideo(data: JSONObject): Boolean {
        // For example, {"video-url":"v"} gives true, while
        // {"bloomed-image-url":"b","video-url":"v"} gives false.
        if (data.optString("bloomed-image-url").isEmpty()) {
            if (data.optString("video-url").isNotEmpty()) {
                return true
            }
        }
        return false
    }
}
