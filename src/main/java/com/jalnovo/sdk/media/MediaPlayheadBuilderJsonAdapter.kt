/*
 * Reads and writes MediaPlayheadBuilder as a JSON object with the keys bookmark and lastUpdated,
 * passing each value to the Moshi adapter for its type. fromJson collects values into locals and
 * skips unknown keys. It then creates the builder from the bookmark and assigns lastUpdated
 * afterwards, because lastUpdated is a mutable property and not a constructor parameter. toJson
 * writes both keys in the same order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime

class MediaPlayheadBuilderJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlayheadBuilder>() {
    /**
     * The order here matches the when branches in fromJson: index 0 is bookmark and index 1 is
     * lastUpdated.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookmark", "lastUpdated")

    private val nullableMediaServiceBookMarkAdapter: JsonAdapter<MediaServiceBookMark?> =
        moshi.adapter(MediaServiceBookMark::class.java, emptySet(), "bookmark")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "lastUpdated")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(MediaPlayheadBuilder)") }

    override fun fromJson(reader: JsonReader): MediaPlayheadBuilder {
        var bookMark: MediaServiceBookMark? = null

        var lastUpdated: DateTime? = null
        // lastUpdated is only applied when it was present in the JSON
        var lastUpdatedSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookMark = nullableMediaServiceBookMarkAdapter.fromJson(reader)
                }
                1 -> {
                    lastUpdated = nullableDateTimeAdapter.fromJson(reader)
                    lastUpdatedSet = true
                }
                -1 -> {
                    // An unknown key is dropped together with its value so the loop can move on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val builder = MediaPlayheadBuilder(bookMark)
        // When the key is absent, lastUpdated keeps its default of null, which is the same result
        // as an explicit JSON null.
        if (lastUpdatedSet) {
            builder.lastUpdated = lastUpdated
        }
        return builder
    }

    override fun toJson(writer: JsonWriter, value_: MediaPlayheadBuilder?) {
        if (value_ == null) {
            // A null builder is rejected here, so callers must wrap this adapter with nullSafe()
            // to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmark")
        nullableMediaServiceBookMarkAdapter.toJson(writer, value_.bookmark)
        writer.name("lastUpdated")
        nullableDateTimeAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }
}
