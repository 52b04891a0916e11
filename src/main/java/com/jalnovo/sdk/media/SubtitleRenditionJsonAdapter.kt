/*
 * Reads and writes SubtitleRendition JSON objects with Moshi, using a String adapter for name and
 * language, a primitive Boolean adapter for forced and a nullable SubtitleRole adapter for role.
 * fromJson gathers keys in any order and builds the object only once the JSON object closes.
 * toJson writes the four keys back in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubtitleRenditionJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitleRendition>() {
  /**
   * Index order must match the when branches in fromJson; unknown names yield -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "language", "forced", "role")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "forced")

  private val nullableSubtitleRoleAdapter: JsonAdapter<SubtitleRole?> =
      moshi.adapter<SubtitleRole?>(SubtitleRole::class.java, emptySet(), "role")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubtitleRendition").append(')') }

  override fun fromJson(reader: JsonReader): SubtitleRendition {
    var name: String? = null
    var language: String? = null
    // Held as a nullable Boolean so that an absent key can be told apart from false and reported
    // as missing.
    var forced: Boolean? = null
    var role: SubtitleRole? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)

        2 -> forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced",
            "forced", reader)

        3 -> role = nullableSubtitleRoleAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // name, language and forced must have appeared with non-null values, or missingProperty
    // throws; an absent role stays null.
    return SubtitleRendition(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        forced = forced ?: throw Util.missingProperty("forced", "forced", reader),
        role = role
    )
      }
    

  /**
   * Refuses a null value; all four keys are then written, with role written as null when unset.
   */
  override fun toJson(writer: JsonWriter, value_: SubtitleRendition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("forced")
    booleanAdapter.toJson(writer, value_.forced)
    writer.name("role")
    nullableSubtitleRoleAdapter.toJson(writer, value_.role)
    writer.endObject()
      }
    }
