package com.solrotix.fantasygames.notifications.builder

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasygames.notifications.NotificationDisplayBreadcrumb
import java.util.Locale
import java.util.concurrent.Callable

class LoadNotificationImageCallable(
    private val imageUrl: String?,
    private val builder: RichNotificationBuilder,
    private val context: Context
) : Callable<Bitmap?> {
    override fun call(): Bitmap? {
        val courier = builder.courier
        val imageUrl = imageUrl
        return if (!imageUrl.isNullOrEmpty() &&
            (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) &&
            !imageUrl.lowercase(Locale.ROOT).endsWith(".mp4")) {
            try {
                courier.send(NotificationDisplayBreadcrumb(
                    "loadNotificationImage"
                ))
                // get() blocks the calling thread until Glide finishes or fails. SIZE_ORIGINAL
                // keeps the source dimensions, and timeout takes milliseconds.
                val result = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .timeout(5000)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
                courier.send(NotificationDisplayBreadcrumb(
                    "GlideComplete"
                ))
                result
            } catch (e: Exception) {
                // Any exception, including a timeout, turns into a null result, so callers see a
                // missing image and not an error.
                val errorMessage = "Failed to load image for Rich notification, url: $imageUrl"

                courier.send(ErrorEvent(errorMessage, e))

                courier.send(NotificationDisplayBreadcrumb(
                    "loadImageFailure",
                    "$errorMessage - ${e.message}"
                ))
                null
            }
        } else {
            courier.send(NotificationDisplayBreadcrumb(
                "noImage"
            ))
            null
        }
    }
}
