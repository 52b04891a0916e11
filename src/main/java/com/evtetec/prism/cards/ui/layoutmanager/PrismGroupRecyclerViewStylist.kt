/*
 * Contract for laying out a RecyclerView from a group style, an optional column count and a
 * per-position component lookup.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component

interface PrismGroupRecyclerViewStylist {

    fun applyStyle(
        recyclerView: RecyclerView,
        style: GroupStyle,
        contentColumnCount: Float?,
        itemProvider: (position: Int) -> Component<*>
    )
}
