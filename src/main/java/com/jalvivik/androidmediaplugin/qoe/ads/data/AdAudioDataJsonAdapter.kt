/*
 * Converts AdAudioData to and from a JSON object with four required keys, using an Int adapter and
 * a String adapter resolved once from Moshi. That one String adapter serves all three text fields.
 * Reading gathers keys into nullable locals before constructing the object; writing emits the keys
 * in options order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AdAudioDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdAudioData>() {
  /**
   * selectName maps a matching key to its index here, 0 to 3, and the when branches in fromJson
   * depend on those indexes.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("playlistAudioChannels",
      "playlistAudioCodec", "playlistAudioLanguage", "playlistAudioName")

  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "playlistAudioChannels")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playlistAudioCodec")

  public override fun fromJson(reader: JsonReader): AdAudioData {
    var playlistAudioChannels: Int? = null
    var playlistAudioCodec: String? = null
    var playlistAudioLanguage: String? = null
    var playlistAudioName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so both the name and its value are skipped
          // and the unknown key is ignored.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value. A null from the adapter throws, and Moshi's
        // Int adapter rejects a fractional number such as 2.5.
        0 -> playlistAudioChannels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "playlistAudioChannels", "playlistAudioChannels", reader)
        1 -> playlistAudioCodec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "playlistAudioCodec", "playlistAudioCodec", reader)
        2 -> playlistAudioLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "playlistAudioLanguage", "playlistAudioLanguage", reader)
        3 -> playlistAudioName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "playlistAudioName", "playlistAudioName", reader)
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order: input that holds only playlistAudioCodec fails
    // on playlistAudioChannels first.
    return AdAudioData(
        playlistAudioChannels = playlistAudioChannels ?: throw Util.missingProperty("playlistAudioChannels",
            "playlistAudioChannels", reader),
        playlistAudioCodec = playlistAudioCodec ?: throw Util.missingProperty("playlistAudioCodec",
            "playlistAudioCodec", reader),
        playlistAudioLanguage = playlistAudioLanguage ?: throw Util.missingProperty("playlistAudioLanguage",
            "playlistAudioLanguage", reader),
        playlistAudioName = playlistAudioName ?: throw Util.missingProperty("playlistAudioName", "playlistAudioName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdAudioData?) {
    if (value == null) {
      // This throws before beginObject, so a null value leaves the writer untouched.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playlistAudioChannels")
    intAdapter.toJson(writer, value.playlistAudioChannels)
    writer.name("playlistAudioCodec")
    stringAdapter.toJson(writer, value.playlistAudioCodec)
    writer.name("playlistAudioLanguage")
    stringAdapter.toJson(writer, value.playlistAudioLanguage)
    writer.name("playlistAudioName")
    stringAdapter.toJson(writer, value.playlistAudioName)
    writer.endObject()
  }

  /**
   * Capacity 33 fits the result exactly: 21 characters of prefix, 11 for AdAudioData and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdAudioData").append(')')
  }
}
