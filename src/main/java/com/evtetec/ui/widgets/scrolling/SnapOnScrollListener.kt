package com.evtetec.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells the listener the adapter position of the view the snap helper snaps to, each time that
 * position changes while the list scrolls.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {
    /**
     * Holds the last position reported; starts at NO_POSITION so the first real snap is always
     * reported.
     */
    private var snapPosition: Int = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapPos = snapHelper.snapPosition(recyclerView)
        // NO_POSITION is ignored, so the last valid position is kept rather than cleared.
        if (snapPos != RecyclerView.NO_POSITION && snapPos != snapPosition) {
            snapPosition = snapPos
            onSnapPositionChangeListener?.onSnapPositionChange(snapPos)
        }
    }
}
