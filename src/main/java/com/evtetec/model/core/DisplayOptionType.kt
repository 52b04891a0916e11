/*
 * Lists the display layouts, each with the string value used to parse it.
 */
package com.evtetec.model.core

enum class DisplayOptionType(val value: String) {
    LIST("list"),
    GRID("grid");

    companion object {
        /**
         * The match is exact and case-sensitive, so "List" or "" returns null.
         */
        fun fromString(value: String): DisplayOptionType? {
            return when(value) {
                LIST.value -> LIST
                GRID.value -> GRID
                else -> null
            }
        }
    }
}
