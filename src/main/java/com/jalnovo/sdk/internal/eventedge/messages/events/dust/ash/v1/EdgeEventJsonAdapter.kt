/*
 * Reads and writes EdgeEvent as a JSON object with seven keys, handing each value to a per-type
 * adapter obtained from Moshi when this adapter is built. fromJson collects values into local
 * nullable variables while keys arrive in any order, then builds the event once the object closes.
 * startTime, totalDuration, invocation and services are required and may not be JSON null, while
 * error, deviceInfo and sdkInstanceId accept null or absence. toJson writes all seven names in a
 * fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ErrorResult
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

// GENERATED CODE - DO NOT MODIFY BY HAND
class EdgeEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EdgeEvent>() {
  /**
   * Key order fixes the index selectName returns, startTime 0 through sdkInstanceId 6, and must
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "totalDuration",
      "invocation", "services", "error", "deviceInfo", "sdkInstanceId")

  /**
   * DateTime values are converted by whatever adapter the Moshi instance supplies for that type.
   */
  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
      "startTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalDuration")

  private val invocationAdapter: JsonAdapter<Invocation> = moshi.adapter(Invocation::class.java,
      emptySet(), "invocation")

  /**
   * Built as List<ServiceInteraction> so each element is decoded by the ServiceInteraction
   * adapter.
   */
  private val listOfServiceInteractionAdapter: JsonAdapter<List<ServiceInteraction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceInteraction::class.java),
      emptySet(), "services")

  private val nullableErrorResultAdapter: JsonAdapter<ErrorResult?> =
      moshi.adapter(ErrorResult::class.java, emptySet(), "error")

  private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> =
      moshi.adapter(DeviceInfo::class.java, emptySet(), "deviceInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sdkInstanceId")

  /**
   * Capacity 31 is the exact length of GeneratedJsonAdapter(EdgeEvent).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EdgeEvent").append(')') }

  override fun fromJson(reader: JsonReader): EdgeEvent {
    var startTime: DateTime? = null
    // Held as Int? so that null can mean the key has not been seen yet.
    var totalDuration: Int? = null
    var invocation: Invocation? = null
    var services: List<ServiceInteraction>? = null
    var error: ErrorResult? = null
    var deviceInfo: DeviceInfo? = null
    var sdkInstanceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key throws at once through unexpectedNull, before
          // the rest of the object is read.
          startTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "startTime", reader)
        }
        1 -> {
          totalDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDuration",
              "totalDuration", reader)
        }
        2 -> {
          invocation = invocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invocation",
              "invocation", reader)
        }
        3 -> {
          services = listOfServiceInteractionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("services", "services", reader)
        }
        4 -> {
          // A JSON null and a missing key both leave error null; a repeated key keeps its last
          // value.
          error = nullableErrorResultAdapter.fromJson(reader)
        }
        5 -> {
          deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
        }
        6 -> {
          sdkInstanceId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object without services throws via missingProperty here, after endObject, even
    // when every other key was valid; totalDuration 0 is kept, since only null counts as missing.
    return EdgeEvent(
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        totalDuration = totalDuration ?: throw Util.missingProperty("totalDuration", "totalDuration",
            reader),
        invocation = invocation ?: throw Util.missingProperty("invocation", "invocation", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader),
        error = error,
        deviceInfo = deviceInfo,
        sdkInstanceId = sdkInstanceId
    )
  }

  override fun toJson(writer: JsonWriter, value_: EdgeEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTime")
    dateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("totalDuration")
    intAdapter.toJson(writer, value_.totalDuration)
    writer.name("invocation")
    invocationAdapter.toJson(writer, value_.invocation)
    writer.name("services")
    listOfServiceInteractionAdapter.toJson(writer, value_.services)
    writer.name("error")
    // A null error is handed to the nullable adapter; whether the name and a null then appear
    // depends on the writer's serializeNulls setting.
    nullableErrorResultAdapter.toJson(writer, value_.error)
    writer.name("deviceInfo")
    nullableDeviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("sdkInstanceId")
    nullableStringAdapter.toJson(writer, value_.sdkInstanceId)
    writer.endObject()
  }
}
