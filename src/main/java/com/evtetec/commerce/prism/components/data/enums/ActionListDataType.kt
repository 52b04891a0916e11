/*
 * Maps a raw string to an action list style, falling back to DEFAULT for any unrecognised string.
 */
package com.evtetec.commerce.prism.components.data.enums

enum class ActionListDataType(val value: String) {
    DEFAULT(value = "default"),
    DOT_SEPARATOR(value = "dotSeparator");

    companion object {
        fun from(value: String): ActionListDataType = values().find { it.value == value } ?: DEFAULT
    }
}
