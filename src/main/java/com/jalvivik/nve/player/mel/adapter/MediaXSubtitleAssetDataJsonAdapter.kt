/*
 * Reads and writes MediaXSubtitleAssetData and keeps the Kotlin default for mediaSegmentType when
 * the JSON lacks that key. fromJson records in mask0 whether that defaulted field was read. It
 * calls the constructor directly when the field was read, and otherwise calls Kotlin's
 * default-argument constructor by reflection, cached in constructorRef.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.MediaSegmentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MediaXSubtitleAssetDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaXSubtitleAssetData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language", "name",
      "mediaSegmentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "language")

  private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> =
      moshi.adapter(MediaSegmentType::class.java, emptySet<Annotation>(), "mediaSegmentType")

  @Volatile
  private var constructorRef: Constructor<MediaXSubtitleAssetData>? = null

  public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(MediaXSubtitleAssetData)") }

  public override fun fromJson(reader: JsonReader): MediaXSubtitleAssetData {
    var language: String? = null
    var name: String? = null
    var mediaSegmentType: MediaSegmentType? = null
    // Every bit starts set, meaning "use the default"; bit 2 stands for the third parameter,
    // mediaSegmentType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
          // Clearing bit 2 records that mediaSegmentType was read: -1 and 0xfffffffb gives
          // 0xfffffffb.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only if mediaSegmentType was assigned a non-null value, so the
    // cast below holds and the plain constructor is enough.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are present, call the constructor directly
      var language2: String = language ?: throw Util.missingProperty("language", "language", reader)
      var name2: String = name ?: throw Util.missingProperty("name", "name", reader)
      return MediaXSubtitleAssetData(
          language = language2,
          name = name2,
          mediaSegmentType = mediaSegmentType as MediaSegmentType
      )
    } else {
      // This constructor takes the three fields, the mask and a marker, and a set bit selects the
      // default: without mediaSegmentType, mask0 stays -1, the object gets
      // MediaSegmentType.subtitle, and the null passed for that slot is ignored.
      val localConstructor: Constructor<MediaXSubtitleAssetData> = this.constructorRef ?:
          MediaXSubtitleAssetData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, MediaSegmentType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // language and name have no defaults, so their absence throws missingProperty in either
      // branch.
      var language2: String = language ?: throw Util.missingProperty("language", "language", reader)
      var name2: String = name ?: throw Util.missingProperty("name", "name", reader)
      return localConstructor.newInstance(
          language2,
          name2,
          mediaSegmentType,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MediaXSubtitleAssetData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mediaSegmentType")
    mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
    writer.endObject()
  }
}
