/*
 * Reads and writes [Element] as a JSON object whose only known key is "Rust", with the nested
 * value handled by Moshi's adapter for a nullable [Rust]. Unknown keys are skipped, and whether
 * "Rust" was present is tracked in a bit mask. When it was present the primary constructor is
 * called; otherwise a cached reflective constructor receives the mask and supplies the declared
 * null default.
 */
package com.jalvivik.nve.player.j4rs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ElementJsonAdapter(moshi: Moshi) : JsonAdapter<Element>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Rust")

    private val nullableRustAdapter: JsonAdapter<Rust?> = moshi.adapter<Rust?>(
        Rust::class.java,
        emptySet(),
        "rust",
    )

    @Volatile
    private var constructorRef: Constructor<Element>? = null

    override fun fromJson(reader: JsonReader): Element {
        var rust: Rust? = null
        // -1 means every parameter is still defaulted; clearing bit 0 gives -2. For example,
        // {"Rust":{...}} ends at -2 and uses Element(rust), while {} stays at -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rust = nullableRustAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Element(rust)
        } else {
            // Looked up once by reflection and stored in the @Volatile field, so later calls on
            // any thread reuse it. Its trailing Int is the mask and the marker argument is passed
            // as null.
            val localConstructor = constructorRef
                ?: Element::class.java.getDeclaredConstructor(
                    Rust::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                rust,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Element?) {
        // A null Element is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Rust")
        // The "Rust" name is always written, and a null rust is passed on to the nullable adapter.
        nullableRustAdapter.toJson(writer, value_.rust)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Element").append(')')
    }
}
