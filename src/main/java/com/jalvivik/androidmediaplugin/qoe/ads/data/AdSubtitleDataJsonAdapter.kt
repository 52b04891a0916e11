/*
 * Converts AdSubtitleData to and from JSON, reading the three keys in any order and skipping
 * unknown ones. subtitleVisibility is mandatory: a JSON null for it fails at once, and if the key
 * is absent, building the object fails. The two text fields accept null and may be absent. Writing
 * emits the keys in declaration order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdSubtitleDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdSubtitleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subtitleVisibility",
      "playlistSubtitleLanguage", "playlistSubtitleName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "subtitleVisibility")

  /**
   * One adapter serves both text keys. Its type is String?, and the call sites have no null check,
   * so a JSON null for either key is stored as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "playlistSubtitleLanguage")

  public override fun fromJson(reader: JsonReader): AdSubtitleData {
    var subtitleVisibility: Boolean? = null
    var playlistSubtitleLanguage: String? = null
    var playlistSubtitleName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are positions in options: 0 is visibility, 1 is language and 2 is name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> subtitleVisibility = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subtitleVisibility",
            "subtitleVisibility", reader)
        1 -> playlistSubtitleLanguage = stringAdapter.fromJson(reader)
        2 -> playlistSubtitleName = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only subtitleVisibility is checked here. For example, {"subtitleVisibility":true} yields
    // null for both language and name.
    return AdSubtitleData(
        subtitleVisibility = subtitleVisibility ?: throw Util.missingProperty("subtitleVisibility",
        "subtitleVisibility", reader),
        playlistSubtitleLanguage = playlistSubtitleLanguage,
        playlistSubtitleName = playlistSubtitleName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdSubtitleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subtitleVisibility")
    booleanAdapter.toJson(writer, value_.subtitleVisibility)
    writer.name("playlistSubtitleLanguage")
    stringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
    writer.name("playlistSubtitleName")
    stringAdapter.toJson(writer, value_.playlistSubtitleName)
    writer.endObject()
  }

  public override fun toString(): String = StringBuilderHelper.appendWithCapacity(36,
      "GeneratedJsonAdapter(AdSubtitleData)", "toString(...)")
}
