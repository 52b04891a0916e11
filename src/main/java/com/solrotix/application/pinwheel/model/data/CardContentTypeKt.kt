/*
 * Converts a raw type string into a CardContentType by exact, case-sensitive comparison with each
 * constant's type string.
 */
@file:JvmName("CardContentTypeKt")

package com.solrotix.application.pinwheel.model.data

fun contentTypeFromString(contentType: String?): CardContentType {
    // A null, unknown or differently cased string falls through to OTHER. For example, "article"
    // gives ARTICLE but "Article" gives OTHER.
    return when(contentType) {
        CardContentType.ACTION.type -> CardContentType.ACTION
        CardContentType.ARTICLE.type -> CardContentType.ARTICLE
        CardContentType.GALLERY.type -> CardContentType.GALLERY
        CardContentType.MAGAZINE.type -> CardContentType.MAGAZINE
        CardContentType.ISSUE.type -> CardContentType.ISSUE
        CardContentType.PHOTO.type -> CardContentType.PHOTO
        CardContentType.VIDEO.type -> CardContentType.VIDEO
        CardContentType.INTERACTIVE.type -> CardContentType.INTERACTIVE
        else -> CardContentType.OTHER
    }
}
