package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * A link inside a marketing text, kept as plain text: the words that are linked and where they
 * lead.
 */
@Keep
data class PlainTextLink(val text: String,
                         val href: String)
