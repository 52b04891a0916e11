/*
 * Reads and writes Size as a JSON object with width and height keys, using one nullable integer
 * adapter for both. Size has no defaults, so reading calls its constructor directly and any
 * missing key leaves that field null. Unknown keys are skipped.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class SizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Size>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "width")

    override fun toString(): String = "GeneratedJsonAdapter(Size)"

    override fun fromJson(reader: JsonReader): Size {
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> width = nullableIntAdapter.fromJson(reader)
                1 -> height = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Size(
            width = width,
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, value: Size?) {
        // A null value throws instead of writing JSON null; callers that need nulls wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
