/*
 * Maps Article to and from a JSON object through Moshi. One String adapter handles the six text
 * fields. Separate adapters, built from the same Moshi instance, handle the Images, Share and
 * SourceLabel objects. fromJson collects values into locals while walking the object and
 * constructs the Article only after endObject, so missing keys stay null. toJson writes all nine
 * keys in declaration order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  /**
   * selectName returns this list's position, from 0 for id to 8 for byline, and the when branches
   * below match on it. Reordering one without the other would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "description",
      "headline",
      "images",
      "linkText",
      "share",
      "url",
      "sourceLabel",
      "byline")

  /**
   * This one adapter serves id, description, headline, linkText, url and byline.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java, emptySet(),
      "images")

  private val shareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java, emptySet(),
      "share")

  private val sourceLabelAdapter: JsonAdapter<SourceLabel?> =
      moshi.adapter(SourceLabel::class.java, emptySet(), "sourceLabel")

  /**
   * Each value is read through its adapter as its key appears. A key that occurs twice keeps its
   * second value.
   */
  override fun fromJson(reader: JsonReader): Article {
    var id: String? = null
    var description: String? = null
    var headline: String? = null
    var images: Images? = null
    var linkText: String? = null
    var share: Share? = null
    var url: String? = null
    var sourceLabel: SourceLabel? = null
    var byline: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> headline = stringAdapter.fromJson(reader)
        3 -> images = imagesAdapter.fromJson(reader)
        4 -> linkText = stringAdapter.fromJson(reader)
        5 -> share = shareAdapter.fromJson(reader)
        6 -> url = stringAdapter.fromJson(reader)
        7 -> sourceLabel = sourceLabelAdapter.fromJson(reader)
        8 -> byline = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Article(
        id = id,
        description = description,
        headline = headline,
        images = images,
        linkText = linkText,
        share = share,
        url = url,
        sourceLabel = sourceLabel,
        byline = byline
    )
  }

  /**
   * A null Article throws. As the message says, a caller that needs null output wraps this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("linkText")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("share")
    shareAdapter.toJson(writer, value_.share)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("sourceLabel")
    sourceLabelAdapter.toJson(writer, value_.sourceLabel)
    writer.name("byline")
    stringAdapter.toJson(writer, value_.byline)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length of "GeneratedJsonAdapter(Article)": 21 characters for the
   * prefix with its parenthesis, 7 for the name, and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')')
  }
}
