/*
 * Extensions that give an article, video or content a string id, using the object's hash code as
 * text when the id is null.
 */
package com.solrotix.model.common

import com.solrotix.model.onefeed.Article
import com.solrotix.model.onefeed.Content
import com.solrotix.model.onefeed.Video

fun Article.failSafeId(): String {
  return this.id?.toString() ?: this.hashCode().toString()
}

fun Video.failSafeId(): String {
  return this.id?.toString() ?: this.hashCode().toString()
}

fun Content.failSafeId(): String {
  return this.id ?: this.hashCode().toString()
}
