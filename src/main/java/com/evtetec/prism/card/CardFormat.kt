package com.evtetec.prism.card

/**
 * Format that the client should use when rendering a card.
 */
enum class CardFormat {
    /**
     * Rendering format chosen by the client, separate from the visual details in CardStyle.
     */
    INLINE,
    STACKED,
    IMMERSIVE,
    GRID
}
