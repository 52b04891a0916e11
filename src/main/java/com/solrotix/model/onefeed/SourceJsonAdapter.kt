/*
 * Reads and writes Source as a JSON object with one href key. Reading uses a one-bit mask to
 * record whether href appeared. It then builds Source through its default-argument constructor,
 * found by reflection and cached in a volatile field. Other keys are skipped.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

class SourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Source>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "href")

    @Volatile
    private var constructorRef: Constructor<Source>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Source)"

    override fun fromJson(reader: JsonReader): Source {
        var href: String? = null
        // Bit 0 stays set when href is missing, which tells the constructor to use the default
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflection runs only while constructorRef is unset; concurrent first calls may each
        // resolve it and store an equal constructor.
        val localConstructor = constructorRef ?:
                Source::class.java.getDeclaredConstructor(
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // The trailing null fills the marker parameter of the default-argument constructor.
        return localConstructor.newInstance(href, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Source?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
