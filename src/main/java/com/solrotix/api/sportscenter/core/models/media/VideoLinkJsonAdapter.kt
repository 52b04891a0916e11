/*
 * Converts VideoLink to and from a JSON object whose only recognized key is "mobile", handing the
 * nested value to a VideoMobileLink adapter obtained from Moshi. fromJson reads keys in a loop and
 * collects problems in an error set instead of stopping at the first one, then throws one
 * JsonDataException after the object is closed. toJson always writes the single key.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoLink>() {
  /**
   * Index 0 from selectName below means "mobile"; any other key yields -1 and is skipped along
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobile")

  private val mobileAdapter: JsonAdapter<VideoMobileLink> = moshi.adapter(VideoMobileLink::class.java,
      emptySet(), "mobile")

  public override fun fromJson(reader: JsonReader): VideoLink {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var mobile: VideoMobileLink? = null
    var errors: Set<Throwable> = emptySet()
    // Set only by an explicit JSON null, so the absent-key check after the loop does not report
    // the same field a second time.
    var mobileSet = false
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          // If "mobile" repeats, each later non-null value overwrites the earlier one.
          val result = mobileAdapter.fromJson(_reader)
          if (result == null) {
            // Explicit null for a required property
            errors = h.a("mobile", "mobile", _reader, errors)
            mobileSet = true
          } else {
            mobile = result
          }
        }
      }
    }
    _reader.endObject()
    if (mobile == null && !mobileSet) {
      // Required property never appeared
      errors = g.a("mobile", "mobile", _reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return VideoLink(
      mobile = mobile!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoLink?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    mobileAdapter.toJson(writer, value.mobile)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(VideoLink)"
}
