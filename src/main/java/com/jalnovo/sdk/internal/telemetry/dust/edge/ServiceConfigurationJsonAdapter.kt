/*
 * Converts ServiceConfiguration to and from a JSON object, matching keys by position in a fixed
 * name table and passing string values to adapters taken from the Moshi instance. fromJson gathers
 * the fields into locals while it walks the object and builds the instance only after the closing
 * brace is consumed. toJson writes both fields in a fixed order.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceConfiguration>() {
    /**
     * Indices match the branches in fromJson: 0 is endpoint, 1 is operationName, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endpoint", "operationName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "endpoint")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "operationName")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("ServiceConfiguration").append(')')
        }

    override fun fromJson(reader: JsonReader): ServiceConfiguration? {
        var endpoint: String? = null
        var operationName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a repeated key the last value wins, since each match reassigns the local.
            when (reader.selectName(options)) {
                // A JSON null for endpoint fails at once, while a missing endpoint key fails only
                // after the whole object has been read.
                0 -> endpoint = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("endpoint", "endpoint", reader)
                1 -> operationName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceConfiguration(
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            operationName = operationName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceConfiguration?) {
        // A null instance is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("operationName")
        nullableStringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }
}
