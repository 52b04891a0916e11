/*
 * Routes focus changes on the seek bar view into its adapter's shared listener set.
 */
package com.jalvivik.seekbar.adapters

import android.view.View

internal class FocusChangeDelegate(val seekBarAdapter: SeekBarAdapter) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        seekBarAdapter.focusDispatcher.onFocusChange(view, hasFocus)
    }

}
