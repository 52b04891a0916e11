/*
 * Converts ThumbnailManifest to and from a JSON object whose only recognised key is "bifs", and
 * hands the list to a Moshi list adapter for BifThumbnailSet. The property has no default, so no
 * mask or reflective constructor is needed. fromJson either builds the object directly or throws.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThumbnailManifestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThumbnailManifest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bifs")

  private val listOfBifThumbnailSetAdapter: JsonAdapter<List<BifThumbnailSet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BifThumbnailSet::class.java),
      emptySet(), "bifs")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ThumbnailManifest").append(')') }

  override fun fromJson(reader: JsonReader): ThumbnailManifest {
    var bifs: List<BifThumbnailSet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while an empty array is accepted. If the key repeats, the last
        // list is kept.
        0 -> bifs = listOfBifThumbnailSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bifs",
            "bifs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "bifs" key throws through Util.missingProperty instead of producing an empty
    // manifest.
    return ThumbnailManifest(
        bifs = bifs ?: throw Util.missingProperty("bifs", "bifs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThumbnailManifest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bifs")
    listOfBifThumbnailSetAdapter.toJson(writer, value_.bifs)
    writer.endObject()
  }
}
