package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.i

public class VideoMobileLinkUriJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoMobileLinkUri>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  public override fun fromJson(reader: JsonReader): VideoMobileLinkUri {
    var _reader: JsonReader = reader
    _reader.b()
    var href: String? = null
    var errors: Set<Any?> = emptySet()
    var hrefSet = false
    while (_reader.g()) {
      when (_reader.w(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.z()
          _reader.A()
        }
        0 -> {
          val result = stringAdapter.fromJson(_reader)
          if (result == null) {
            // Explicit null for a required property
            errors = h.a("href", "href", _reader, errors)
            // Tracks an explicit null so the missing-property check does not add a second error
            // for href.
            hrefSet = true
          } else {
            href = result
          }
        }
      }
    }
    _reader.e()
    // href stays null both when the key is absent and when it held null; hrefSet tells these apart
    // so each case yields exactly one error.
    if (href == null && !hrefSet) {
      // Required property never appeared
      errors = g.a("href", "href", _reader, errors)
    }
    if (errors.size != 0) {
      // All errors are thrown together, so href!! below is reached only after a non-null string
      // was read.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return VideoMobileLinkUri(
      href = href!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoMobileLinkUri?) {
    if (value == null) {
      throw i("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.j("href")
    stringAdapter.toJson(writer, value.href)
    writer.g()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(VideoMobileLinkUri)"
}
