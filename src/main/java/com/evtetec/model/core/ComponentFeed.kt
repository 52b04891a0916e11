/*
 * Bundles a lead card and further cards with feed metadata; every field may be null.
 */
package com.evtetec.model.core

data class ComponentFeed(
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?,
)
