/*
 * Converts Attributes to and from JSON objects using one shared nullable String adapter and a
 * List<String> adapter. Reading collects recognized keys and skips others. It then builds the
 * object through the Kotlin default-arguments constructor, which is cached after the first
 * reflective lookup. A bitmask passed to that constructor marks which defaulted parameters were
 * supplied. Writing emits the five constructor fields in a fixed order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Attributes].
 */
public class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("decoration", "flags",
            "layout", "visibility", "orientation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "decoration")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "flags")

    @Volatile
    private var constructorRef: Constructor<Attributes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Attributes)"

    override fun fromJson(reader: JsonReader): Attributes {
        var decoration: String? = null
        var flags: List<String>? = null
        var layout: String? = null
        var visibility: String? = null
        var orientation: String? = null
        // Only flags (bit 1) and orientation (bit 4) declare defaults, so only their branches
        // clear bits. Decoration, layout and visibility are passed as read, or as null when
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> decoration = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // flags is non-nullable, so an explicit JSON null is rejected with an error
                    // naming the field. A missing key instead leaves bit 1 set and yields
                    // emptyList().
                    flags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags",
                            "flags", reader)
                    mask0 = mask0 and 4294967293.toInt()
                }
                2 -> layout = nullableStringAdapter.fromJson(reader)
                3 -> visibility = nullableStringAdapter.fromJson(reader)
                4 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Attributes> = constructorRef ?:
                Attributes::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // For {"layout":"grid"}, mask0 stays -1, so flags becomes emptyList(), orientation becomes
        // null and premium becomes false.
        return localConstructor.newInstance(decoration, flags, layout, visibility, orientation, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decoration")
        nullableStringAdapter.toJson(writer, value_.decoration)
        writer.name("flags")
        // premium is not written; it is recomputed from flags when the JSON is read back.
        listOfStringAdapter.toJson(writer, value_.flags)
        writer.name("layout")
        nullableStringAdapter.toJson(writer, value_.layout)
        writer.name("visibility")
        nullableStringAdapter.toJson(writer, value_.visibility)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value_.orientation)
        writer.endObject()
    }
}
