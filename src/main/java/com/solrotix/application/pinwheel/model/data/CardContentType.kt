/*
 * Pairs each card kind with the lowercase type string that feed data uses for it.
 */
package com.solrotix.application.pinwheel.model.data

enum class CardContentType(val type: String) {
    ACTION("action"),
    ARTICLE("article"),
    GALLERY("gallery"),
    PHOTO("photo"),
    INTERACTIVE("interactive"),
    ISSUE("issue"),
    VIDEO("video"),
    MAGAZINE("magazine"),
    /**
     * contentTypeFromString returns OTHER for any string that matches no other constant.
     */
    OTHER("")
}
