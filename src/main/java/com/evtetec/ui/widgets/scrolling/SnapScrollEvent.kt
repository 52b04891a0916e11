/*
 * Snap events carrying a position, split into in-scroll changes and idle settlements.
 */
package com.evtetec.ui.widgets.scrolling

sealed class SnapScrollEvent(open val position: Int) {
    data class ScrollEvent(override val position: Int) : SnapScrollEvent(position)
    data class ScrollIdleEvent(override val position: Int) : SnapScrollEvent(position)
}
