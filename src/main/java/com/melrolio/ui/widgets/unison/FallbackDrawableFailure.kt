package com.melrolio.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.evtetec.ui.widgets.unison.loadImage

internal class FallbackDrawableFailure(
    private val view: ImageView,
    private val errorDrawable: Drawable?,
    private val onFailure: (Throwable?) -> Unit
) :
    (Throwable) -> Unit {

    /**
     * The error itself is dropped; onFailure gets null, and only when no errorDrawable is set.
     */
    override fun invoke(error: Throwable) {
        // show the errorDrawable if it is set, otherwise report the failure
        errorDrawable?.also { drawable ->
            loadImage(drawable, view)
        } ?: onFailure(null)
    }
}
