/*
 * Reads and writes [Rust] as a JSON object with keys "class_name", "json" and "serialized", using
 * a nullable string adapter for the first two and a boolean adapter for the flag. fromJson clears
 * one bit of a mask for each known key it meets and skips any other key. Only when all three keys
 * appear does it call the primary constructor; otherwise a cached reflective constructor takes the
 * mask and fills the missing fields with their declared defaults.
 */
package com.jalvivik.nve.player.j4rs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class RustJsonAdapter(moshi: Moshi) : JsonAdapter<Rust>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "class_name",
        "json",
        "serialized",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "className",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "serialized",
    )

    @Volatile
    private var constructorRef: Constructor<Rust>? = null

    override fun fromJson(reader: JsonReader): Rust {
        var className: String? = null
        var json: String? = null
        // Starts as false and is never set to null, because a JSON null for this key throws below;
        // this is why the !! in the all-keys branch cannot fail.
        var serialized: Boolean? = false
        // Bits 0, 1 and 2 stand for class_name, json and serialized. Clearing all three gives -1
        // and -2 and -3 and -5, which is -8. With only {"class_name":"x"} the mask is -2, so the
        // reflective path defaults json and serialized.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    className = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    json = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    // Unlike the two string fields, an explicit null here is not accepted and
                    // raises Moshi's unexpected-null error instead of falling back to false.
                    serialized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serialized",
                        "serialized",
                        reader,
                    )
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -8) {
            return Rust(
                className,
                json,
                serialized!!,
            )
        } else {
            // Constructor signature is the three fields, then the Int mask and the
            // default-constructor marker (passed as null); it is resolved once and cached in the
            // @Volatile field.
            val localConstructor = constructorRef
                ?: Rust::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                className,
                json,
                serialized,
                mask0,
                null,
            )
        }
    }

    /**
     * Every key is written on each call, with the two strings possibly null and serialized always
     * written as a boolean.
     */
    override fun toJson(writer: JsonWriter, value_: Rust?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class_name")
        nullableStringAdapter.toJson(writer, value_.className)
        writer.name("json")
        nullableStringAdapter.toJson(writer, value_.json)
        writer.name("serialized")
        booleanAdapter.toJson(writer, value_.serialized)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Rust").append(')')
    }
}
