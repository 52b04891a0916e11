/*
 * Converts a preference to a display option type; NO_PREFERENCE maps to null.
 */
@file:JvmName("DisplayOptionPreferenceKt")

package com.evtetec.model.core

fun DisplayOptionPreference.toDisplayOptionType(): DisplayOptionType? {
    return when (this) {
        DisplayOptionPreference.LIST -> DisplayOptionType.LIST
        DisplayOptionPreference.GRID -> DisplayOptionType.GRID
        DisplayOptionPreference.NO_PREFERENCE -> null
    }
}
