/*
 * Sets the ConstraintLayout dimension ratio from a loaded drawable's intrinsic size, so 400 by 300
 * gives "400:300"; layout params of any other type fail the cast.
 */
package com.melrolio.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

internal class RatioSuccessListener(
    private val layoutParams: ViewGroup.LayoutParams
) :
    (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        with(layoutParams as ConstraintLayout.LayoutParams) {
            dimensionRatio = "${drawable?.intrinsicWidth}:${drawable?.intrinsicHeight}"
        }
    }
}
