/*
 * Collapsing toolbar layout that reports changes in scrim visibility to one optional callback, so
 * other code can react when the scrims are shown or hidden.
 */
package com.melrolio.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class ScrimListenableCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {
    private var scrimVisibilityListener: ((Boolean) -> Unit)? = null

    fun setOnScrimVisibilityChangedListener(listener: ((Boolean) -> Unit)?) {
        scrimVisibilityListener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // This runs after the superclass, so the callback sees the new state. It fires on every
        // call, even when the shown value has not changed.
        scrimVisibilityListener?.invoke(shown)
    }
}
