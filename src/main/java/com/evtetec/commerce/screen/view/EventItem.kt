package com.evtetec.commerce.screen.view

/**
 * Interface for [ScreenItem]s that carry a [ScreenEvent].
 */
interface EventItem {
    /**
     * Nullable so items without an action can still implement this interface.
     */
    val event: ScreenEvent?
}
