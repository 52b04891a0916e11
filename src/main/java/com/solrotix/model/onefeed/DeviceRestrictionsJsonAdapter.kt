/*
 * Reads and writes DeviceRestrictions as a JSON object with the keys devices and type, handing
 * each value to an adapter obtained from the Moshi instance. fromJson records in a bitmask which
 * keys appeared, then builds the object through Kotlin's default-argument constructor so absent
 * keys get their declared defaults. That constructor is looked up reflectively once and cached.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRestrictions>() {
    /**
     * selectName returns a key's index in this list (devices 0, type 1), or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devices", "type")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "devices")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<DeviceRestrictions>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceRestrictions)"
    }

    override fun fromJson(reader: JsonReader): DeviceRestrictions {
        var devices: List<String>? = null
        var type: String? = null
        // All bits start set and each key read clears its bit. Example: input {"type":"x"} gives
        // -1 and 0xfffffffd, leaving bit 0 set, so devices takes its default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    devices = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties whose bit is still set in mask0 take the constructor defaults.
        val localConstructor: Constructor<DeviceRestrictions> = this.constructorRef
                ?: DeviceRestrictions::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that only distinguishes this constructor
        // overload.
        return localConstructor.newInstance(
                devices,
                type,
                mask0,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceRestrictions?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        nullableListOfStringAdapter.toJson(writer, value_.devices)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
