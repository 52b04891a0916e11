package com.evtetec.extensions

import android.content.res.Resources
import com.evtetec.common.ScreenDimensions

/**
 * Sizes come straight from the current display metrics in pixels.
 */
val Resources.screenDimens
    get() = with(displayMetrics) {
        ScreenDimensions(
            widthPixels = widthPixels,
            heightPixels = heightPixels,
        )
    }
