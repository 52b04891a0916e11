/*
 * Feeds carousel entries to a RecyclerView as an endless loop. It reports a huge item count and
 * maps each adapter position back onto the real list with a modulo, so scrolling keeps cycling
 * through the same entries; assigning a new list refreshes the whole view.
 */
package com.evtetec.commerce.screen.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.screen.view.items.screencarousel.ScreenCarouselItemViewHolder
import com.evtetec.libCommerce.R

class ScreenCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<ScreenCarouselData.ScreenCarouselItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // An empty list reports zero, so calculateItemIndex is never asked to take a modulo by
        // zero.
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ScreenCarouselItemViewHolder).bind(items[calculateItemIndex(position)])
    }

    private fun calculateItemIndex(position: Int): Int {
        // For example, with 3 entries, position 7 maps to index 1.
        return position % items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_screen_carousel_item_view, parent, false)
        return ScreenCarouselItemViewHolder(itemView)
    }
}
