package com.evtetec.widget.styleabletext

/**
 * Text styles that can be applied by name
 */
public enum class TypefaceStyle {
    /**
     * Enum names are the lookup keys, so renaming a constant changes which style name it matches.
     */
    ITALIC, BOLD, UNDERLINE, STRIKE_THROUGH
}
