/*
 * Copies the display metrics' pixel width and height into a ScreenDimensions value.
 */
package com.evtetec.extensions

import android.content.res.Resources
import com.evtetec.common.ScreenDimensions

fun Resources.getScreenDimens() = with(displayMetrics) {
        ScreenDimensions(
            width = widthPixels,
            height = heightPixels,
        )
    }
