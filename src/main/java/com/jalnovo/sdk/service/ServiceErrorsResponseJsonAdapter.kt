/*
 * Reads and writes a ServiceErrorsResponse as a JSON object with a single "errors" array. The
 * array itself goes through a Moshi list adapter, which uses whatever adapter the Moshi instance
 * supplies for ServiceError.
 */
package com.jalnovo.sdk.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON moshi adapter for [ServiceErrorsResponse]
 */
class ServiceErrorsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceErrorsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    private val listOfServiceErrorAdapter: JsonAdapter<List<ServiceError>> =
            moshi.adapter(Types.newParameterizedType(
                    List::class.java,
                    ServiceError::class.java),
                    emptySet(),
                    "errors")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceErrorsResponse)"
    }

    override fun fromJson(reader: JsonReader): ServiceErrorsResponse {
        var errors: List<ServiceError>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any name other than "errors" gets index -1, and both that name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "errors" throws at once, while an absent "errors" key throws
                    // missingProperty after the object has been read.
                    errors = listOfServiceErrorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errors", "errors", reader)
                }
            }
        }
        reader.endObject()
        return ServiceErrorsResponse(
                errors ?: throw Util.missingProperty("errors", "errors", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ServiceErrorsResponse?) {
        // A null value throws instead of writing JSON null, so nullable values need the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listOfServiceErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
