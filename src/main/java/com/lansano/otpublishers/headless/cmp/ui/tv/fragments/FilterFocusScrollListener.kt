package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R

/** Scrolls the vendor filter sheet's purpose list so that a focused purpose card sits at the top. */
class FilterFocusScrollListener(val owner: VendorListFilterFragment) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null || newFocus.id != R.id.ot_tv_filter_item_card) return
        val index = owner.filterList.getChildLayoutPosition(newFocus)
        if (index != RecyclerView.NO_POSITION) (owner.filterList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }
}
