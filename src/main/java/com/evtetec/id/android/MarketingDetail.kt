/*
 * Describes one marketing option with its checkbox flags, text and links; only subscribed is var,
 * so it can change in place.
 */
package com.evtetec.id.android

import androidx.annotation.Keep

@Keep
data class MarketingDetail(val code: String,
                           val displayCheckbox: Boolean,
                           val preselected: Boolean,
                           var subscribed: Boolean,
                           val text: String,
                           val textId: String,
                           val links: List<PlainTextLink>)
