/*
 * Loads an image URL into an ImageView through Glide, optionally rounds its corners, and reports
 * the result through success and failure callbacks. A blank URL fails at once and never starts a
 * request. Otherwise the request caches the transformed resource on disk and gets rounded corners
 * only when the radius rounds to a positive integer. A listener forwards each outcome but still
 * lets Glide apply the result to the view itself.
 */
package com.evtetec.ui.widgets.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlin.math.roundToInt

private const val INVALID_IMAGE_URL = "Invalid Image Url"

/**
 * The parameter is typed Any? so this one no-op can serve as the default for both the Drawable and
 * the Throwable? callbacks, since function types accept wider parameter types.
 */
val NO_OP_ANY: (Any?) -> Unit = {}

fun loadImage(
    imageUrl: String,
    roundCornerRadius: Float,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
) {
    // A blank URL is reported as a failure with a fixed message, and Glide is never called.
    if (imageUrl.isBlank()) {
        onFailure(Exception(INVALID_IMAGE_URL))
        return
    }

    // Passing the application context ties the request to the application lifecycle rather than to
    // the screen that holds the view.
    Glide
        .with(view.context.applicationContext)
        .load(imageUrl)
        .apply(
            roundedCorners(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE),
                roundCornerRadius.roundToInt()
            )
        )
        .listener(createRequestListener(onSuccess, onFailure))
        .into(view)
}

private fun roundedCorners(
    request: RequestOptions,
    radius: Int
): RequestOptions =
    if (radius > 0) {
        request.apply(
            RequestOptions()
                .transform(RoundedCorners(radius))
        )
    } else request

private fun createRequestListener(
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
): RequestListener<Drawable> =
    object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess(resource)
            // Returning false lets Glide go on and set the resource into the target after the
            // callback has run.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onFailure(e)
            // Returning false leaves Glide's own failure handling in place after the callback has
            // run.
            return false
        }
    }
