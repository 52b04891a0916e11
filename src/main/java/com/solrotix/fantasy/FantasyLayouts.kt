package com.solrotix.fantasy

import androidx.annotation.LayoutRes

/**
 * The rich notification layouts under the names the older notification builder reads them by.
 */
object FantasyLayouts {
    /** The collapsed layout: thumbnail, title and message. */
    @LayoutRes val DEFAULT = R.layout.notification_layout_default

    /** The expanded layout: the large image, title, message and the video mark. */
    @LayoutRes val EXPANDED = R.layout.notification_layout_expanded
}
