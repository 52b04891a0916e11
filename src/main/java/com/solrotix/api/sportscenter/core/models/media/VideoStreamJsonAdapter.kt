/*
 * Reads and writes VideoStream, where id is required, packages and blackedOut are optional, and
 * durationInSeconds has a default. fromJson collects each null or missing-id problem into one set
 * and throws a single JsonDataException listing all of them, so one bad payload reports every
 * problem together. A bit mask records whether the duration key was seen, and this picks between
 * the value read and a fallback of 0. toJson writes all four keys and throws on a null root value.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VideoStreamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoStream>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "packages", "blackedOut",
      "durationInSeconds")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val packagesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "packages")

  private val blackedOutAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blackedOut")

  private val durationInSecondsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "durationInSeconds")

  public override fun fromJson(reader: JsonReader): VideoStream {
    var id: String? = null
    var packages: List<String>? = null
    var blackedOut: Boolean? = null
    var durationInSeconds = 0
    // Problems found while reading, reported together at the end
    var errors: Set<String> = emptySet()
    // Set when id was present but null, so the missing-property check below does not report the
    // same key a second time.
    var id_set = false
    // Each bit marks a parameter with a default. Bit 3 (0x8) is durationInSeconds, and it starts
    // set, meaning not yet read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = idAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
            id_set = true
          } else {
            id = value
          }
        }
        1 -> packages = packagesAdapter.fromJson(reader)
        2 -> blackedOut = blackedOutAdapter.fromJson(reader)
        3 -> {
          val value = durationInSecondsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("durationInSeconds", "durationInSeconds", reader).message.orEmpty()
          } else {
            durationInSeconds = value
          }
          // Clears bit 3 even when the value was null. That case has already queued an error, so
          // the throw below runs before the mask is checked.
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when no id key appeared at all.
    if (!id_set && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: reading durationInSeconds turns -1 into 0xfffffff7, so the direct branch runs.
    // Without that key, _mask0 stays -1, bit 3 is still set, and the else branch substitutes 0.
    if (_mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VideoStream(
          id = id!!,
          packages = packages,
          blackedOut = blackedOut,
          durationInSeconds = durationInSeconds
      )
    } else {
      // A missing duration falls back to 0
      return VideoStream(
          id = id!!,
          packages = packages,
          blackedOut = blackedOut,
          durationInSeconds = if ((_mask0 and 0x8) == 0) durationInSeconds else 0
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: VideoStream?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("packages")
    packagesAdapter.toJson(writer, value.packages)
    writer.name("blackedOut")
    blackedOutAdapter.toJson(writer, value.blackedOut)
    writer.name("durationInSeconds")
    durationInSecondsAdapter.toJson(writer, value.durationInSeconds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VideoStream")
      append(')')
    }
}
