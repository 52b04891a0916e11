/*
 * Installs a layout manager on a group's RecyclerView. Grid styles get a GridLayoutManager with
 * gridSpanCount spans, and every other style gets a LinearLayoutManager. Both take horizontal or
 * vertical orientation from the style. applyStyle asks the factory for a fresh span-size lookup on
 * each call, wrapping the caller's item provider, so a grid cell's width is decided per position
 * from that component's card style. Single-column cards take one span, and anything else,
 * including positions with no component, takes the whole row.
 */
package com.evtetec.prism.cards.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentDetail

/**
 * Default [GroupRecyclerViewStylist] that applies a grid or linear layout manager to the group,
 * oriented according to the [GroupStyle].
 */
class GroupRecyclerViewStylistDefaultImpl(
        private val gridSpanCount: Int,
        private val spanSizeLookUpFactory: SpanSizeLookUpFactory = DefaultItemSpanSizeLookupFactory()
) : GroupRecyclerViewStylist {

    private fun createGridLayoutManager(context: Context, spanSizeLookUp: GridLayoutManager.SpanSizeLookup) = GridLayoutManager(context, gridSpanCount).apply {
        spanSizeLookup = spanSizeLookUp
    }

    private fun createLayoutManger(context: Context, style: GroupStyle, spanSizeLookup: GridLayoutManager.SpanSizeLookup): RecyclerView.LayoutManager {
        val manager = when (style) {
            is GroupStyle.Grid -> createGridLayoutManager(context, spanSizeLookup)
            else -> LinearLayoutManager(context)
        }
        // GridLayoutManager extends LinearLayoutManager, so orientation can be set on either
        // branch's result. Any orientation other than HORIZONTAL falls back to vertical.
        manager.orientation = when(style.orientation){
            GroupStyle.Orientation.HORIZONTAL -> RecyclerView.HORIZONTAL
            else -> RecyclerView.VERTICAL
        }
        return manager
    }

    override fun applyStyle(recyclerView: RecyclerView, style: GroupStyle, itemProvider: (position: Int) -> Component<*>) {
        // The lookup is built before the style is checked, and only the grid branch attaches it to
        // its manager.
        val layoutManager = createLayoutManger(recyclerView.context, style, spanSizeLookUpFactory.create(gridSpanCount, itemProvider))
        recyclerView.layoutManager = layoutManager
    }



    class DefaultItemSpanSizeLookupFactory : SpanSizeLookUpFactory {

        /**
         * The provider may return null, and ItemSpanSizeLookup treats a null component as a
         * full-row item.
         */
        override fun create(gridSpanCount: Int, itemProvider: (position: Int) -> Component<*>?): GridLayoutManager.SpanSizeLookup = ItemSpanSizeLookup(gridSpanCount, itemProvider)

    }

    class ItemSpanSizeLookup(private val gridSpanCount: Int,
                             private val itemProvider: (position: Int) -> Component<*>?
    )
        : GridLayoutManager.SpanSizeLookup() {

        /**
         * Only the three card detail types carry a column span, and any other detail resolves to
         * FILL_GRID. For example, with gridSpanCount 2, a Regular card marked SINGLE_COLUMN
         * returns 1 and shares its row with a second item, while a heading detail returns 2 and
         * fills the row.
         */
        override fun getSpanSize(position: Int): Int {
            // The provider is called for each queried position; a position without a component
            // fills the whole row.
            val detail = itemProvider(position)?.data?.detail
            val columnSpan = when (detail) {
                is ComponentDetail.Card.Enhanced -> detail.cardStyle.columnSpan
                is ComponentDetail.Card.Regular -> detail.cardStyle.columnSpan
                is ComponentDetail.Card.Condensed -> detail.cardStyle.columnSpan
                else -> CardStyle.ColumnSpanType.FILL_GRID
            }
            // Every span type other than SINGLE_COLUMN maps to the full gridSpanCount, so no item
            // ever takes a partial multi-column width.
            return when (columnSpan) {
                CardStyle.ColumnSpanType.SINGLE_COLUMN -> 1
                else -> gridSpanCount
            }
        }


    }

}
