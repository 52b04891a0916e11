/*
 * Converts DustServerPayload to and from a JSON object keyed by its six property names. Reading
 * matches each key against a fixed Options table, skips unknown keys, and builds the payload only
 * after the object closes. Absent and explicitly null values are then checked against which fields
 * are required. Writing always emits the six keys in constructor order.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DustServerPayloadJsonAdapter(moshi: Moshi):
    JsonAdapter<DustServerPayload>() {
    /**
     * Position in this list is the index selectName returns: 0 is host and 5 is roundTripTime,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host", "path", "method", "statusCode", "requestId", "roundTripTime"
    )
    /**
     * One non-null String adapter serves host, path and method; the last argument only names the
     * field for Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "host")
    /**
     * javaObjectType gives boxed Integer, so a JSON null decodes to null, not a failure.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "statusCode")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roundTripTime")


    /**
     * 39 is only an initial buffer capacity for the builder.
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("DustServerPayload")
        append(')') }

    override fun fromJson(reader: JsonReader): DustServerPayload {
        reader.beginObject()
        var host: String? = null
        var path: String? = null
        var method: String? = null
        var statusCode: Int? = null
        var requestId: String? = null
        var roundTripTime: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null for a required field fails here with unexpectedNull; an absent
                // field instead fails at construction with missingProperty.
                0 -> host = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
                    reader)
                1 -> path = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                    reader)
                2 -> method = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
                    reader)
                // For the nullable fields, an absent key and an explicit null both end as null, so
                // the two cannot be told apart after parsing.
                3 -> statusCode = this.nullableIntAdapter.fromJson(reader)
                4 -> requestId = this.nullableStringAdapter.fromJson(reader)
                5 -> roundTripTime = this.nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"host":"a","path":"/b"} gets through the loop but throws missingProperty
        // for method here; a repeated key keeps its last value.
        return DustServerPayload(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            statusCode = statusCode,
            requestId = requestId,
            roundTripTime = roundTripTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: DustServerPayload?) {
        // A null payload is rejected; nullSafe() is what lets null be written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order is fixed by these calls, not by the order in which a payload was read.
        writer.beginObject()
        writer.name("host")
        this.stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.name("method")
        this.stringAdapter.toJson(writer, value_.method)
        writer.name("statusCode")
        this.nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("requestId")
        this.nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("roundTripTime")
        this.nullableLongAdapter.toJson(writer, value_.roundTripTime)
        writer.endObject()
    }
}
