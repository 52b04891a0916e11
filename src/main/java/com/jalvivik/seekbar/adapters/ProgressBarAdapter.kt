package com.jalvivik.seekbar.adapters

import android.view.View
import android.widget.ProgressBar
import com.jalvivik.seekbar.ProgressControl

/**
 * Adapts a ProgressBar to ProgressControl by forwarding every member straight to the wrapped
 * widget, so the widget stays the only holder of state.
 */
open class ProgressBarAdapter(val progressBar: ProgressBar) : ProgressControl {

    final override fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    final override val view: View
        get() = progressBar

    final override var max: Int
        get() = progressBar.max
        set(value) {
            progressBar.max = value
        }
    final override var progress: Int
        get() = progressBar.progress
        set(value) {
            progressBar.progress = value
        }


}
