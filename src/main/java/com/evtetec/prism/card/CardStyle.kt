/*
 * Bundles rendering hints for a card. Every property has a default, so a bare CardStyle() means
 * high visibility, edge-to-edge decoration and a single column, with no item width or media aspect
 * ratio.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.prism.ItemWidth

/**
 * Style that the client should use when rendering a card.
 */
data class CardStyle(
    val visibility: Visibility = Visibility.HIGH,
    val decoration: Decoration = Decoration.EDGE_TO_EDGE,
    val columnSpan: ColumnSpanType = ColumnSpanType.SINGLE_COLUMN,
    val spanText: String = "",
    val itemWidth: ItemWidth? = null,
    val mediaAspectRatio: AspectRatio? = null
) {
    enum class Decoration {
        EDGE_TO_EDGE,
        INSET
    }

    enum class Visibility {
        HIGH,
        LOW
    }

    enum class ColumnSpanType {
        SINGLE_COLUMN,
        HALF_GRID,
        FILL_GRID
    }
}
