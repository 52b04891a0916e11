/*
 * Reads and writes ConfigConviva as a JSON object with one nullable string key, customerKey.
 * fromJson skips other keys and clears bit 0 of mask0 when customerKey is seen. It then builds the
 * object directly or, if the key was absent, through a reflective defaults constructor that is
 * looked up once and cached. toJson writes the key back.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigConvivaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigConviva>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerKey")

    private val customerKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "customerKey")

    @Volatile
    private var constructorCache: Constructor<ConfigConviva>? = null

    override fun fromJson(reader: JsonReader): ConfigConviva {
        var customerKey: String? = null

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
                    // A JSON null is accepted and still counts as present; since the default is
                    // also null, an absent key and an explicit null give equal objects.
                    customerKey = customerKeyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            ConfigConviva(
                    customerKey)
        } else {
            val localConstructor: Constructor<ConfigConviva>? = this.constructorCache
                ?: ConfigConviva::class.java
                        .getDeclaredConstructor(String::class.java, Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@ConfigConvivaJsonAdapter.constructorCache = it
                }
            // Here mask0 can only be -1, with bit 0 set, so the null customerKey passed in is
            // replaced by the constructor default.
            localConstructor!!.newInstance(customerKey, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigConviva?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customerKey")
        customerKeyAdapter.toJson(writer, value_.customerKey)
        
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 prefix characters, 13 for ConfigConviva and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ConfigConviva").append(')')
        }
}
