package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * One QosDecisions adapter serves both "complete" and "slide", since they share a type.
 */
internal class QosDecisionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QosDecisionsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("complete", "slide")

    private val nullableQosDecisionsAdapter: JsonAdapter<QosDecisions?> =
        moshi.adapter(QosDecisions::class.java, emptySet(), "complete")

    override fun fromJson(reader: JsonReader): QosDecisionsResponse? {
        var complete: QosDecisions? = null
        var slide: QosDecisions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> complete = nullableQosDecisionsAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value; the last occurrence wins.
                1 -> slide = nullableQosDecisionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QosDecisionsResponse(
            complete = complete,
            slide = slide
        )
    }

    override fun toJson(writer: JsonWriter, value_: QosDecisionsResponse?) {
        if (value_ == null) {
            // Null input is rejected here; nullSafe() is the way to write a null response.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("complete")
        nullableQosDecisionsAdapter.toJson(writer, value_.complete)
        writer.name("slide")
        nullableQosDecisionsAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(QosDecisionsResponse)") }
}
