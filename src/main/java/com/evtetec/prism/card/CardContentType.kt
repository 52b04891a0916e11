/*
 * Enumerates the kinds of content a card can carry, each paired with the text that identifies it;
 * contentTypeFromText maps that text back to a constant.
 */
package com.evtetec.prism.card

/**
 * Type of card content.
 *
 * @property type Text that identifies this content type.
 */
enum class CardContentType(val type: String) {
    VIDEO("video"),
    GALLERY("gallery"),
    PHOTO("photo"),
    ARTICLE("article"),
    ISSUE("issue"),
    INTERACTIVE("interactive"),
    READING_LIST("readingList"),
    SERIES("series"),
    SERIES_GROUP("seriesGroup"),
    CHARACTER("character"),
    CREATOR("creator"),
    CONTRIBUTOR("contributor"),
    SEARCH_RESULT("searchResult"),
    SEARCH_SUGGESTION("searchSuggestion"),
    COLLECTION("collection"),
    INTEREST_TAG("interestTag"),
    /**
     * Parsing matches on this text, not on the constant name, so "blog" would not yield BLOG.
     */
    BLOG("liveblog"),
    BLOG_ENTRY("liveblog-entry"),
    OTHER(""),
    /**
     * contentTypeFromText has no branch for this text, so "search_browse" parses to OTHER.
     */
    SEARCH_BROWSE("search_browse")
}
