/*
 * Single-method callback that is handed a changed snap position.
 */
package com.evtetec.ui.widgets.scrolling

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
