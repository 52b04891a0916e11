/*
 * Converts OfflineLicenseCheckResponse to and from a JSON object with one required "tracking"
 * field, handing the nested map to an adapter fetched once from the given Moshi at construction.
 * Reading skips unknown names and fails if tracking is absent or null, while writing rejects a
 * null response.
 */
package com.jalnovo.sdk.internal.media.offline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfflineLicenseCheckResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfflineLicenseCheckResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tracking")

    private val mapOfStringMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Map<String, Any?>>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
            ),
            emptySet(),
            "tracking"
        )

    override fun toString(): String = "GeneratedJsonAdapter(OfflineLicenseCheckResponse)"

    override fun fromJson(reader: JsonReader): OfflineLicenseCheckResponse {
        var tracking: Map<String, Map<String, Any?>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched option's index, 0 for "tracking", or -1 for any other
            // name, whose value is then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> tracking = mapOfStringMapOfStringNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tracking",
                        "tracking",
                        reader
                    )
            }
        }
        reader.endObject()
        // If "tracking" appears twice, the last value wins; if it never appears, this throws after
        // the whole object is consumed.
        return OfflineLicenseCheckResponse(
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineLicenseCheckResponse?) {
        // Nullable values need the nullSafe() wrapper, which handles null before this adapter
        // runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking")
        mapOfStringMapOfStringNullableAnyAdapter.toJson(writer, value_.tracking)
        writer.endObject()
    }
}
