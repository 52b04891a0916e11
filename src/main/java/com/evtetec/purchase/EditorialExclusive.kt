package com.evtetec.purchase

/**
 * UNKNOWN means no exclusive result, and the item is treated as unrestricted.
 */
enum class EditorialExclusive {
    SUBSCRIBER, // This is a restricted item and they are subscribed.
    NOT_SUBSCRIBER, // This is a restricted item and they are NOT subscribed.
    UNKNOWN, // There wasn't an editorial exclusive result, this is not restricted.
}
