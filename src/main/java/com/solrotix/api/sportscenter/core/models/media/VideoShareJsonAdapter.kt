/*
 * Converts VideoShare to and from JSON with four optional keys that fall back to the constructor
 * defaults when absent. fromJson records which keys appeared in the bit mask _mask0, then either
 * passes all four parsed values or substitutes null and 0 for the missing ones. The only error
 * case is an explicit null for the non-null count, which is collected and thrown after the object
 * ends. toJson always writes all four keys.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoShareJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoShare>() {
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "description", "link",
      "count")

  /**
   * Shared by headline and description, both nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val linkAdapter: JsonAdapter<MediaVideoShareLink?> =
      moshi.adapter(MediaVideoShareLink::class.java, emptySet(), "link")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "count")

  public override fun fromJson(reader: JsonReader): VideoShare {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var headline: String? = null
    var errors: Set<Throwable> = emptySet()
    var count: Int = 0
    // Starts as -1 with every bit set; bits 0x1, 0x2, 0x4 and 0x8 stand for headline, description,
    // link and count, and each is cleared when its key is read.
    var _mask0 = -1
    var description: String? = null
    var link: MediaVideoShareLink? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          headline = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          link = linkAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val result = countAdapter.fromJson(_reader)
          if (result == null) {
            // Explicit null for a non-null property
            errors = h.a("count", "count", _reader, errors)
          } else {
            count = result
          }
          // The bit is cleared even for an explicit null count.
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
      }
    }
    _reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: JSON with only headline and count gives -1 and ~0x1 and ~0x8 = 0xfffffff6; bits 0x2
    // and 0x4 remain set, so description and link become null. Only when all four bits are cleared
    // does the mask equal 0xfffffff0.
    if (_mask0 == 0xfffffff0.toInt()) {
      // All parameters present
      return VideoShare(headline, description, link, count)
    } else {
      // Parameters whose bit is still set fall back to their defaults
      return VideoShare(
        headline = if ((_mask0 and 0x1) != 0) null else headline,
        description = if ((_mask0 and 0x2) != 0) null else description,
        link = if ((_mask0 and 0x4) != 0) null else link,
        count = if ((_mask0 and 0x8) != 0) 0 else count
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: VideoShare?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(VideoShare)"
}
