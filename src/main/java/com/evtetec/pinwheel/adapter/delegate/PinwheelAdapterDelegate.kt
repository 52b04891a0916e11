/*
 * Defines how a key of type K maps to an integer view type, an item adapter, a view holder, and
 * views inflated ahead of need.
 */
package com.evtetec.pinwheel.adapter.delegate

import android.view.View
import android.view.ViewGroup
import com.evtetec.pinwheel.view.PinwheelItemAdapter
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder

interface PinwheelAdapterDelegate<K> {
    fun fetchViewHolder(viewGroup: ViewGroup, viewType: K): PinwheelViewHolder
    fun itemAdapter(itemType: K): PinwheelItemAdapter<*>?
    fun preInflateView(view: View?, preInflationTask: List<Pair<K, Int>>)
    fun viewType(itemType: K): Int
}
