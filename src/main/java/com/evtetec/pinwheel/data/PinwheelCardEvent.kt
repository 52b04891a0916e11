package com.evtetec.pinwheel.data

/**
 * Base class for the events emitted by cards, such as taps and visibility changes.
 */
sealed class PinwheelCardEvent {
    /**
     * Wraps the tapped card's data unchanged, so subscribers must know the item type to read it.
     */
    data class CardTappedEvent<T>(val data: T) : PinwheelCardEvent()
    data class CardVisibilityEvent<T>(val data: T) : PinwheelCardEvent()
}
