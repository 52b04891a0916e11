/*
 * Moshi-serialisable customer support configuration: a titled, typed group holding a list of Item
 * entries, each with a button label and URL.
 */
package com.evtetec.paywall.subscriptions.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSupportData(
        val items: List<Item>,
        val label: String,
        val type: String
) {

    data class Item(
            val buttonLabel: String,
            val label: String,
            val type: String,
            val url: String
    )
}
