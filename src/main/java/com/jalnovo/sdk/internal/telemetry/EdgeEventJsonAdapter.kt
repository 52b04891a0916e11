/*
 * Converts EdgeEvent to and from a JSON object with seven named fields, using one Moshi adapter
 * per field type, all looked up once when the adapter is built. Reading accepts names in any
 * order, skips unknown ones and checks the four required fields only after the object ends.
 * Writing always emits the seven names in the same order as the options table.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.telemetry.dust.edge.DeviceInfo
import com.jalnovo.sdk.internal.telemetry.dust.edge.Invocation
import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceInteraction
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

internal class EdgeEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EdgeEvent>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order: 0 is startTime through 6 is sdkInstanceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime",
            "totalDuration",
            "invocation",
            "services",
            "error",
            "deviceInfo",
            "sdkInstanceId")

    /**
     * Adapters are resolved at construction, so a Moshi instance that cannot supply any of these
     * types makes building this adapter fail.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "startTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalDuration")

    private val invocationAdapter: JsonAdapter<Invocation> = moshi.adapter(Invocation::class.java, emptySet(),
            "invocation")

    private val listOfServiceInteractionAdapter: JsonAdapter<List<ServiceInteraction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceInteraction::class.java), emptySet(),
                    "services")

    private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> =
            moshi.adapter(ErrorReason::class.java, emptySet(), "error")

    private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> =
            moshi.adapter(DeviceInfo::class.java, emptySet(), "deviceInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sdkInstanceId")

    /**
     * Always gives "GeneratedJsonAdapter(EdgeEvent)"; 31 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EdgeEvent").append(')')
    }

    /**
     * Every field starts null, and a name seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EdgeEvent {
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
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // unlike a missing field, which fails after the object ends.
                0 -> startTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "startTime", reader)
                1 -> totalDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDuration",
                        "totalDuration", reader)
                2 -> invocation = invocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invocation",
                        "invocation", reader)
                3 -> services = listOfServiceInteractionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
                        "services", reader)
                // For the three optional fields, a JSON null and an absent name both leave null.
                4 -> error = nullableErrorReasonAdapter.fromJson(reader)
                5 -> deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
                6 -> sdkInstanceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // the next loop starts at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in this order, so an object lacking both startTime and
        // services reports startTime.
        return EdgeEvent(
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                totalDuration = totalDuration ?: throw Util.missingProperty("totalDuration", "totalDuration", reader),
                invocation = invocation ?: throw Util.missingProperty("invocation", "invocation", reader),
                services = services ?: throw Util.missingProperty("services", "services", reader),
                error = error,
                deviceInfo = deviceInfo,
                sdkInstanceId = sdkInstanceId
        )
    }

    override fun toJson(writer: JsonWriter, value_: EdgeEvent?) {
        // A null event cannot be written directly; it has to go through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written in the order of the options table, optional fields included.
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
