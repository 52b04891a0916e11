/*
 * Converts DeviceJson to and from a JSON object with the keys deviceFamily, applicationRuntime,
 * deviceProfile and attributes. Strings go through one shared String adapter, and attributes go
 * through a DeviceAttributes adapter taken from Moshi when the adapter is built. fromJson uses a
 * bit mask to record whether deviceFamily, the one parameter it treats as defaultable, was seen.
 * That mask decides between the plain constructor and a reflected defaults constructor cached in
 * constructorRef.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.DeviceAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceJson>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering this list changes which variable each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceFamily", "applicationRuntime",
        "deviceProfile", "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceFamily")

    private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes> =
        moshi.adapter(DeviceAttributes::class.java, emptySet(), "attributes")

    /**
     * Filled by the first parse that lacks deviceFamily and reused after that; concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceJson>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceJson").append(')') }

    override fun fromJson(reader: JsonReader): DeviceJson {
        var deviceFamily: String? = null
        var applicationRuntime: String? = null
        var deviceProfile: String? = null
        var attributes: DeviceAttributes? = null
        // -1 sets every bit, meaning every defaultable parameter is still missing; bit 0 stands
        // for deviceFamily.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key throws unexpectedNull instead of
                    // counting as absent.
                    deviceFamily = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceFamily", "deviceFamily", reader)
                    // -2 clears bit 0 only: -1 and -2 gives -2, which is 0xfffffffe.
                    mask0 = mask0 and -2
                }
                1 -> applicationRuntime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("applicationRuntime", "applicationRuntime", reader)
                2 -> deviceProfile = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceProfile", "deviceProfile", reader)
                3 -> attributes = deviceAttributesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("attributes", "attributes", reader)
            }
        }
        reader.endObject()
        // This is equal only when deviceFamily was read, so the cast cannot meet null.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeviceJson(
                deviceFamily = deviceFamily as String,
                applicationRuntime = applicationRuntime ?: throw Util.missingProperty("applicationRuntime", "applicationRuntime", reader),
                deviceProfile = deviceProfile ?: throw Util.missingProperty("deviceProfile", "deviceProfile", reader),
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the real arguments plus the mask and a
            // marker; because bit 0 is set, it ignores the null deviceFamily and uses the declared
            // default.
            val localConstructor = this.constructorRef ?: DeviceJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, DeviceAttributes::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it              }
            val result = localConstructor.newInstance(deviceFamily,
                applicationRuntime ?: throw Util.missingProperty("applicationRuntime", "applicationRuntime", reader),
                deviceProfile ?: throw Util.missingProperty("deviceProfile", "deviceProfile", reader),
                attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
                mask0, null)

            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceFamily")
        stringAdapter.toJson(writer, value_.deviceFamily)
        writer.name("applicationRuntime")
        stringAdapter.toJson(writer, value_.applicationRuntime)
        writer.name("deviceProfile")
        stringAdapter.toJson(writer, value_.deviceProfile)
        writer.name("attributes")
        deviceAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
