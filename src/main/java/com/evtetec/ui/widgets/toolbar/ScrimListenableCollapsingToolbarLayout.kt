package com.evtetec.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Extension of [CollapsingToolbarLayout] which allows callers to listen for when the
 * scrim of the layout changes visibility.
 */
class ScrimListenableCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {
    private var onScrimVisibilityChangedListener: OnScrimVisibilityChangedListener? = null

    /**
     * Passing null removes the current listener.
     */
    fun setOnScrimVisibilityChangedListener(listener: OnScrimVisibilityChangedListener?) {
        onScrimVisibilityChangedListener = listener
    }

    /**
     * The superclass is called first so the scrim state is already applied when the listener runs.
     * The listener sees every call, even when the state is unchanged.
     */
    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        onScrimVisibilityChangedListener?.invoke(shown)
    }
}
