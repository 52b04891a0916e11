/*
 * Converts Content to and from a JSON object with the keys "id", "type" and "cover". id goes
 * through a non-null string adapter, type through a nullable string adapter, and cover through
 * whatever adapter Moshi supplies for Cover. An absent id falls back to the empty-string default
 * in fromJson, but an explicit JSON null for id fails.
 */
package com.evtetec.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * The index order fixes the when branches below: 0 is id, 1 is type and 2 is cover.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "cover")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableCoverAdapter: JsonAdapter<Cover?> =
        moshi.adapter(Cover::class.java, emptySet(), "cover")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }

    override fun fromJson(reader: JsonReader): Content {
        var id: String? = null
        var type: String? = null
        var cover: Cover? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the value is null, Util.unexpectedNull raises a JsonDataException, so
                // {"id":null} fails. {"type":"t"}, which has no id key at all, still parses.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> cover = nullableCoverAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Content(
            id = id ?: "",
            type = type,
            cover = cover
        )
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        // A null value is rejected. A caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is non-null on Content, so the non-null adapter always gets a string here.
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("cover")
        nullableCoverAdapter.toJson(writer, value.cover)
        writer.endObject()
    }
}
