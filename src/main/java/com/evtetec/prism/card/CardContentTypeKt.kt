/*
 * Parses a card's type text into a CardContentType by exact, case-sensitive comparison against
 * each constant's text, falling back to OTHER when nothing matches. JvmName fixes the Java-facing
 * class to CardContentTypeKt, so Java callers reach the function as a static method of that class.
 */
@file:JvmName("CardContentTypeKt")

package com.evtetec.prism.card

/**
 * Returns the [CardContentType] that corresponds to type text for a card.
 */
fun contentTypeFromText(type: String?): CardContentType = when (type) {
    // Example: "video" yields VIDEO, while "Video" or null fall through every branch to OTHER.
    CardContentType.VIDEO.type -> CardContentType.VIDEO
    CardContentType.GALLERY.type -> CardContentType.GALLERY
    CardContentType.PHOTO.type -> CardContentType.PHOTO
    CardContentType.ARTICLE.type -> CardContentType.ARTICLE
    CardContentType.ISSUE.type -> CardContentType.ISSUE
    CardContentType.INTERACTIVE.type -> CardContentType.INTERACTIVE
    CardContentType.READING_LIST.type -> CardContentType.READING_LIST
    CardContentType.SERIES.type -> CardContentType.SERIES
    CardContentType.SERIES_GROUP.type -> CardContentType.SERIES_GROUP
    CardContentType.CHARACTER.type -> CardContentType.CHARACTER
    CardContentType.CREATOR.type -> CardContentType.CREATOR
    CardContentType.CONTRIBUTOR.type -> CardContentType.CONTRIBUTOR
    CardContentType.SEARCH_RESULT.type -> CardContentType.SEARCH_RESULT
    CardContentType.SEARCH_SUGGESTION.type -> CardContentType.SEARCH_SUGGESTION
    CardContentType.COLLECTION.type -> CardContentType.COLLECTION
    CardContentType.INTEREST_TAG.type -> CardContentType.INTEREST_TAG
    // Hyphenated "liveblog-entry" must match exactly; "liveblogEntry" would give OTHER.
    CardContentType.BLOG.type -> CardContentType.BLOG
    CardContentType.BLOG_ENTRY.type -> CardContentType.BLOG_ENTRY
    else -> CardContentType.OTHER
}
