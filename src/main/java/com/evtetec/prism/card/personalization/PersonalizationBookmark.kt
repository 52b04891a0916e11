package com.evtetec.prism.card.personalization

/**
 * Personalization that can carry a bookmark flag; updates return a new instance.
 */
interface PersonalizationBookmark : Personalization {
    val bookmarkState: Personalization.State<Boolean>

    fun withBookmarkState(value: Personalization.State<Boolean>): PersonalizationBookmark
}
