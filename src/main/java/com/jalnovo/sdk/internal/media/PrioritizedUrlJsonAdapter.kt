/*
 * Converts PrioritizedUrl to and from JSON with Moshi. fromJson collects the three keys into
 * locals and then calls the constructor, and toJson writes all three keys in a fixed order with
 * the same three value adapters.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes PrioritizedUrl.
 * Unknown keys are skipped; every property is nullable with a null default, so an absent key and
 * an explicit JSON null both leave it null.
 */
internal class PrioritizedUrlJsonAdapter(moshi: Moshi) : JsonAdapter<PrioritizedUrl>() {
    /**
     * The position of each name is the index selectName returns, so it must match the branches of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "url", "tracking")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * The tracking map is read as section name to a map of values; Moshi's adapter for Any reads
     * JSON numbers as Double and objects as maps.
     */
    private val nullableMapOfStringMapStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "tracking")

    override fun toString(): String = "GeneratedJsonAdapter(PrioritizedUrl)"

    override fun fromJson(reader: JsonReader): PrioritizedUrl {
        var priority: Int? = null
        var url: String? = null
        var tracking: Map<String, Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value.
                0 -> priority = nullableIntAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> tracking = nullableMapOfStringMapStringAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrioritizedUrl(
            priority = priority,
            url = url,
            tracking = tracking
        )
    }

    /**
     * A null entry is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PrioritizedUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tracking")
        nullableMapOfStringMapStringAnyAdapter.toJson(writer, value_.tracking)
        writer.endObject()
    }
}
