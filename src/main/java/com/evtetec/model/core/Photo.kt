/*
 * Holds an identifiable photo: optional title and caption, image, metadata and formatted text
 * styles.
 */
package com.evtetec.model.core

data class Photo(
  override val id: String,
  val title: String? = null,
  val caption: String? = null,
  val image: Image,
  val metadata: Metadata,
  val styles: List<FormattedTextSpan>
) : Identifiable {

  /**
   * Builds a photo with an empty styles list.
   */
  constructor(
    id: String,
    title: String? = null,
    caption: String? = null,
    image: Image,
    metadata: Metadata
  ) : this(id, title, caption, image, metadata, listOf())

  /**
   * Read from the metadata's canonical URL on each access.
   */
  val shareUrl: String?
    get() = metadata.canonicalUrl
}
