/*
 * Converts ProgressBody to and from a JSON object, handing each field to a nullable String, Int or
 * Boolean adapter taken from the supplied Moshi. Reading matches each key against a fixed option
 * list, and the list's order sets the index that fromJson's when branches switch on, so the list
 * and the branches must change together. Writing emits all nine keys in that same order.
 */
package com.solrotix.watchespn.sdk.progress.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProgressBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressBody>() {
    /**
     * The position in this list is the index that selectName returns, so reordering it means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "bu", "contentId", "seriesId", "contentSource",
            "progress", "complete", "source", "hidden")

    /**
     * This single adapter serves swid, contentId, seriesId, progress and source.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "swid")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can be kept as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bu")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "complete")

    /**
     * Every field starts as null, so keys absent from the object stay null; if a key repeats, its
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): ProgressBody? {
        var swid: String? = null
        var bu: Int? = null
        var contentId: String? = null
        var seriesId: String? = null
        var contentSource: Int? = null
        var progress: String? = null
        var complete: Boolean? = null
        var source: String? = null
        var hidden: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> swid = nullableStringAdapter.fromJson(reader)
                1 -> bu = nullableIntAdapter.fromJson(reader)
                2 -> contentId = nullableStringAdapter.fromJson(reader)
                3 -> seriesId = nullableStringAdapter.fromJson(reader)
                4 -> contentSource = nullableIntAdapter.fromJson(reader)
                5 -> progress = nullableStringAdapter.fromJson(reader)
                6 -> complete = nullableBooleanAdapter.fromJson(reader)
                7 -> source = nullableStringAdapter.fromJson(reader)
                8 -> hidden = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a ProgressBody with all nine fields
        // null.
        return ProgressBody(
            swid = swid,
            bu = bu,
            contentId = contentId,
            seriesId = seriesId,
            contentSource = contentSource,
            progress = progress,
            complete = complete,
            source = source,
            hidden = hidden,
        )
    }

    /**
     * Only a null ProgressBody is rejected; null fields inside it are passed on to the delegate
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: ProgressBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // swid is written back under the key id, matching option index 0, so a read-then-write
        // round trip keeps that key.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.swid)
        writer.name("bu")
        nullableIntAdapter.toJson(writer, value.bu)
        writer.name("contentId")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.name("seriesId")
        nullableStringAdapter.toJson(writer, value.seriesId)
        writer.name("contentSource")
        nullableIntAdapter.toJson(writer, value.contentSource)
        writer.name("progress")
        nullableStringAdapter.toJson(writer, value.progress)
        writer.name("complete")
        nullableBooleanAdapter.toJson(writer, value.complete)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProgressBody)"
    }
}
