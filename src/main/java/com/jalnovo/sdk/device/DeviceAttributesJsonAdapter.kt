/*
 * Converts DeviceAttributes to and from a JSON object with Moshi. The field adapters are fetched
 * from the Moshi instance once, at construction, and reused on every call. fromJson accepts the
 * keys in any order and keeps each value in a local. It builds the data class only after
 * endObject, so required fields are checked twice: a JSON null fails at the key, and an absent key
 * fails at construction. toJson writes all ten keys in a fixed order.
 */
package com.jalnovo.sdk.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceAttributes>() {
    /**
     * The order of these names sets the indexes that selectName returns, so the numbered branches
     * in fromJson must change if a name is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("osDeviceIds",
        "manufacturer", "model", "operatingSystem", "operatingSystemVersion",
        "browserName", "browserVersion", "brand", "preloadAttributes", "modelNumber")

    private val listOfOsDeviceIdAdapter: JsonAdapter<List<OsDeviceId>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OsDeviceId::class.java), emptySet(), "osDeviceIds")

    /**
     * Both string adapters come from the same String lookup; the non-null rule for operatingSystem
     * and operatingSystemVersion comes from the explicit checks in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "manufacturer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "operatingSystem")

    /**
     * Values inside the map come back as Moshi's plain types, so JSON numbers arrive as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "preloadAttributes")

    override fun toString(): String {
        // 38 is the exact length of the result: 21 for the prefix, 16 for DeviceAttributes and 1
        // for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("DeviceAttributes").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DeviceAttributes? {
        reader.beginObject()
        var osDeviceIds: List<OsDeviceId>? = null
        var manufacturer: String? = null
        var model: String? = null
        var operatingSystem: String? = null
        var operatingSystemVersion: String? = null
        var browserName: String? = null
        var browserVersion: String? = null
        var brand: String? = null
        var preloadAttributes: Map<String, Any>? = null
        var modelNumber: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed; a
            // repeated key overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    osDeviceIds = listOfOsDeviceIdAdapter.fromJson(reader)
                    // A literal null for a required key throws JsonDataException at once, naming
                    // the field and the reader's path.
                    osDeviceIds ?: throw Util.unexpectedNull(
                        "osDeviceIds", "osDeviceIds", reader)
                }
                1 -> manufacturer = nullableStringAdapter.fromJson(reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> {
                    operatingSystem = stringAdapter.fromJson(reader)
                    operatingSystem ?: throw Util.unexpectedNull(
                        "operatingSystem", "operatingSystem", reader)
                }
                4 -> {
                    operatingSystemVersion = stringAdapter.fromJson(reader)
                    operatingSystemVersion ?: throw Util.unexpectedNull(
                        "operatingSystemVersion", "operatingSystemVersion", reader)
                }
                5 -> browserName = nullableStringAdapter.fromJson(reader)
                6 -> browserVersion = nullableStringAdapter.fromJson(reader)
                7 -> brand = nullableStringAdapter.fromJson(reader)
                8 -> preloadAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                9 -> modelNumber = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"osDeviceIds":[],"operatingSystem":"android"} passes the loop, then throws
        // here because operatingSystemVersion never appeared; optional fields that were never set
        // become null.
        return DeviceAttributes(
            osDeviceIds = osDeviceIds ?: throw Util.missingProperty("osDeviceIds", "osDeviceIds", reader),
            manufacturer = manufacturer,
            model = model,
            operatingSystem = operatingSystem ?: throw Util.missingProperty("operatingSystem",
                "operatingSystem", reader),
            operatingSystemVersion = operatingSystemVersion ?: throw Util.missingProperty(
                "operatingSystemVersion", "operatingSystemVersion", reader),
            browserName = browserName,
            browserVersion = browserVersion,
            brand = brand,
            preloadAttributes = preloadAttributes,
            modelNumber = modelNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceAttributes?): Unit {
        if (value_ == null) {
            // Null input is rejected; callers that need nullable output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe()"
                    + " to write nullable values.")
        }
        writer.beginObject()
        writer.name("osDeviceIds")
        listOfOsDeviceIdAdapter.toJson(writer, value_.osDeviceIds)
        // Nullable fields are written even when they are null; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("operatingSystem")
        stringAdapter.toJson(writer, value_.operatingSystem)
        writer.name("operatingSystemVersion")
        stringAdapter.toJson(writer, value_.operatingSystemVersion)
        writer.name("browserName")
        nullableStringAdapter.toJson(writer, value_.browserName)
        writer.name("browserVersion")
        nullableStringAdapter.toJson(writer, value_.browserVersion)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("preloadAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.preloadAttributes)
        writer.name("modelNumber")
        nullableStringAdapter.toJson(writer, value_.modelNumber)
        writer.endObject()
    }
}
