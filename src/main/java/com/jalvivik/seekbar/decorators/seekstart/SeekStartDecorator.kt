/*
 * Holds two reusable rectangles and a seeking flag that starts false.
 */
package com.jalvivik.seekbar.decorators.seekstart

import android.graphics.Rect
import com.jalvivik.seekbar.SeekBarDecorator

// showing the seek start
class SeekStartDecorator : SeekBarDecorator {
    val bounds = Rect()
    private val itemBounds = Rect()
    var seeking = false



}
