/*
 * Maps PageInfo to and from a JSON object with offset, resultCount and totalCount, reading all
 * three through one shared nullable Int adapter. PageInfo declares no default values, so fromJson
 * calls its constructor directly with no mask. Any missing key yields null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "resultCount", "totalCount")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
	  moshi.adapter(Int::class.javaObjectType, emptySet(), "offset")

    override fun toString(): String = "GeneratedJsonAdapter(PageInfo)"

    override fun fromJson(reader: JsonReader): PageInfo {
        var offset: Int? = null
        var resultCount: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offset = nullableIntAdapter.fromJson(reader)
                1 -> resultCount = nullableIntAdapter.fromJson(reader)
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped. A repeated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageInfo(
            offset = offset,
            resultCount = resultCount,
            totalCount = totalCount
        )
    }

    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null counters are still named here, and the writer's serializeNulls setting decides
        // whether they appear.
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value.offset)
        writer.name("resultCount")
        nullableIntAdapter.toJson(writer, value.resultCount)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }
}
