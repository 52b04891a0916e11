/*
 * Loads an image URL into an ImageView with Glide, using the application context, automatic disk
 * caching and, for a positive radius, rounded corners. A blank URL fails at once through onFailure
 * without starting a request. Otherwise results go to a GlideRequestListener built from the two
 * callbacks.
 */
package com.melrolio.ui.widgets.glide

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt

fun loadImage(
    imageUrl: String,
    roundCornerRadius: Float,
    view: ImageView,
    onSuccess: (Any) -> Unit = NO_OP_ANY,
    onFailure: (Throwable) -> Unit = NO_OP_ANY
) {
    if (imageUrl.isBlank()) {
        onFailure(Exception("Invalid Image Url"))
        return
    }
    val requestBuilder = Glide
        .with(view.context.applicationContext)
        .asDrawable()
        .load(imageUrl)
    var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    // The radius is rounded to whole pixels, so 0.4f gives 0 and no corner transform, while 0.6f
    // gives 1.
    val radius = roundCornerRadius.roundToInt()
    if (radius > 0) {
        options = options.apply(RequestOptions().transform(RoundedCorners(radius)))
    }

    requestBuilder
        .apply(options)
        .listener(
            GlideRequestListener(
                onSuccess,
                onFailure
            )
        )
        .into(view)
}

private val NO_OP_ANY: (Any) -> Unit = {}
