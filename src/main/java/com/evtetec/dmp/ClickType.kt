package com.evtetec.dmp

/**
 * Describes the action represented by a click.
 */
enum class ClickType {
    /**
     * Denotes that the click was on a Click-Through URL associated with a break.
     */
    BreakContentClickUrl
}
