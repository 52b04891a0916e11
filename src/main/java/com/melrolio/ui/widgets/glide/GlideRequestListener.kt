package com.melrolio.ui.widgets.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports a Glide load to loadImage's callbacks; both return false, so Glide still sets the drawable
 * on the target, or goes on with its own failure handling.
 */
internal class GlideRequestListener(
    private val onSuccess: (Any) -> Unit,
    private val onFailure: (Throwable) -> Unit
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess(resource)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Glide may fail without an exception; the callback takes a non-null one.
        onFailure(e ?: GlideException("Image load failed"))
        return false
    }
}
