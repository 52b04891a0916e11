/*
 * Maps string values to list data types, with DEFAULT returned for any unmatched string.
 */
package com.evtetec.commerce.screen.view

enum class CommerceActionListDataType(val value: String) {
    DEFAULT("default"),
    DOT_SEPARATOR("dotSeparator");

    companion object {
        fun from(value: String): CommerceActionListDataType =
            CommerceActionListDataType.values().find { it.value == value } ?: DEFAULT
    }
}
