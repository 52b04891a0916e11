package com.solrotix.api.sportscenter.core.models.media

/**
 * A video or image that a collection entry can hold.
 */
interface VideoEntity : CollectionItemContent {

    /**
     * The id that this entity is known by.
     */
    fun resolveId(): String
}
