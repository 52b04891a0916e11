/*
 * Diff callback for carousel items that never matches an old item to a new one.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.recyclerview.widget.DiffUtil

import com.evtetec.commerce.prism.components.data.CarouselItem

internal class CarouselDiffUtilItemCallback : DiffUtil.ItemCallback<CarouselItem>() {
    /**
     * Since no pair counts as the same item, DiffUtil treats every old item as removed and every
     * new one as inserted.
     */
    override fun areItemsTheSame(
        oldItem: CarouselItem,
        newItem: CarouselItem
    ): Boolean {
        // Items are never treated as the same one
        return false
    }

    override fun areContentsTheSame(
        oldItem: CarouselItem,
        newItem: CarouselItem
    ): Boolean = oldItem == newItem
}
