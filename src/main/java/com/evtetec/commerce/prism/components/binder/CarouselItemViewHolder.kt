/*
 * Holds one inflated carousel item view and copies an item's header and description into its two
 * text views on each bind.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.prism.components.data.CarouselItem
import com.evtetec.libCommerce.databinding.CommerceCarouselItemViewBinding

internal class CarouselItemViewHolder(private val binding: CommerceCarouselItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CarouselItem) {
        binding.header.text = item.header
        binding.description.text = item.description
    }
}
