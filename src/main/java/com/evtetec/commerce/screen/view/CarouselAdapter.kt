/*
 * Feeds a RecyclerView an endless, wrapping carousel of event and article cards. setItems replaces
 * the whole list and refreshes every row. Each position is reduced modulo the list size, so with 3
 * items position 5 shows item 2. Each item's viewType picks the layout in onCreateViewHolder, and
 * binding casts the item to the class that matches its holder.
 */
package com.evtetec.commerce.screen.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.screen.view.items.carousel.items.CarouselArticleViewHolder
import com.evtetec.commerce.screen.view.items.carousel.items.CarouselEventViewHolder
import com.evtetec.commerce.screen.view.items.carousel.items.EmptyCarouselViewHolder
import com.evtetec.libCommerce.R

internal class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<CarouselItem> = emptyList()

    // Effectively endless; positions wrap around the items
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Integer.MAX_VALUE

    override fun getItemViewType(position: Int): Int = items[calculateItemIndex(position)].viewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CarouselEventViewHolder -> holder.bind(items[calculateItemIndex(position)] as CarouselEvent)
            is CarouselArticleViewHolder -> holder.bind(items[calculateItemIndex(position)] as CarouselArticle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 1 inflates the event card; binding later casts the item to CarouselEvent, so an
            // item's viewType and its class must agree.
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.commerce_carousel_event_view, parent, false)
                CarouselEventViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.commerce_carousel_article_view, parent, false)
                CarouselArticleViewHolder(view)
            }
            else -> {
                // Any other type gets a bare TextView holder, which onBindViewHolder leaves
                // unbound.
                EmptyCarouselViewHolder(TextView(parent.context))
            }
        }
    }

    fun setItems(items: List<CarouselItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Throws ArithmeticException when items is empty; it is only reached when getItemCount
     * reports items.
     */
    private fun calculateItemIndex(position: Int): Int = position % items.size
}
