/*
 * Links one formatted text span to a photo by its id.
 */
package com.evtetec.model.core

data class PhotoFormattedTextSpan(
  val id: Int = 0,
  val photoId: String,
  val span: FormattedTextSpan
)
