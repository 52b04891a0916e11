package com.evtetec.widget.styleabletext

/**
 * Represents the styling information in the String.
 *
 * @param styling the applied style
 * @param startIndex 0 indexed, the starting position of the styling (inclusive)
 * @param length the length of the styling
 */
public data class StylingInfo(
    val styling: Styling,
    val startIndex: Int,
    val length: Int
)
