/*
 * Wraps the carousel's Adapter so a RecyclerView can page endlessly: with more than one page it
 * reports Int.MAX_VALUE items and binds raw position p as page p % getCount().
 */
package com.evtetec.ui.widgets.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class CircularAdapter(val adapter: CarouselView.Adapter?) :
    RecyclerView.Adapter<PageViewHolder>() {

    override fun getItemCount(): Int {
        return if (trueCount > 1) Int.MAX_VALUE else trueCount
    }

    /**
     * Real page count, or -1 when there is no Adapter.
     */
    internal val trueCount
        get() = adapter?.getCount() ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val pageView = adapter?.createPageView(parent, viewType)
            ?: throw IllegalArgumentException("Required value was null.")
        return PageViewHolder(pageView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        adapter?.apply {
            bindPageView(holder.itemView, position % trueCount)
        } ?: throw IllegalArgumentException("Required value was null.")
    }
}
