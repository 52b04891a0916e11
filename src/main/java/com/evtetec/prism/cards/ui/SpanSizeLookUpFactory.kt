/*
 * Creates a grid span lookup from a span count and a position-to-component provider that may
 * return null.
 */
package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.evtetec.prism.card.Component

interface SpanSizeLookUpFactory {
    fun create(gridSpanCount: Int, itemProvider: (Int) -> Component<*>?): GridLayoutManager.SpanSizeLookup
}
