/*
 * Watches every focus change in the view tree and scrolls the filter list so that a newly focused
 * filter card sits at its top.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R

class FilterListFocusScrollListener(
    val owner: TvVendorFilterFragment,
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(
        oldFocus: View?,
        newFocus: View?,
    ) {
        // Focus that leaves the tree, or lands on any other view, is ignored.
        if (newFocus == null || newFocus.id != R.id.ot_tv_filter_item_card) return
        val index = owner.filterList.getChildLayoutPosition(newFocus)
        if (index != RecyclerView.NO_POSITION) {
            (owner.filterList.layoutManager as LinearLayoutManager).apply {
                isItemPrefetchEnabled = false
                // An offset of 0 lines the card's top up with the list's top.
                scrollToPositionWithOffset(index, 0)
            }
        }
    }
}
