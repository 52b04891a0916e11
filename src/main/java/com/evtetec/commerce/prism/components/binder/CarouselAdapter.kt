/*
 * Feeds a carousel that seems endless. The reported item count is Integer.MAX_VALUE, and each
 * adapter position wraps onto the real list by modulo, so the same items repeat in both
 * directions.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.prism.components.data.CarouselItem
import com.evtetec.libCommerce.databinding.CommerceCarouselItemViewBinding

internal class CarouselAdapter :
    ListAdapter<CarouselItem, RecyclerView.ViewHolder>(
        CarouselDiffUtilItemCallback(),
    ) {
    /**
     * For example, position 7 over 3 items maps to index 1. An empty list gives null.
     */
    private fun calculateItemIndex(position: Int): Int? = if (currentList.isNotEmpty()) {
        position % currentList.size
    } else {
        null
    }

    override fun getItemCount(): Int {
        // magic number to simulate infinite cycle
        return Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemIndex = calculateItemIndex(position)
        val item = itemIndex?.let(currentList::get)
        // With no index the holder is left unbound.
        item?.let {
            // The cast holds because onCreateViewHolder only builds CarouselItemViewHolder.
            with(holder as CarouselItemViewHolder) {
                this.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = CommerceCarouselItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselItemViewHolder(inflater)
    }
}
