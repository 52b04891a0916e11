/*
 * Extends the progress contract with what a seek bar adds: adding and removing focus-change
 * listeners, seek-bar listeners and decorators, plus access to the thumb drawable, which may be
 * null.
 */
package com.jalvivik.seekbar

import android.graphics.drawable.Drawable
import android.view.View

interface SeekBarControl : ProgressControl {
    fun addFocusChangeListener(listener: View.OnFocusChangeListener)
    fun addDecorator(decorator: SeekBarDecorator)
    fun addSeekBarListener(listener: SeekBarListener?)
    fun removeSeekBarListener(listener: SeekBarListener?)
    fun removeDecorator(decorator: SeekBarDecorator)
    fun removeFocusChangeListener(listener: View.OnFocusChangeListener)
    fun getThumb(): Drawable?
}
