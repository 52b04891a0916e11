/*
 * Reads and writes ServiceRequest as a JSON object with three required string keys, host, path and
 * method, all handled by one shared String adapter. Reading skips unknown keys and rejects both
 * explicit nulls and missing keys, so every decoded request carries three non-null strings.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path",
            "method")

    /**
     * The "host" label only names this lookup in Moshi's error messages; the same adapter also
     * serves path and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "host")

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(ServiceRequest)")
              .toString()
    }

    override fun fromJson(reader: JsonReader): ServiceRequest {
        var host: String? = null
        var path: String? = null
        var method: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; the name and its whole value are skipped,
            // including nested objects or arrays.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> host = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("host", "host", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("path", "path", reader)
                2 -> method = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("method", "method", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so an object missing both host and path reports only
        // host.
        if (host == null) {
            throw Util.missingProperty("host", "host", reader)
        }
        if (path == null) {
            throw Util.missingProperty("path", "path", reader)
        }
        if (method == null) {
            throw Util.missingProperty("method", "method", reader)
        }
        return ServiceRequest(host, path, method)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order host, path, method, whatever order the input had.
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.endObject()
    }
}
