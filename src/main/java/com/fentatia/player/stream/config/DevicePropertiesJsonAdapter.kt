/*
 * Converts DeviceProperties to and from a JSON object with Moshi, using one shared adapter per
 * value type (String, Int, Boolean) for all eleven fields. Reading walks the object once and
 * matches each name against a fixed option list. Each value goes into a nullable local, and an
 * explicit null is rejected at once. After the object closes, any field never seen is reported as
 * missing before the constructor runs, so a returned object has every field set. Writing emits all
 * eleven fields in a fixed order and refuses a null value.
 */
package com.fentatia.player.stream.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Keep Generated JsonAdapter for [DeviceProperties] class
 */
internal class DevicePropertiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceProperties>() {

    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches in fromJson switch on, so reordering or inserting a name here requires
     * renumbering those branches.
     */
    private val options =
        JsonReader.Options.of(
            "deviceType", "market", "androidVersionInt", "buildManufacturer",
            "buildDevice", "buildId", "buildTime", "carrier", "dataSaver", "availableMemory",
            "minMedia3Version"
        )

    /**
     * One adapter instance is reused for all seven String fields, including the one named here.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "deviceType")
    /**
     * Shared by the three Int fields: androidVersionInt, availableMemory and minMedia3Version.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, setOf(), "androidVersionInt")
    /**
     * Used only for dataSaver.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, setOf(), "dataSaver")

    /**
     * Returns a fixed label with no field values, so printing the adapter shows which type it
     * handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceProperties)"
    }

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): DeviceProperties {
        reader.beginObject()
        // Each local starts as null, meaning "not yet seen"; that null is later how an absent key
        // is detected, which is why a null read from JSON is rejected immediately rather than
        // stored.
        var deviceType: String? = null
        var market: String? = null
        var androidVersionInt: Int? = null
        var buildManufacturer: String? = null
        var buildDevice: String? = null
        var buildId: String? = null
        var buildTime: String? = null
        var carrier: String? = null
        var dataSaver: Boolean? = null
        var availableMemory: Int? = null
        var minMedia3Version: Int? = null

        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 for a name not in the list; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its whole value,
                    // including any nested object or array, are skipped to keep the reader
                    // aligned; unknown keys are thus ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    // A JSON null for a known key fails here with the field's name and reader
                    // path, keeping "present but null" apart from "absent", which is handled after
                    // the loop.
                    if (deviceType == null) {
                        throw Util.unexpectedNull("deviceType", "deviceType", reader)
                    }
                }
                1 -> {
                    market = stringAdapter.fromJson(reader)
                    if (market == null) {
                        throw Util.unexpectedNull("market", "market", reader)
                    }
                }
                2 -> {
                    androidVersionInt = intAdapter.fromJson(reader)
                    if (androidVersionInt == null) {
                        throw Util.unexpectedNull("androidVersionInt", "androidVersionInt", reader)
                    }
                }
                3 -> {
                    buildManufacturer = stringAdapter.fromJson(reader)
                    if (buildManufacturer == null) {
                        throw Util.unexpectedNull("buildManufacturer", "buildManufacturer", reader)
                    }
                }
                4 -> {
                    buildDevice = stringAdapter.fromJson(reader)
                    if (buildDevice == null) {
                        throw Util.unexpectedNull("buildDevice", "buildDevice", reader)
                    }
                }
                5 -> {
                    buildId = stringAdapter.fromJson(reader)
                    if (buildId == null) {
                        throw Util.unexpectedNull("buildId", "buildId", reader)
                    }
                }
                6 -> {
                    buildTime = stringAdapter.fromJson(reader)
                    if (buildTime == null) {
                        throw Util.unexpectedNull("buildTime", "buildTime", reader)
                    }
                }
                7 -> {
                    carrier = stringAdapter.fromJson(reader)
                    if (carrier == null) {
                        throw Util.unexpectedNull("carrier", "carrier", reader)
                    }
                }
                8 -> {
                    dataSaver = booleanAdapter.fromJson(reader)
                    if (dataSaver == null) {
                        throw Util.unexpectedNull("dataSaver", "dataSaver", reader)
                    }
                }
                9 -> {
                    availableMemory = intAdapter.fromJson(reader)
                    if (availableMemory == null) {
                        throw Util.unexpectedNull("availableMemory", "availableMemory", reader)
                    }
                }
                10 -> {
                    minMedia3Version = intAdapter.fromJson(reader)
                    if (minMedia3Version == null) {
                        throw Util.unexpectedNull("minMedia3Version", "minMedia3Version", reader)
                    }
                }
            }
        }
        // Consumes the closing brace; only after this is it certain that no further keys remain.
        reader.endObject()
        
        // Names are collected in option order, e.g. an object lacking "market" and "carrier"
        // yields ["market", "carrier"].
        val missingProperties = mutableListOf<String>()
        
        if (deviceType == null) missingProperties.add("deviceType")
        if (market == null) missingProperties.add("market")
        if (androidVersionInt == null) missingProperties.add("androidVersionInt")
        if (buildManufacturer == null) missingProperties.add("buildManufacturer")
        if (buildDevice == null) missingProperties.add("buildDevice")
        if (buildId == null) missingProperties.add("buildId")
        if (buildTime == null) missingProperties.add("buildTime")
        if (carrier == null) missingProperties.add("carrier")
        if (dataSaver == null) missingProperties.add("dataSaver")
        if (availableMemory == null) missingProperties.add("availableMemory")
        if (minMedia3Version == null) missingProperties.add("minMedia3Version")
        
        // Only the first missing name is reported; in the example above the exception names
        // "market" even though "carrier" is also absent.
        if (missingProperties.isNotEmpty()) {
            throw Util.missingProperty(
                missingProperties.first(), 
                missingProperties.first(), 
                reader
            )
        }

        // Every local is non-null here because the check above throws otherwise, so these !!
        // assertions cannot fail.
        return DeviceProperties(
            deviceType = deviceType!!,
            market = market!!,
            androidVersionInt = androidVersionInt!!,
            buildManufacturer = buildManufacturer!!,
            buildDevice = buildDevice!!,
            buildId = buildId!!,
            buildTime = buildTime!!,
            carrier = carrier!!,
            dataSaver = dataSaver!!,
            availableMemory = availableMemory!!,
            minMedia3Version = minMedia3Version!!,
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers needing null must wrap this
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven fields are always written, in the same order as options, each through the
        // same shared adapter used for reading.
        writer.beginObject()
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("market")
        stringAdapter.toJson(writer, value_.market)
        writer.name("androidVersionInt")
        intAdapter.toJson(writer, value_.androidVersionInt)
        writer.name("buildManufacturer")
        stringAdapter.toJson(writer, value_.buildManufacturer)
        writer.name("buildDevice")
        stringAdapter.toJson(writer, value_.buildDevice)
        writer.name("buildId")
        stringAdapter.toJson(writer, value_.buildId)
        writer.name("buildTime")
        stringAdapter.toJson(writer, value_.buildTime)
        writer.name("carrier")
        stringAdapter.toJson(writer, value_.carrier)
        writer.name("dataSaver")
        booleanAdapter.toJson(writer, value_.dataSaver)
        writer.name("availableMemory")
        intAdapter.toJson(writer, value_.availableMemory)
        writer.name("minMedia3Version")
        intAdapter.toJson(writer, value_.minMedia3Version)
        writer.endObject()
    }
}
