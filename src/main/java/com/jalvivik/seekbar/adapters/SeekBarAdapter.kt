/*
 * Wraps a SeekBar as a SeekBarControl and fans its events out to many listeners. At construction
 * it installs one change listener and one focus delegate on the widget. Seek events reach
 * progressListeners in the order they were added, with the adapter as the source. Focus changes
 * pass through FocusChangeDelegate into focusDispatcher.
 */
package com.jalvivik.seekbar.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import com.jalvivik.seekbar.SeekBarControl
import com.jalvivik.seekbar.SeekBarDecorator
import com.jalvivik.seekbar.SeekBarListener
import com.jalvivik.seekbar.utils.FocusListenerSet

class SeekBarAdapter(val seekBar: SeekBar) : ProgressBarAdapter(seekBar),
    SeekBarControl {

    override fun addSeekBarListener(listener: SeekBarListener?) {
        // Null is ignored, but a listener added twice is stored twice and receives every event
        // twice.
        listener?.let { progressListeners.add(it) }
    }

    override fun addFocusChangeListener(listener: View.OnFocusChangeListener) {
        if (!focusDispatcher.listeners.contains(listener)) {
            focusDispatcher.listeners.add(listener)
        }
    }

    override fun removeFocusChangeListener(listener: View.OnFocusChangeListener) {
        focusDispatcher.listeners.remove(listener)
    }

    override fun removeSeekBarListener(listener: SeekBarListener?) {
        // Removes only the first matching entry, so a listener added twice needs two calls.
        progressListeners.remove(listener)
    }

    /**
     * Null when the SeekBar has no thumb drawable.
     */
    override fun getThumb(): Drawable? = seekBar.thumb


    override fun addDecorator(decorator: SeekBarDecorator) {

    }


    override fun removeDecorator(decorator: SeekBarDecorator) {

    }


    val progressListeners: ArrayList<SeekBarListener> = ArrayList()
    val focusDispatcher: FocusListenerSet = FocusListenerSet()

    init {
        // The widget holds a single change listener, so this replaces any listener set on the
        // SeekBar before the adapter was built.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                progressListeners.forEach {
                    it.onProgressChanged(this@SeekBarAdapter, progress, fromUser)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progressListeners.forEach {
                    it.onStartTrackingTouch(this@SeekBarAdapter)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                progressListeners.forEach {
                    it.onStopTrackingTouch(this@SeekBarAdapter)
                }
            }
        })
        // This also replaces any earlier focus listener, so add further ones through
        // addFocusChangeListener.
        seekBar.onFocusChangeListener = FocusChangeDelegate(this)
    }
}
