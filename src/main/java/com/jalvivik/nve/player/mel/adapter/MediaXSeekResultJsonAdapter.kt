/*
 * Reads and writes MediaXSeekResult as a JSON object with the single key result_type, whose value
 * goes through the SeekResultType2 adapter taken from Moshi. fromJson skips any other key and
 * throws if result_type is null or missing. toJson refuses a null value and writes only that key.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.SeekResultType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MediaXSeekResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaXSeekResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result_type")

  private val seekResultTypeAdapter: JsonAdapter<SeekResultType2> =
      moshi.adapter(SeekResultType2::class.java, emptySet<Annotation>(), "resultType")

  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(MediaXSeekResult)") }

  public override fun fromJson(reader: JsonReader): MediaXSeekResult {
    var resultType: SeekResultType2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A result_type that is present but null throws here, before the absence check after the
        // loop.
        0 -> resultType = seekResultTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resultType", "result_type", reader)
      }
    }
    reader.endObject()
    // resultType is still null only when the key never appeared, for example in {}, which raises
    // missingProperty.
    return MediaXSeekResult(
        resultType = resultType ?: throw Util.missingProperty("resultType", "result_type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MediaXSeekResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_type")
    seekResultTypeAdapter.toJson(writer, value_.resultType)
    writer.endObject()
  }
}
