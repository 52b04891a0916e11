/*
 * Resolves a toggle layout from its string value, returning DEFAULT when no constant's value
 * matches.
 */
package com.evtetec.commerce.prism.components.data.enums

enum class ToggleType(val value: String) {
    DEFAULT(value = "default"),
    STACKED(value = "stacked");

    companion object {
        fun from(value: String) = values().find { it.value == value } ?: DEFAULT
    }
}
