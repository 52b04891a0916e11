/*
 * Maps string values to image types; any string without a match yields DEFAULT.
 */
package com.evtetec.commerce.screen.view

enum class CommerceImageType(val value: String) {
    DEFAULT("default"),
    HERO("hero"),
    HEADER("header");

    companion object {
        fun from(value: String): CommerceImageType =
            CommerceImageType.values().find { it.value == value } ?: DEFAULT
    }
}
