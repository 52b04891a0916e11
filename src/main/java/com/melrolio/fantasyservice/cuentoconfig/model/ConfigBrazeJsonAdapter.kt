/*
 * Reads and writes ConfigBraze as a JSON object with one boolean key, enabled. fromJson records in
 * mask0 whether that key was seen. It uses the plain constructor when the key was seen, or a
 * cached reflective constructor that applies the default when it was not. toJson always writes the
 * key.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigBrazeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigBraze>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enabled")

    @Volatile
    private var constructorCache: Constructor<ConfigBraze>? = null

    override fun fromJson(reader: JsonReader): ConfigBraze {
        // The false is only a placeholder: when the key is absent, bit 0 stays set and the
        // constructor replaces this value with the default true, so {} yields enabled = true.
        var enabled: Boolean? = false

        reader.beginObject()
        // A cleared bit marks a property read from JSON; a set bit falls back to the constructor default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    // A JSON null for enabled throws rather than falling back to the default.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            ConfigBraze(enabled!!)
        } else {
            val localConstructor: Constructor<ConfigBraze>? = this.constructorCache ?: ConfigBraze::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { this@ConfigBrazeJsonAdapter.constructorCache = this }
            localConstructor!!.newInstance(
                    enabled, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigBraze?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled )
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 prefix characters, 11 for ConfigBraze and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ConfigBraze").append(')')
        }
}
