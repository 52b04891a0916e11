/*
 * Exposes a ProgressBar through ProgressControl, with each call reading or writing the widget
 * directly and no cached copy. The members are final, so subclasses such as SeekBarAdapter inherit
 * this behavior unchanged.
 */
package com.jalvivik.seekbar.adapters

import android.view.View
import android.widget.ProgressBar
import com.jalvivik.seekbar.ProgressControl

open class ProgressBarAdapter(val progressBar: ProgressBar) : ProgressControl {

    final override fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    final override fun getView(): View = progressBar

    final override fun getMax(): Int = progressBar.max

    final override fun setMax(max: Int) {
        progressBar.max = max
    }

    final override fun getProgress(): Int = progressBar.progress

    final override fun setProgress(progress: Int) {
        progressBar.progress = progress
    }


}
