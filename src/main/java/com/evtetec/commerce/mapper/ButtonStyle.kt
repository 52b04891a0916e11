package com.evtetec.commerce.mapper

enum class ButtonStyle(val value: String) {
    SECONDARY("secondary"),
    PREMIUM("premium"),
    EMBEDDED("embedded"),
    NORMAL("normal"),
    ;

    companion object {
        /**
         * first throws NoSuchElementException for unknown or differently cased values.
         */
        fun fromValue(value: String) = entries.first {
            it.value == value
        }
    }
}
