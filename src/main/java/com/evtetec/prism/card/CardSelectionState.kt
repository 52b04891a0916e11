package com.evtetec.prism.card

/**
 * Indicates whether the card has been userSelected or not.
 *
 * @property state Text that identifies this state.
 */
enum class CardSelectionState(val state: String) {
    /**
     * The state text is the string exposed for each value, not the enum name.
     */
    SELECTED("card_selected"),
    UNSELECTED("card_unselected")
}
