/*
 * Converts ServiceResponse to and from JSON, where roundTripTime is the one required number and
 * the other five keys may be absent or null. fromJson reads the keys in any order into local
 * variables through three adapters chosen by type and nullability, and it ignores unknown keys. It
 * constructs the object after the closing brace. toJson writes all six keys in declaration order.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ServiceResponse].
 */
public class ServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceResponse>() {
  /**
   * Positions 0 to 5 are the indices matched in fromJson, so reordering these names requires
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "requestId",
      "roundTripTime", "region", "cloudFrontPop", "cloudFrontId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "roundTripTime")

  /**
   * 37 is the exact length: 21 prefix characters, 15 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServiceResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceResponse {
    var statusCode: Int? = null
    var requestId: String? = null
    var roundTripTime: Int? = null
    var region: String? = null
    var cloudFrontPop: String? = null
    var cloudFrontId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An absent or null statusCode stays null, and a repeated key overwrites the earlier
        // value.
        0 -> statusCode = nullableIntAdapter.fromJson(reader)
        1 -> requestId = nullableStringAdapter.fromJson(reader)
        // A null result throws straight away, while a missing key is caught only after the loop.
        2 -> roundTripTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundTripTime",
            "roundTripTime", reader)
        3 -> region = nullableStringAdapter.fromJson(reader)
        4 -> cloudFrontPop = nullableStringAdapter.fromJson(reader)
        5 -> cloudFrontId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ServiceResponse(statusCode, requestId, roundTripTime ?: throw Util.missingProperty("roundTripTime",
        "roundTripTime", reader), region, cloudFrontPop, cloudFrontId)
  }

  override fun toJson(writer: JsonWriter, value_: ServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    // Null fields are passed through to the adapter, so whether the key appears in the output
    // depends on the writer's null-serialization setting.
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value_.requestId)
    writer.name("roundTripTime")
    intAdapter.toJson(writer, value_.roundTripTime)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("cloudFrontPop")
    nullableStringAdapter.toJson(writer, value_.cloudFrontPop)
    writer.name("cloudFrontId")
    nullableStringAdapter.toJson(writer, value_.cloudFrontId)
    writer.endObject()
  }
}
