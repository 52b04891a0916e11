package com.solrotix.api.sportscenter.core.adapters

/**
 * The log tag of VertsItemAdapter's messages about a VertsItem.
 */
object VertsItemLogTags {
    const val TAG = "VertsItem"
}

/**
 * The log tag of VertsItemAdapter's messages about a collection and its entries.
 */
object CollectionLogTags {
    const val TAG = "CollectionItemDto"
}
