/*
 * Converts MediaXAudioAssetData to and from a JSON object with the keys channels, codec, language,
 * name and mediaSegmentType using Moshi. fromJson accepts keys in any order, skips unknown keys,
 * and throws on an explicit null. It requires the first four properties and leaves
 * mediaSegmentType optional. When mediaSegmentType is present, the primary constructor is called
 * directly. When it is absent, a reflective constructor that takes a bitmask is looked up once,
 * cached in constructorRef, and called so that the class default fills that property. toJson
 * writes all five keys in a fixed order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.MediaSegmentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaXAudioAssetDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaXAudioAssetData>() {
  /**
   * The index order here drives the when branches in fromJson: selectName returns 0 for "channels"
   * through 4 for "mediaSegmentType", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channels",
      "codec", "language", "name", "mediaSegmentType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "channels")

  /**
   * This one String adapter is shared by codec, language and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "codec")

  private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> =
      moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, each
   * looks the constructor up and one store overwrites the other.
   */
  @Volatile
  private var constructorRef: Constructor<MediaXAudioAssetData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MediaXAudioAssetData").append(')') }

  override fun fromJson(reader: JsonReader): MediaXAudioAssetData {
    var channels: Int? = null
    var codec: String? = null
    var language: String? = null
    var name: String? = null
    var mediaSegmentType: MediaSegmentType? = null
    // Bit 4 stays set while mediaSegmentType is absent, so its default value is used.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here as an unexpected null, rather than later being
        // reported as a missing property.
        0 -> channels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels",
            reader)
        1 -> codec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codec", "codec",
            reader)
        2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> {
          mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
          // 0xffffffef is -1 with bit 4 (value 16) cleared, so mask0 becomes -17 once
          // mediaSegmentType is read; a repeated key overwrites the value and clears the same bit
          // again.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its whole value are discarded, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 is -17 only after mediaSegmentType was read, so the cast below cannot fail; otherwise
    // mask0 is still -1 and the reflective path runs.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with default values are present.
      return MediaXAudioAssetData(
          channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
          codec = codec ?: throw Util.missingProperty("codec", "codec", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          mediaSegmentType = mediaSegmentType as MediaSegmentType
      )
    } else {
      // The lookup signature is the five properties, an int mask and the marker type; it runs
      // once, and later calls reuse constructorRef.
      val localConstructor: Constructor<MediaXAudioAssetData> = this.constructorRef ?:
          MediaXAudioAssetData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, MediaSegmentType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Missing required fields throw while the arguments are evaluated, before newInstance runs;
      // mediaSegmentType is null here, and set bit 4 in mask0 selects its default.
      return localConstructor.newInstance(
          channels ?: throw Util.missingProperty("channels", "channels", reader),
          codec ?: throw Util.missingProperty("codec", "codec", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          mediaSegmentType,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as options; a null value_ throws instead of producing a
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MediaXAudioAssetData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    intAdapter.toJson(writer, value_.channels)
    writer.name("codec")
    stringAdapter.toJson(writer, value_.codec)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mediaSegmentType")
    mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
    writer.endObject()
  }
}
