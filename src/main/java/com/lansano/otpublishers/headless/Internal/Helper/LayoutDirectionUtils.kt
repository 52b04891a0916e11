package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.view.View

/** Layout direction of the consent SDK's screens. */
object LayoutDirectionUtils {
    /** Texts align to the view's start in a right-to-left layout, where the configured alignment would put them on the wrong side. */
    @JvmStatic
    fun alignToViewStart(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
