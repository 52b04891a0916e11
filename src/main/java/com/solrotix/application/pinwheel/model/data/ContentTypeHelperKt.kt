/*
 * Turns feed Article and Video items into ContentType values, each wrapping the string form of the
 * item's id.
 */
@file:JvmName("ContentTypeHelperKt")

package com.solrotix.application.pinwheel.model.data

import com.solrotix.model.onefeed.Article
import com.solrotix.model.onefeed.Video
import unnamed.ArticleContentType
import unnamed.ContentType
import unnamed.UnknownContentType
import unnamed.VideoContentType

fun Article.toContentType() : ContentType {
    // A null id yields UnknownContentType, so a typed article or video value is never built
    // without an id.
    return if (id != null) {
        ArticleContentType(id.toString())
    } else UnknownContentType()
}

fun Video.toContentType() : ContentType {
    return if (id != null) {
        VideoContentType(id.toString())
    } else UnknownContentType()
}
