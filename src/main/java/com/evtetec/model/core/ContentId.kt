package com.evtetec.model.core

/**
 * Denotes an identifier for some content.  The special [Undefined] value can be used to
 * reference any content for which no appropriate ID value exists.
 *
 * @see ContentIdProvider
 */
sealed class ContentId {
    /**
     * Denotes a known content id.
     */
    class FromString(val id: String): ContentId()

    /**
     * Use this value in [ContentIdProvider]s for content without an ID.
     */
    object Undefined : ContentId()
}
