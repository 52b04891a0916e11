package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component

/**
 * Styles a group's RecyclerView; the item provider returns the component at a given index.
 */
interface GroupRecyclerViewStylist {

    /**
     * Use this function to apply styles to a group RecyclerView.
     */
    fun applyStyle(recyclerView: RecyclerView, style: GroupStyle, itemProvider: (index: Int) -> Component<*>)
}
