/*
 * Converts CodecAttributes to and from JSON with Moshi. The codec list is decoded element by
 * element through whatever adapter the Moshi instance has for SupportedCodec, and the flag through
 * a nullable Boolean adapter. Both fields are nullable without defaults, so fromJson builds the
 * object directly from whatever keys appeared and leaves absent ones null.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CodecAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CodecAttributes>() {
  /**
   * Options hold the JSON key, not the property name, so supportsMultiCodecMaster maps to index 1
   * and the property name itself never matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video",
      "supportsMultiCodecMaster")

  private val nullableListOfSupportedCodecAdapter: JsonAdapter<List<PlaybackSession.SupportedCodec>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackSession.SupportedCodec::class.java),
      emptySet(), "video")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "supportsMultiCodecMultiVariantPlaylist")

  override fun toString(): String = StringDecoder.a(37, "GeneratedJsonAdapter(CodecAttributes)")

  override fun fromJson(reader: JsonReader): CodecAttributes {
    var video: List<PlaybackSession.SupportedCodec>? = null
    var supportsMultiCodecMultiVariantPlaylist: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> video = nullableListOfSupportedCodecAdapter.fromJson(reader)
        1 -> supportsMultiCodecMultiVariantPlaylist = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodecAttributes(video, supportsMultiCodecMultiVariantPlaylist)
  }

  override fun toJson(writer: JsonWriter, value_: CodecAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written; null values are emitted only if the writer serializes nulls.
    writer.beginObject()
    writer.name("video")
    nullableListOfSupportedCodecAdapter.toJson(writer, value_.video)
    // Written under the JSON key so output round-trips through fromJson.
    writer.name("supportsMultiCodecMaster")
    nullableBooleanAdapter.toJson(writer, value_.supportsMultiCodecMultiVariantPlaylist)
    writer.endObject()
  }
}
