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
     * The when branches in fromJson use indices 0..10 in this same order, so names must only be
     * added at the end or both places changed together.
     */
    private val options =
        JsonReader.Options.a(
            "deviceType", "market", "androidVersionInt", "buildManufacturer",
            "buildDevice", "buildId", "buildTime", "carrier", "dataSaver", "availableMemory",
            "minMedia3Version"
        )

    /**
     * The trailing name is only used to label errors from the looked-up adapter; one adapter is
     * shared by every field of that type.
     */
    private val stringAdapter = moshi.f(String::class.java, setOf(), "deviceType")
    private val intAdapter = moshi.f(Int::class.java, setOf(), "androidVersionInt")
    private val booleanAdapter = moshi.f(Boolean::class.java, setOf(), "dataSaver")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceProperties)"
    }

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): DeviceProperties {
        reader.b()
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

        // Each value is kept in a nullable local so that fields missing from the input can be
        // detected after the loop.
        while (reader.k()) {
            when (reader.D(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields in the
                    // input are ignored rather than failing.
                    reader.E0()
                    reader.F0()
                }
                0 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    // An explicit JSON null for any field fails at once. Every DeviceProperties
                    // field is required and non-null.
                    if (deviceType == null) {
                        throw Util.x("deviceType", "deviceType", reader)
                    }
                }
                1 -> {
                    market = stringAdapter.fromJson(reader)
                    if (market == null) {
                        throw Util.x("market", "market", reader)
                    }
                }
                2 -> {
                    // The Int and Boolean adapters yield boxed values here, so a null check still
                    // applies to them.
                    androidVersionInt = intAdapter.fromJson(reader)
                    if (androidVersionInt == null) {
                        throw Util.x("androidVersionInt", "androidVersionInt", reader)
                    }
                }
                3 -> {
                    buildManufacturer = stringAdapter.fromJson(reader)
                    if (buildManufacturer == null) {
                        throw Util.x("buildManufacturer", "buildManufacturer", reader)
                    }
                }
                4 -> {
                    buildDevice = stringAdapter.fromJson(reader)
                    if (buildDevice == null) {
                        throw Util.x("buildDevice", "buildDevice", reader)
                    }
                }
                5 -> {
                    buildId = stringAdapter.fromJson(reader)
                    if (buildId == null) {
                        throw Util.x("buildId", "buildId", reader)
                    }
                }
                6 -> {
                    buildTime = stringAdapter.fromJson(reader)
                    if (buildTime == null) {
                        throw Util.x("buildTime", "buildTime", reader)
                    }
                }
                7 -> {
                    carrier = stringAdapter.fromJson(reader)
                    if (carrier == null) {
                        throw Util.x("carrier", "carrier", reader)
                    }
                }
                8 -> {
                    dataSaver = booleanAdapter.fromJson(reader)
                    if (dataSaver == null) {
                        throw Util.x("dataSaver", "dataSaver", reader)
                    }
                }
                9 -> {
                    availableMemory = intAdapter.fromJson(reader)
                    if (availableMemory == null) {
                        throw Util.x("availableMemory", "availableMemory", reader)
                    }
                }
                10 -> {
                    minMedia3Version = intAdapter.fromJson(reader)
                    if (minMedia3Version == null) {
                        throw Util.x("minMedia3Version", "minMedia3Version", reader)
                    }
                }
            }
        }
        reader.h()
        
        // Every missing field is collected, but the thrown error names only the first one in
        // declaration order.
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
        
        if (missingProperties.isNotEmpty()) {
            throw Util.o(
                missingProperties.first(), 
                missingProperties.first(), 
                reader
            )
        }

        // The non-null assertions cannot fail here because any null local has already caused a
        // throw above.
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
     * Writing null is rejected; callers that need null output must wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written in declaration order. There are no optional or omitted
        // keys.
        writer.g()
        writer.s("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.s("market")
        stringAdapter.toJson(writer, value_.market)
        writer.s("androidVersionInt")
        intAdapter.toJson(writer, value_.androidVersionInt)
        writer.s("buildManufacturer")
        stringAdapter.toJson(writer, value_.buildManufacturer)
        writer.s("buildDevice")
        stringAdapter.toJson(writer, value_.buildDevice)
        writer.s("buildId")
        stringAdapter.toJson(writer, value_.buildId)
        writer.s("buildTime")
        stringAdapter.toJson(writer, value_.buildTime)
        writer.s("carrier")
        stringAdapter.toJson(writer, value_.carrier)
        writer.s("dataSaver")
        booleanAdapter.toJson(writer, value_.dataSaver)
        writer.s("availableMemory")
        intAdapter.toJson(writer, value_.availableMemory)
        writer.s("minMedia3Version")
        intAdapter.toJson(writer, value_.minMedia3Version)
        writer.l()
    }
}
