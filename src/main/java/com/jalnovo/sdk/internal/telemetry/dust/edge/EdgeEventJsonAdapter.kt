/*
 * Reads and writes EdgeEvent as a JSON object with Moshi, handing each property to an adapter that
 * is resolved once from the Moshi instance at construction. fromJson maps each key to an index,
 * collects values in locals and builds the event only once the object closes, so the keys may come
 * in any order. toJson writes all seven keys in a fixed order, and nullable properties go through
 * their adapters' null handling.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class EdgeEventJsonAdapter(moshi: Moshi) : JsonAdapter<EdgeEvent>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * rely on this order: "startTime" is 0 and "sdkInstanceId" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "totalDuration",
      "invocation", "services", "error", "deviceInfo", "sdkInstanceId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
      "startTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalDuration")

  private val invocationAdapter: JsonAdapter<Invocation> = moshi.adapter(Invocation::class.java,
      emptySet(), "invocation")

  /**
   * The parameterized type List<ServiceInteraction> makes each array element decode as a
   * ServiceInteraction.
   */
  private val listOfServiceInteractionAdapter: JsonAdapter<List<ServiceInteraction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceInteraction::class.java),
      emptySet(), "services")

  /**
   * Nullable adapter: a JSON null here yields a null property rather than an error, unlike the
   * four required properties.
   */
  private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> = moshi.adapter(ErrorReason::class.java,
      emptySet(), "error")

  private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> = moshi.adapter(DeviceInfo::class.java,
      emptySet(), "deviceInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sdkInstanceId")

  /**
   * The capacity 31 is the exact length of "GeneratedJsonAdapter(EdgeEvent)": 21 + 9 + 1
   * characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EdgeEvent").append(')') }

  override fun fromJson(reader: JsonReader): EdgeEvent {
    // Every slot starts null so that a key never seen in the input can be detected after the loop.
    var startTime: DateTime? = null
    var totalDuration: Int? = null
    var invocation: Invocation? = null
    var services: List<ServiceInteraction>? = null
    var error: ErrorReason? = null
    var deviceInfo: DeviceInfo? = null
    var sdkInstanceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required key, an explicit JSON null fails here with unexpectedNull, while an
        // absent key fails only after the loop with missingProperty. If a key repeats, its last
        // value wins.
        0 -> startTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        1 -> totalDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDuration",
            "totalDuration", reader)
        2 -> invocation = invocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invocation",
            "invocation", reader)
        3 -> services = listOfServiceInteractionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("services", "services", reader)
        // Optional properties accept both a JSON null and an absent key and leave the local null
        // in either case.
        4 -> error = nullableErrorReasonAdapter.fromJson(reader)
        5 -> deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
        6 -> sdkInstanceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required properties are checked in argument order, so if startTime and services are both
    // absent, only startTime is reported.
    return EdgeEvent(
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        totalDuration = totalDuration ?: throw Util.missingProperty("totalDuration",
            "totalDuration", reader),
        invocation = invocation ?: throw Util.missingProperty("invocation", "invocation", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader),
        error = error,
        deviceInfo = deviceInfo,
        sdkInstanceId = sdkInstanceId
    )
  }

  override fun toJson(writer: JsonWriter, value_: EdgeEvent?) {
    // The adapter rejects a null event itself, and the message points callers to the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, each name just before its value.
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
    nullableErrorReasonAdapter.toJson(writer, value_.error)
    writer.name("deviceInfo")
    nullableDeviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("sdkInstanceId")
    nullableStringAdapter.toJson(writer, value_.sdkInstanceId)
    writer.endObject()
  }
}
