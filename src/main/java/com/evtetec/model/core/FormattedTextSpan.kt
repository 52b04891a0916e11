/*
 * Marks a styled text run by start offset and length, with an optional link.
 */
package com.evtetec.model.core

data class FormattedTextSpan(val start: Int, val length: Int, val style: TextFormat, val url: String = "")
