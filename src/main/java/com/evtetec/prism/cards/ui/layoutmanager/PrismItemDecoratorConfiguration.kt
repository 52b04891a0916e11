/*
 * Holds the three decorators the stylist switches between: vertical lists, horizontal carousels
 * and grids.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import androidx.recyclerview.widget.RecyclerView

data class PrismItemDecoratorConfiguration(
    val verticalItemDecorator: RecyclerView.ItemDecoration,
    val carouselItemDecorator: RecyclerView.ItemDecoration,
    val gridItemDecorator: RecyclerView.ItemDecoration
)
