/*
 * Callbacks for when a seek bar starts and stops tracking a touch, and for progress changes
 * flagged by whether the user caused them.
 */
package com.jalvivik.seekbar

interface SeekBarListener {
    fun onStartTrackingTouch(seekBar: SeekBarControl)
    fun onStopTrackingTouch(seekBar: SeekBarControl)
    fun onProgressChanged(seekBar: SeekBarControl, progress: Int, fromUser: Boolean)
}
