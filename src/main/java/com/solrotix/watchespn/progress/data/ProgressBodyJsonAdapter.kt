/*
 * Converts ProgressBody to and from a JSON object by hand. Reading matches each key against a
 * fixed option table and fills a local variable, then builds the object after the closing brace.
 * Writing emits the nine keys in the same order as that table. Three shared delegate adapters, one
 * per value type, handle the actual values. The JSON key "id" maps to the swid property in both
 * directions, so a round trip keeps it.
 */
package com.solrotix.watchespn.progress.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProgressBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressBody>() {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * rely on those positions. For example, "contentSource" yields 4 and "hidden" yields 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bu", "contentId", "seriesId",
            "contentSource", "progress", "complete", "source", "hidden")

    /**
     * One adapter serves all five String properties; the trailing name only labels this adapter
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "swid")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so the Int? type can hold null; bu
     * and contentSource share it.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "bu")

    /**
     * Boxed Boolean adapter shared by complete and hidden.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "complete")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProgressBody").append(')')
    }

    /**
     * Every local starts null, so a key missing from the JSON leaves that property null. A key
     * that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProgressBody {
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
                0 -> swid = stringAdapter.fromJson(reader)
                1 -> bu = intAdapter.fromJson(reader)
                2 -> contentId = stringAdapter.fromJson(reader)
                3 -> seriesId = stringAdapter.fromJson(reader)
                4 -> contentSource = intAdapter.fromJson(reader)
                5 -> progress = stringAdapter.fromJson(reader)
                6 -> complete = booleanAdapter.fromJson(reader)
                7 -> source = stringAdapter.fromJson(reader)
                8 -> hidden = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed; otherwise the next selectName
                    // would land on the unread value instead of the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader continues right after this object.
        reader.endObject()
        return ProgressBody(
            swid = swid,
            bu = bu,
            contentId = contentId,
            seriesId = seriesId,
            contentSource = contentSource,
            progress = progress,
            complete = complete,
            source = source,
            hidden = hidden
        )
    }

    /**
     * Each property is passed to its delegate even when null, so the null case is left to the
     * delegate and writer settings.
     */
    override fun toJson(writer: JsonWriter, value: ProgressBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.swid)
        writer.name("bu")
        intAdapter.toJson(writer, value.bu)
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("seriesId")
        stringAdapter.toJson(writer, value.seriesId)
        writer.name("contentSource")
        intAdapter.toJson(writer, value.contentSource)
        writer.name("progress")
        stringAdapter.toJson(writer, value.progress)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }
}
