/*
 * Reads and writes GetSubscriberCohortsErrors as an object holding one errors array. Each entry is
 * handled by Moshi's adapter for GetSubscriberCohortsError. The errors key must be present and
 * non-null, though the array may be empty.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSubscriberCohortsErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSubscriberCohortsErrors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Resolved from List<GetSubscriberCohortsError>, so decoding of each element is handed to that
     * element's adapter.
     */
    private val errorsAdapter: JsonAdapter<List<GetSubscriberCohortsError>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GetSubscriberCohortsError::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): GetSubscriberCohortsErrors {
        var errors: List<GetSubscriberCohortsError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws immediately instead of waiting for the end of the
                // object.
                0 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors",
                        reader)
            }
        }
        reader.endObject()
        // A missing errors key throws after the object is read. An empty array passes, and
        // getCohorts then finds no first code.
        return GetSubscriberCohortsErrors(
                errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriberCohortsErrors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * 48 = 21 + 26 + 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetSubscriberCohortsErrors").append(')') }
}
