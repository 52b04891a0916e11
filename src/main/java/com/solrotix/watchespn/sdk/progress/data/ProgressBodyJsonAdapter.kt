package com.solrotix.watchespn.sdk.progress.data

import androidx.media3.exoplayer.text.c

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.A

internal class ProgressBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressBody>() {
    /**
     * The index of each name here is the branch number in fromJson, so any reorder or insertion
     * must be mirrored in the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a("id", "bu", "contentId", "seriesId", "contentSource",
            "progress", "complete", "source", "hidden")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.b(String::class.java, A.a, "swid")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.b(Int::class.javaObjectType, A.a, "bu")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.b(Boolean::class.javaObjectType, A.a, "complete")

    /**
     * Keys absent from the input leave their field null, and a later duplicate key overwrites the
     * earlier value.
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

        reader.b()
        while (reader.i()) {
            when (reader.x(options)) {
                -1 -> {
                    reader.z()
                    reader.B()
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
        reader.f()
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

    override fun toJson(writer: JsonWriter, value: ProgressBody?) {
        // Only a null ProgressBody is refused; null fields inside it are still written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        // Every key is always written, even when its value is null, so the output always has all
        // nine names, starting with "id" for swid.
        writer.l("id")
        nullableStringAdapter.toJson(writer, value.swid)
        writer.l("bu")
        nullableIntAdapter.toJson(writer, value.bu)
        writer.l("contentId")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.l("seriesId")
        nullableStringAdapter.toJson(writer, value.seriesId)
        writer.l("contentSource")
        nullableIntAdapter.toJson(writer, value.contentSource)
        writer.l("progress")
        nullableStringAdapter.toJson(writer, value.progress)
        writer.l("complete")
        nullableBooleanAdapter.toJson(writer, value.complete)
        writer.l("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.l("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.i()
    }

    override fun toString(): String {
        return c.a(34, "GeneratedJsonAdapter(ProgressBody)", "toString(...)")
    }
}
