/*
 * Converts LoggedInAffiliatedData to and from JSON objects with Moshi, using the ten property
 * names as keys. fromJson accepts keys in any order and records in a bit mask which properties
 * arrived. It then builds the object through the plain constructor, or through a reflectively
 * found constructor that fills absent properties with their declared defaults. toJson writes every
 * property back out. The string adapter and the constructor cache are shared by every call.
 */
package com.solrotix.watchsdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoggedInAffiliatedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoggedInAffiliatedData>() {
  /**
   * Key order matters: selectName returns the position in this list, fromJson uses that position
   * both as its branch and as the bit to clear, and toJson writes keys in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logoUrl",
      "clickUrl", "packageId", "abbreviation", "negativeColorBackgroundUrl",
      "positiveColorBackgroundUrl", "negativeBlackWhiteBackgroundUrl",
      "positiveBlackWhiteBackgroundUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This field is written without locking, so two threads decoding at once may both look up the
   * constructor, and the later write simply replaces an equal value.
   */
  @Volatile
  private var cachedConstructor: Constructor<LoggedInAffiliatedData>? = null

  override fun toString(): String {
    // The capacity of 44 is the exact length of the result: 21 characters of
    // "GeneratedJsonAdapter(", 22 of the class name and one closing parenthesis.
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("LoggedInAffiliatedData").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): LoggedInAffiliatedData {
    var id: String? = null
    var name: String? = null
    var logoUrl: String? = null
    var clickUrl: String? = null
    var packageId: String? = null
    var abbreviation: String? = null
    var negativeColorBackgroundUrl: String? = null
    var positiveColorBackgroundUrl: String? = null
    var negativeBlackWhiteBackgroundUrl: String? = null
    var positiveBlackWhiteBackgroundUrl: String? = null
    // The mask starts with all 32 bits set, and bit i is cleared when option i is read, so any set
    // bit among the low ten marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included, so
          // extra keys do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a property throws rather than falling back to the default, because
          // only a missing key gets the default; a repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          clickUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickUrl", "clickUrl", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          packageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageId", "packageId",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          abbreviation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abbreviation",
              "abbreviation", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          negativeColorBackgroundUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "negativeColorBackgroundUrl", "negativeColorBackgroundUrl", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          positiveColorBackgroundUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "positiveColorBackgroundUrl", "positiveColorBackgroundUrl", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          negativeBlackWhiteBackgroundUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "negativeBlackWhiteBackgroundUrl", "negativeBlackWhiteBackgroundUrl", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          positiveBlackWhiteBackgroundUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "positiveBlackWhiteBackgroundUrl", "positiveBlackWhiteBackgroundUrl", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
      }
    }
    reader.endObject()
    // Once all ten bits are cleared the mask equals 0xfffffc00, with the upper 22 bits still set,
    // and every local holds a decoded non-null string.
    if (mask0 == 0xfffffc00.toInt()) {
      // Every field was present in the JSON, so no defaults are needed
      @Suppress("UNCHECKED_CAST")
      return LoggedInAffiliatedData(
          id = id as String,
          name = name as String,
          logoUrl = logoUrl as String,
          clickUrl = clickUrl as String,
          packageId = packageId as String,
          abbreviation = abbreviation as String,
          negativeColorBackgroundUrl = negativeColorBackgroundUrl as String,
          positiveColorBackgroundUrl = positiveColorBackgroundUrl as String,
          negativeBlackWhiteBackgroundUrl = negativeBlackWhiteBackgroundUrl as String,
          positiveBlackWhiteBackgroundUrl = positiveBlackWhiteBackgroundUrl as String
      )
    }
    // Otherwise the Kotlin default-argument constructor is used. For example, if only id and name
    // arrived, the mask is 0xfffffffc, so bits 2 to 9 tell it to put an empty string in place of
    // the other eight nulls.
    val localConstructor: Constructor<LoggedInAffiliatedData> = this.cachedConstructor ?:
        LoggedInAffiliatedData::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.cachedConstructor = it
    }
    // The trailing null fills the constructor's marker parameter.
    return localConstructor.newInstance(
        id,
        name,
        logoUrl,
        clickUrl,
        packageId,
        abbreviation,
        negativeColorBackgroundUrl,
        positiveColorBackgroundUrl,
        negativeBlackWhiteBackgroundUrl,
        positiveBlackWhiteBackgroundUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: LoggedInAffiliatedData?) {
    if (value == null) {
      // Null objects are rejected here, so callers that need to write null must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are always written, empty strings included, so decoding this output takes the
    // all-present branch.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("clickUrl")
    stringAdapter.toJson(writer, value.clickUrl)
    writer.name("packageId")
    stringAdapter.toJson(writer, value.packageId)
    writer.name("abbreviation")
    stringAdapter.toJson(writer, value.abbreviation)
    writer.name("negativeColorBackgroundUrl")
    stringAdapter.toJson(writer, value.negativeColorBackgroundUrl)
    writer.name("positiveColorBackgroundUrl")
    stringAdapter.toJson(writer, value.positiveColorBackgroundUrl)
    writer.name("negativeBlackWhiteBackgroundUrl")
    stringAdapter.toJson(writer, value.negativeBlackWhiteBackgroundUrl)
    writer.name("positiveBlackWhiteBackgroundUrl")
    stringAdapter.toJson(writer, value.positiveBlackWhiteBackgroundUrl)
    writer.endObject()
  }
}
