/*
 * Loads images into an ImageView through Glide. The URL overload first rejects null or blank URLs
 * through onFailure. It then builds request options with resource disk caching and optional crops,
 * and passes Glide's outcome to the caller's callbacks through a listener. The other overloads
 * load a Drawable or drawable resource with Glide's defaults.
 */
package com.evtetec.ui.widgets.unison

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evtetec.log.DevLog
import com.evtetec.ui.widgets.glide.NO_OP_ANY

private const val INVALID_IMAGE_URL = "Invalid Image Url"

private fun createRequestListener(
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
): RequestListener<Drawable> {
    // Both handlers return false, so Glide still applies the image or error to the target itself
    // after the callbacks run.
    return object : RequestListener<Drawable> {
        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // The exception may be null.
            onFailure(exception)
            return false
        }

        override fun onResourceReady(
            drawable: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess(drawable)
            return false
        }
    }
}

fun loadImage(
    imageUrl: String?,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
    placeholder: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false
) {
    // The background is cleared on every call, including when the URL is rejected.
    view.setBackgroundColor(Color.TRANSPARENT)
    if (!imageUrl.isNullOrBlank()) {
        // RESOURCE caches the decoded, transformed image rather than the original download.
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        if (shouldCenterCrop) {
            options = options.centerCrop()
        }

        if (shouldCircleCrop) {
            options = options.circleCrop()
        }

        // Glide.with throws IllegalArgumentException for a destroyed activity context. In that
        // case the error is only logged and neither callback runs.
        try {
            Glide
                .with(view.context)
                .load(imageUrl)
                .apply(options)
                .listener(createRequestListener(onSuccess, onFailure))
                .placeholder(placeholder)
                .into(view)
        } catch (e: IllegalArgumentException) {
            DevLog.error(e, "Problem with context when loading image")
        }
    } else {
        // Reached for null, an empty string, or whitespace such as "  ".
        onFailure(Exception(INVALID_IMAGE_URL))
    }
}

fun loadImage(imageDrawable: Drawable, view: ImageView) {
    Glide
        .with(view.context)
        .load(imageDrawable)
        .into(view)
}

/**
 * The drawable is resolved eagerly through getDrawable and handed to Glide as a Drawable, not as a
 * resource id.
 */
fun loadImage(imageResource: Int, view: ImageView) {
    Glide
        .with(view.context)
        .load(view.context.getDrawable(imageResource))
        .into(view)
}

/**
 * Extension form of the resource overload, using the receiver as both context source and target.
 */
fun ImageView.loadImage(imageResource: Int){
    Glide
        .with(this.context)
        .load(this.context.getDrawable(imageResource))
        .into(this)
}
