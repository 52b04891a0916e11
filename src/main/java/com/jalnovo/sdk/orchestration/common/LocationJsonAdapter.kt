/*
 * Converts Location to and from a JSON object of five keys in which only type is required;
 * countryCode, dma, zipCode and adsSupported may be null or absent. fromJson matches each key to
 * its index in options and stores the value through the adapter for that field's type. It skips
 * unknown keys and checks type once the object closes. toJson writes all five keys in the same
 * order as options. The nullable and non-null String adapters are both requested for
 * String::class.java.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "dma", "type",
      "zipCode", "adsSupported")

  /**
   * This one adapter serves both countryCode and zipCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "countryCode")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "dma")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "adsSupported")

  /**
   * Capacity 30 fits GeneratedJsonAdapter(Location) exactly: 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  @Suppress("RedundantNullableReturnType")
  public override fun fromJson(reader: JsonReader): Location {
    var countryCode: String? = null
    var dma: Int? = null
    var type: String? = null
    var zipCode: String? = null
    var adsSupported: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode = nullableStringAdapter.fromJson(reader)
        1 -> dma = nullableIntAdapter.fromJson(reader)
        // type is the only field whose JSON null throws; nulls for the other four fields are
        // stored as they are.
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        3 -> zipCode = nullableStringAdapter.fromJson(reader)
        4 -> adsSupported = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // {"countryCode":"US"} reaches this point with type still null, so it throws missingProperty.
    return Location(
        countryCode = countryCode,
        dma = dma,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        zipCode = zipCode,
        adsSupported = adsSupported
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("dma")
    nullableIntAdapter.toJson(writer, value_.dma)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("adsSupported")
    nullableBooleanAdapter.toJson(writer, value_.adsSupported)
    writer.endObject()
  }
}
