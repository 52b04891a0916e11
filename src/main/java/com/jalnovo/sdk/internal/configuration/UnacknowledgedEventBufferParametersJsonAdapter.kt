/*
 * Maps UnacknowledgedEventBufferParameters to and from a JSON object with a single maxSize key,
 * read through Moshi's primitive int adapter. When maxSize is absent, fromJson builds through a
 * reflected default-argument constructor so that the class default applies.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnacknowledgedEventBufferParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnacknowledgedEventBufferParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maxSize")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxSize")

    @Volatile
    private var constructorRef: Constructor<UnacknowledgedEventBufferParameters>? = null

    /**
     * 57 = 21 prefix characters + 35 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(57).append("GeneratedJsonAdapter(")
        .append("UnacknowledgedEventBufferParameters").append(')').toString()

    override fun fromJson(reader: JsonReader): UnacknowledgedEventBufferParameters {
        // Zero is only a placeholder: if the key is absent, it is passed with bit 0 set and the
        // constructor substitutes its default.
        var maxSize: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSize", "maxSize", reader)
                    // Assigning -2 outright is the same as clearing bit 0, since this is the only
                    // tracked key.
                    mask0 = 0x1.inv();
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the else branch yields maxSize 100; {"maxSize":5}
        // gives -2 and uses the direct constructor.
        if (mask0 == -2) {
            return UnacknowledgedEventBufferParameters(maxSize = maxSize as Int)
        } else {
            // The property was missing, so the synthetic constructor fills in its default.
            val constructorRef = this.constructorRef ?: UnacknowledgedEventBufferParameters::class.java
                .getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments follow the reflected signature: maxSize, then the mask, then a null
            // marker.
            return constructorRef.newInstance(
                maxSize,
        mask0,
        null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnacknowledgedEventBufferParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("maxSize")
        intAdapter.toJson(writer, value_.maxSize)
        writer.endObject()
    }
}
