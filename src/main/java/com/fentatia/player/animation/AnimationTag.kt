package com.fentatia.player.animation

import android.view.View

/**
 * A tag that an animated view carries in the list under `R.id.btmp_tags`: the view that the
 * animation acts on. While a view is animated, changes to it go to the tag's target view.
 */
class AnimationTag(val targetView: View) {

    /** Sets the focusability of the target view, as ViewUtils.setEnabled does for a view that is not animated. */
    fun setFocusable(focusable: Boolean) {
        targetView.isFocusable = focusable
    }
}
