/*
 * Moshi adapter that reads and writes an AppQoeEvent as a JSON object with a single eventUrn
 * string field.
 */
package com.jalnovo.sdk.useractivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "EmptyRange",
    "ForEachParameterNotUsed"
)
class AppQoeEventJsonAdapter(moshi: Moshi) : JsonAdapter<AppQoeEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventUrn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventUrn")

    override fun toString(): String = "GeneratedJsonAdapter(${"AppQoeEvent"})"

    override fun fromJson(reader: JsonReader): AppQoeEvent {
        var eventUrn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, so 0 means eventUrn and
            // -1 means any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated eventUrn key overwrites the earlier value, and an explicit JSON
                    // null fails at once.
                    eventUrn = stringAdapter.fromJson(reader)
                    if (eventUrn == null) {
                        throw Util.unexpectedNull("eventUrn", "eventUrn", reader)
                    }
                }
            }
        }
        reader.endObject()

        // An object with no eventUrn key, such as {}, fails here after the whole object has been
        // read.
        if (eventUrn == null) {
            throw Util.missingProperty("eventUrn", "eventUrn", reader)
        }

        return AppQoeEvent(
            eventUrn = eventUrn,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppQoeEvent?) {
        // Null values are refused here; writing a nullable value needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventUrn")
        stringAdapter.toJson(writer, value_.eventUrn)
        writer.endObject()
    }
}
