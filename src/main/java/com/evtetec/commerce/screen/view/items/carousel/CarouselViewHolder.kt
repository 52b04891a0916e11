package com.evtetec.commerce.screen.view.items.carousel

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.screen.view.CarouselAdapter
import com.evtetec.commerce.screen.view.CarouselData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R

class CarouselViewHolder(
        itemView: View
) : ScreenViewHolder<CarouselData>(itemView) {

    /**
     * An empty item list skips the initial scroll, since the modulo below needs at least one item.
     */
    override fun bind(itemData: ScreenViewHolderItemData<CarouselData>) {
        val carouselItems = itemData.screenItem.carouselItems
        itemView.findViewById<RecyclerView>(R.id.carousel).run {
            // Each bind builds a fresh adapter, so a recycled holder never shows the previous
            // screen's items.
            val adapter = CarouselAdapter()
            adapter.setItems(carouselItems)
            this.adapter = adapter
        }

        // Start near the middle of the list, on a position that shows the first item.
        if (carouselItems.size > 0)
            itemView.findViewById<RecyclerView>(R.id.carousel).scrollToPosition(HALF_ITEMS - HALF_ITEMS.rem(carouselItems.size))

        // A fling listener can be attached only once, so a rebind skips this when one is already
        // set.
        if (itemView.findViewById<RecyclerView>(R.id.carousel).onFlingListener == null)
            LinearSnapHelper().attachToRecyclerView(itemView.findViewById<RecyclerView>(R.id.carousel))
    }

    override fun unbind() {}
}
