/*
 * Converts Cancellation to and from a JSON object whose only field, cancellationType, is an
 * optional enum. The enum value itself is read and written by whichever adapter the given Moshi
 * instance supplies for CancellationType, fetched once at construction. This class handles only
 * the surrounding object and its key.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancellationJsonAdapter(moshi: Moshi) : JsonAdapter<Cancellation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cancellationType")

    private val nullableCancellationTypeAdapter: JsonAdapter<CancellationType?> =
        moshi.adapter<CancellationType?>(CancellationType::class.java, kotlin.collections.emptySet(),
        "cancellationType")

    public override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("Cancellation").append(')') }

    public override fun fromJson(reader: JsonReader): Cancellation {
        var cancellationType: CancellationType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // An absent key and an explicit null both leave cancellationType null, and a
                // repeated key keeps the last value.
                cancellationType = nullableCancellationTypeAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return Cancellation(
            cancellationType = cancellationType
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Cancellation?) {
        // Callers with a nullable Cancellation must wrap this adapter with nullSafe, or a null
        // value throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancellationType")
        nullableCancellationTypeAdapter.toJson(writer, value_.cancellationType)
        writer.endObject()
    }
}
