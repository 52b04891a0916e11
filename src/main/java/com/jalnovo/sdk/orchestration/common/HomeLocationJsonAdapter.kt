/*
 * Converts HomeLocation to and from a JSON object with a required countryCode string and an
 * optional adsSupported boolean. fromJson reads the keys in any order and skips unknown ones. It
 * fails on a null or missing countryCode and leaves adsSupported null when that value is null or
 * absent. toJson writes countryCode, then adsSupported.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HomeLocationJsonAdapter(moshi: Moshi) : JsonAdapter<HomeLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "adsSupported")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "countryCode")

  /**
   * The boxed Boolean type lets this adapter read and write null for adsSupported.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "adsSupported")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HomeLocation").append(')') }

  @Suppress("RedundantNullableReturnType")
  public override fun fromJson(reader: JsonReader): HomeLocation {
    var countryCode: String? = null
    var adsSupported: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "countryCode", reader)

        // A JSON false is kept as false, which stays distinct from the null used for a missing
        // value.
        1 -> adsSupported = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return HomeLocation(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        adsSupported = adsSupported
    )
  }

  /**
   * Only a null HomeLocation is rejected; a null adsSupported inside it is handed on to the
   * nullable adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: HomeLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("adsSupported")
    nullableBooleanAdapter.toJson(writer, value_.adsSupported)
    writer.endObject()
  }
}
