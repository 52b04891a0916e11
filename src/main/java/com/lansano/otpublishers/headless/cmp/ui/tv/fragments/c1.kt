package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R

/**
 * A [ViewTreeObserver.OnGlobalFocusChangeListener] that scrolls the newly focused filter item card
 * to the start of the filter [RecyclerView].
 */
class c1(private val fragment: k1) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // If the focused view is not a filter item card, do nothing
        if (newFocus?.id != R.id.ot_tv_filter_item_card) {
            return
        }

        val rv = fragment.filterList
        // Position is taken from the adapter; a view that is leaving or not yet bound gives
        // NO_POSITION and is skipped.
        val newFocusPosition = RecyclerView.L(newFocus)
        if (newFocusPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Scroll the focused item to the start of the list
        (rv.layoutManager as LinearLayoutManager).apply {
            // Prefetch is turned off before the jump so no extra rows are laid out during the
            // scroll.
            isItemPrefetchEnabled = false
            // Offset 0 places the focused card at the very start, e.g. position 5 becomes the
            // first visible row.
            scrollToPositionWithOffset(newFocusPosition, 0)
        }
    }
}
