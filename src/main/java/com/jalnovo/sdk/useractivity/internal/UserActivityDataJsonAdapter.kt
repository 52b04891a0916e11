/*
 * Converts `UserActivityData` to and from a JSON object with Moshi. The constructor resolves one
 * delegate adapter per property type from the given `Moshi` once, and both directions reuse them.
 * `fromJson` accepts fields in any order and collects them into nullable locals by index into
 * `options`. It then builds the data class, failing if any required field was absent or explicitly
 * null. `toJson` always writes all nine fields in one fixed order.
 */
package com.jalnovo.sdk.useractivity.internal

import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

/**
 * GeneratedJsonAdapter for [UserActivityData]
 */
internal class UserActivityDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivityData>() {

    /**
     * `selectName` returns a name's position in this list, so `fromJson` branches 0 to 8 depend on
     * this order. For example, "sdk" yields 2 and "data" yields 8. Reordering or inserting a name
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("application", "device",
            "sdk", "timestamp", "event", "category", "eventId", "correlationIds", "data")

    private val applicationAdapter = moshi.adapter<BaseDustClientData.Application>(BaseDustClientData.Application::class.java,
        emptySet(), "application")

    private val deviceAdapter = moshi.adapter<BaseDustClientData.Device>(BaseDustClientData.Device::class.java, emptySet(),
        "device")

    private val sdkAdapter = moshi.adapter<BaseDustClientData.Sdk>(BaseDustClientData.Sdk::class.java, emptySet(), "sdk")

    private val dateTimeAdapter = moshi.adapter<DateTime>(DateTime::class.java, emptySet(),
        "timestamp")

    /**
     * This string adapter is shared by `event`, `category` and `eventId`, even though it is
     * requested under the field name "event".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "event")

    /**
     * The type is built from `MutableMap::class.java` because Kotlin's `Map` and `MutableMap` both
     * compile to `java.util.Map`. The resulting parameterized type is `Map<String, String>`.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "correlationIds")

    /**
     * Requested for plain `Any`, so Moshi's object adapter is used. When reading, JSON becomes
     * maps, lists, strings, Doubles, booleans or null. When writing, the adapter picks a delegate
     * by the value's runtime class.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "data")

    /**
     * Required fields fail in two ways. A JSON null throws `unexpectedNull` at once, while a
     * missing key throws `missingProperty` only after the whole object is read. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserActivityData {
        var application: BaseDustClientData.Application? = null
        var device: BaseDustClientData.Device? = null
        var sdk: BaseDustClientData.Sdk? = null
        var timestamp: DateTime? = null
        var event: String? = null
        var category: String? = null
        var eventId: String? = null
        var correlationIds: Map<String, String>? = null
        var data: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> application = applicationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("application", "application", reader)
                1 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
                        "device", reader)
                2 -> sdk = sdkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk", "sdk", reader)
                3 -> timestamp = dateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "event", reader)
                5 -> category = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                6 -> eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                7 -> correlationIds = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("correlationIds", "correlationIds", reader)
                // `data` is the only optional field. An explicit null and an absent key both leave
                // it null, so the two cases cannot be told apart after reading.
                8 -> data = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown fields are dropped here, so they do not reappear when the object is
                    // written back out.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so a missing required field is reported
        // only after the full object has been read.
        reader.endObject()
        return UserActivityData(
                application = application ?: throw Util.missingProperty("application", "application", reader),
                device = device ?: throw Util.missingProperty("device", "device", reader),
                sdk = sdk ?: throw Util.missingProperty("sdk", "sdk", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                event = event ?: throw Util.missingProperty("event", "event", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                correlationIds = correlationIds ?: throw Util.missingProperty("correlationIds",
                        "correlationIds", reader),
                data = data
        )
    }

    /**
     * Fields are written in declaration order, whatever order they arrived in. Whether a null
     * `data` appears as `"data": null` or is omitted depends on the writer's `serializeNulls`
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserActivityData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application")
        applicationAdapter.toJson(writer, value_.application)
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.name("sdk")
        sdkAdapter.toJson(writer, value_.sdk)
        writer.name("timestamp")
        dateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("correlationIds")
        mapOfStringStringAdapter.toJson(writer, value_.correlationIds)
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is exactly the length of "GeneratedJsonAdapter(UserActivityData)": 21 +
        // 16 + 1 characters.
        return buildString(38) { append("GeneratedJsonAdapter(").append("UserActivityData").append(')') }
    }
}
