/*
 * Converts VideoMobileLinkUri to and from a JSON object with a single required string key, "href",
 * using Moshi's String adapter. Reading follows the same collect-then-throw pattern as the
 * VideoLink adapter: unknown keys are skipped, problems gather in an error set, and one
 * JsonDataException is raised after endObject.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoMobileLinkUriJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoMobileLinkUri>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  public override fun fromJson(reader: JsonReader): VideoMobileLinkUri {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var href: String? = null
    var errors: Set<Throwable> = emptySet()
    // Marks that href arrived as an explicit null, so the absent-key branch at the end is skipped
    // and the field is reported once, not twice.
    var hrefSet = false
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(_reader)
          if (result == null) {
            // Explicit null for a required property
            errors = h.a("href", "href", _reader, errors)
            hrefSet = true
          } else {
            href = result
          }
        }
      }
    }
    _reader.endObject()
    if (href == null && !hrefSet) {
      // Required property never appeared
      errors = g.a("href", "href", _reader, errors)
    }
    // Throwing only after endObject means the whole object has been consumed, and all collected
    // messages are joined with newlines into one exception.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return VideoMobileLinkUri(
      href = href!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoMobileLinkUri?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(VideoMobileLinkUri)"
}
