/*
 * Reads and writes MinorLoginEmailRequestBody as a JSON object with a single required appId
 * string. Unknown fields are skipped on read, and a null or missing appId makes the read fail.
 */
package com.evtetec.fantasygames.minorlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [MinorLoginEmailRequestBody]. */
class MinorLoginEmailRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MinorLoginEmailRequestBody>() {
    /**
     * selectName returns 0 for appId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId")

    /**
     * Delegate adapter for the appId string; a JSON null comes back as null and the caller rejects
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("MinorLoginEmailRequestBody").append(')')
        }

    override fun fromJson(reader: JsonReader): MinorLoginEmailRequestBody {
        var appId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null appId raises an unexpected-null error that names the JSON path.
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // field.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no appId key arrives here with null and fails as a missing property.
        return MinorLoginEmailRequestBody(
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MinorLoginEmailRequestBody?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.endObject()
    }
}
