/*
 * Sets up a RecyclerView for a group of cards. applyStyle picks the effective style and column
 * count, installs a grid or linear layout manager, swaps in one item decorator and sets the view
 * pool. Constructor overrides take precedence over per-call values, and the layout configuration
 * supplies the grid count and spacing. For grids, PrismSpanSizeLookup checks each position against
 * the full-width rule to size each card.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component

open class DefaultPrismGroupRecyclerViewStylist(
    private val prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
    private val prismLayoutConfiguration: PrismLayoutConfiguration,
    private val recyclerViewPool: RecyclerView.RecycledViewPool? = null,
    private val preferredGroupStyle: GroupStyle? = null,
    private val showFullWidth: RecyclerViewStylistShowFullWidth = DefaultRecyclerViewStylistShowFullWidth(),
    private val prismColumnProvider: () -> Float? = { null }
) : PrismGroupRecyclerViewStylist {

    override fun applyStyle(
        recyclerView: RecyclerView,
        style: GroupStyle,
        contentColumnCount: Float?,
        itemProvider: (position: Int) -> Component<*>
    ) {
        val adjustedGroupStyle = overrideGroupStyle(style)
        // The column count comes from the provider first and the argument second, and may still be
        // null here. safeLegacyContentWidth turns it into the non-null Float used for sizing. For
        // example, a null provider and an argument of 3f give safeLegacyContentWidth(3f).
        val adjustedItemWidth = prismLayoutConfiguration.safeLegacyContentWidth(
            overrideItemWidth(contentColumnCount)
        )
        // The layout manager is replaced on every call, so a reused RecyclerView takes the latest
        // style instead of keeping the previous group's.
        recyclerView.layoutManager = createLayoutManger(
            recyclerView.context,
            adjustedGroupStyle,
            adjustedItemWidth,
            itemProvider
        )
        initializeItemDecorator(recyclerView, adjustedGroupStyle)
        recyclerView.setRecycledViewPool(recyclerViewPool)
    }

    private fun overrideGroupStyle(style: GroupStyle): GroupStyle {
        return preferredGroupStyle ?: style
    }

    private fun overrideItemWidth(contentColumnCount: Float?): Float? {
        // The provider lambda runs on each applyStyle call, so its answer can change between
        // calls.
        return prismColumnProvider.invoke() ?: contentColumnCount
    }

    // Only HORIZONTAL maps to a horizontal grid; every other orientation gives a vertical one.
    private fun orientation(groupStyle: GroupStyle): Int =
        if (groupStyle.orientation == GroupStyle.Orientation.HORIZONTAL) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL

    private fun createLayoutManger(
        context: Context,
        groupStyle: GroupStyle,
        contentColumnCount: Float,
        itemProvider: (position: Int) -> Component<*>
    ): RecyclerView.LayoutManager {
        val layoutManager = if (groupStyle is GroupStyle.Grid) {
            createGridLayoutManager(context, groupStyle, contentColumnCount, itemProvider)

        } else {
            createLinearLayoutManager(context, groupStyle, contentColumnCount)
        }
        return layoutManager
    }

    private fun createLinearLayoutManager(
        context: Context,
        groupStyle: GroupStyle,
        contentColumnCount: Float
    ): LinearLayoutManager {
        val linearLayoutManger: LinearLayoutManager?
        if (groupStyle.orientation == GroupStyle.Orientation.HORIZONTAL) {
            linearLayoutManger =
                PrismHorizontalLinearLayoutManager(
                    context,
                    prismLayoutConfiguration,
                    contentColumnCount,
                )
        } else {
            linearLayoutManger =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        return linearLayoutManger
    }

    private fun createGridLayoutManager(
        context: Context,
        groupStyle: GroupStyle,
        contentColumnCount: Float,
        itemProvider: (position: Int) -> Component<*>
    ): GridLayoutManager {
        var layoutManager: GridLayoutManager?
        layoutManager = PrismGridLayoutManager(
            context, prismLayoutConfiguration.gridCount,
            orientation(groupStyle),
            contentColumnCount
        )
        val span = PrismSpanSizeLookup(
            prismLayoutConfiguration.gridCount,
            contentColumnCount,
            itemProvider,
            showFullWidth
        )
        layoutManager.spanSizeLookup = span
        return layoutManager
    }

    private fun initializeItemDecorator(
        recyclerView: RecyclerView,
        groupStyle: GroupStyle
    ) {
        val gridItemDecorator =
            when (groupStyle) {
                is GroupStyle.Grid -> prismItemDecoratorConfiguration.gridItemDecorator
                is GroupStyle.Linear -> if (groupStyle.orientation == GroupStyle.Orientation.HORIZONTAL)
                    prismItemDecoratorConfiguration.carouselItemDecorator
                else prismItemDecoratorConfiguration.verticalItemDecorator
            }
        // All three decorators are removed before one is added, so repeated calls never stack
        // spacing and a style change drops the old decorator.
        recyclerView.removeItemDecoration(prismItemDecoratorConfiguration.gridItemDecorator)
        recyclerView.removeItemDecoration(prismItemDecoratorConfiguration.verticalItemDecorator)
        recyclerView.removeItemDecoration(prismItemDecoratorConfiguration.carouselItemDecorator)
        recyclerView.addItemDecoration(gridItemDecorator)
    }

    class PrismSpanSizeLookup(
        private val gridSpanCount: Int,
        private val contentColumnCount: Float,
        private val itemProvider: (position: Int) -> Component<*>,
        private val showFullWidth: RecyclerViewStylistShowFullWidth
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // With gridSpanCount 12 and contentColumnCount 3f, an ordinary card takes 3 spans
            // (four per row) and a group or ad slot takes 12. A fractional count is truncated, so
            // 2.5f gives 2.
            return if (validSpanCount() && !shouldShowFullWidth(position)) {
                contentColumnCount.toInt()
            } else {
                gridSpanCount
            }
        }

        private fun validSpanCount(): Boolean {
            // A count of zero or less, or one above the grid, falls back to full width: 0f or 14f
            // with 12 spans gives 12.
            return contentColumnCount > 0F && contentColumnCount <= gridSpanCount
        }

        private fun shouldShowFullWidth(position: Int): Boolean {
            // itemProvider is called for every position the grid asks about, so it must answer for
            // each adapter position.
            val component = itemProvider(position)
            val componentDetail = component.data.detail
            val shouldShowFullWidth = showFullWidth(componentDetail)
            return shouldShowFullWidth
        }
    }
}
