/*
 * Maps stored preference strings to grid, list or no preference.
 */
package com.evtetec.model.core

enum class DisplayOptionPreference(val value: String?) {
    NO_PREFERENCE(null), GRID("grid"), LIST("list");

    companion object {

        /**
         * Matches names against value, so "grid" gives GRID; any unknown name falls back to
         * NO_PREFERENCE, whose null value never matches.
         */
        fun preferenceTypeByName(name: String): DisplayOptionPreference {
            values().forEach { type ->
                if (type.value == name) return type
            }
            return NO_PREFERENCE
        }
    }
}
