/*
 * Contract for an integer progress control with a maximum, a primary and a secondary progress, and
 * the View that backs it.
 */
package com.jalvivik.seekbar

import android.view.View

interface ProgressControl {
    fun getMax(): Int
    fun setMax(max: Int)
    fun getProgress(): Int
    fun setProgress(progress: Int)
    fun getView(): View
    fun setSecondaryProgress(secondaryProgress: Int)
}
