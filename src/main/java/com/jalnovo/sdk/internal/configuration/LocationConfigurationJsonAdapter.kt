/*
 * Reads and writes LocationConfiguration as a JSON object with one "timeout" number. When the
 * member is present, fromJson calls the primary constructor. When it is absent, fromJson calls the
 * Kotlin default-argument constructor, found by reflection once and cached, so the class's default
 * applies.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<LocationConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timeout")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "timeout"
    )

    @Volatile
    private var constructorRef: Constructor<LocationConfiguration>? = null

    override fun toString(): String {
        // 43 is 21 for "GeneratedJsonAdapter(", 21 for the class name and 1 for the parenthesis.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("LocationConfiguration").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LocationConfiguration {
        // 0L is only a placeholder for the synthetic constructor, which ignores it while bit 0 of
        // the mask is set.
        var timeout: Long? = 0L
        var mask = -1
        reader.beginObject()
        val jsonReader = reader
        while (jsonReader.hasNext()) {
            val index = jsonReader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeout = longAdapter.fromJson(reader)
                    // A JSON null is rejected instead of falling back to the default.
                    if (timeout == null) {
                        throw Util.unexpectedNull("timeout", "timeout", jsonReader)
                    }

                    // Clears bit 0. Assigning rather than masking still gives -2 if the member
                    // repeats, and the last value wins.
                    mask = -2
                }
            }
        }

        jsonReader.endObject()
        // For example, {"timeout": 5} gives 5 through the primary constructor, while {} leaves the
        // mask at -1 and the default-argument constructor yields 60.
        if (mask == -2) {
            return LocationConfiguration(timeout!!)
        } else {
            // The timeout was absent: go through the synthetic constructor that applies the default.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = LocationConfiguration::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }

            val result = constructor!!.newInstance(timeout, mask, null) as LocationConfiguration
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationConfiguration?) {
        val value = if (value_ != null) {
            value_
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }
}
