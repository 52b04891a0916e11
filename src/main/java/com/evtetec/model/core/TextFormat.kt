/*
 * Lists seven text styles, covering letter case, underline, bold, italic, link and strikethrough.
 */
package com.evtetec.model.core

enum class TextFormat {
    UPPERCASE,
    LOWERCASE,
    UNDERLINE,
    BOLD,
    ITALIC,
    LINK,
    STRIKETHROUGH
}
