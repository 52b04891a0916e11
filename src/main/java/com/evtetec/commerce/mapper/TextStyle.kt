/*
 * Lists the label styles, each tied to the exact string a Module's style must equal.
 */
package com.evtetec.commerce.mapper

enum class TextStyle(val value: String) {
    TITLE("title"),
    SUBTITLE("subtitle"),
    BUTTON_HEADER("buttonHeader"),
    SUBHEADLINE("subheadline"),
    HEADLINE("headline"),
    ALT_HEADLINE("altHeadline"),
    ALT_BUTTON_HEADER("altButtonHeader"),
    EMBEDDED_SUBTITLE("embeddedSubtitle"),
    LEGAL("legal"),
    CALLOUT("callout"),
    CAPTION_2("caption2");

    companion object {
        /**
         * The match is exact and case-sensitive; a string with no entry throws
         * NoSuchElementException rather than returning null.
         */
        fun fromValue(value: String) = entries.first { it.value == value }
    }
}
