/*
 * Maps the JSON key "JSON" to CustomProperties.json and back with Moshi. The single field defaults
 * to null, so fromJson records its presence in mask0. It then chooses between the plain
 * constructor and a defaults constructor found by reflection and cached.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Kotlin codegen [JsonAdapter] for [CustomProperties].
 */
public class CustomPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<CustomProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("JSON")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "json")

    @Volatile
    private var constructorRef: Constructor<CustomProperties>? = null

    /**
     * 38 is the length of "GeneratedJsonAdapter(CustomProperties)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CustomProperties").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomProperties {
        var json: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Because the default is null, an absent key and an explicit JSON null both
                    // end with json equal to null. Only the absent case goes through reflection.
                    json = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffe only when the "JSON" key was read. Otherwise it stays -1.
        if (mask0 == (0xfffffffe).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomProperties(
                    json = json
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CustomProperties> = this.constructorRef ?:
                CustomProperties::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 of -1 marks json as unset, so the synthetic constructor applies the null default.
        // The final null fills the marker slot.
        return localConstructor.newInstance(
                json,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property is written back under "JSON", so output round-trips through fromJson.
        writer.name("JSON")
        stringAdapter.toJson(writer, value_.json)
        writer.endObject()
    }
}
