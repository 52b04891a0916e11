/*
 * Success callback that ignores the drawable, for callers needing no handling.
 */
package com.melrolio.ui.widgets.unison

import android.graphics.drawable.Drawable

object UnisonImageLoadSuccess : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        // do nothing
    }
}
