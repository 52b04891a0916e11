/*
 * Converts ServerRequest objects to and from JSON objects with Moshi, reading and writing twelve
 * named fields. fromJson matches each incoming name against a fixed option table and passes the
 * value to a per-type adapter obtained from Moshi at construction. It collects the results in
 * locals and calls the constructor only once the object closes. Six fields are required: an
 * explicit JSON null for one of them fails at once, while an absent one fails only after the whole
 * object has been read. toJson writes every field in a fixed order through the same adapters.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServerRequest>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order; inserting a new name before "host" would shift host from 2 to
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cdnName", "error", "host", "method", "networkType", "path", "requestId", "roundTripTime", "serverIP", "status", "statusCode", "timeToFirstByte")

    /**
     * Also used for host, method and path; the code in fromJson, not this adapter, is what rejects
     * a null for those fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "cdnName")

    private val nullableNetworkErrorAdapter: JsonAdapter<NetworkError?> = moshi.adapter(NetworkError::class.java, emptySet<Annotation>(), "error")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet<Annotation>(), "networkType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "requestId")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing; roundTripTime,
     * statusCode and timeToFirstByte all share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "roundTripTime")

    private val fetchStatusAdapter: JsonAdapter<FetchStatus> = moshi.adapter(FetchStatus::class.java, emptySet<Annotation>(),"status")

    override fun toString(): String {
        // Capacity 35 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
        // 13 of the class name and one closing parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("ServerRequest").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ServerRequest {
        reader.beginObject()
        // Every field starts as null, so after the loop a required field that is still null means
        // its name never appeared.
        var cdnName: String? = null
        var error: NetworkError? = null
        var host: String? = null
        var method: String? = null
        var networkType: NetworkType? = null
        var path: String? = null
        var requestId: String? = null
        var roundTripTime: Int? = null
        var serverIP: String? = null
        var status: FetchStatus? = null
        var statusCode: Int? = null
        var timeToFirstByte: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in the table returns -1; both the name and its whole value,
                    // however deeply nested, are skipped so that reading stays aligned on the next
                    // field.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated name simply overwrites the earlier value, so the last occurrence
                // wins.
                0 -> {
                    cdnName = stringAdapter.fromJson(reader)
                    // Rejects an explicit JSON null for a required field right away, naming the
                    // field and the reader's current path.
                    if (cdnName == null) {
                        throw Util.unexpectedNull("cdnName", "cdnName", reader)
                    }
                }

                // Optional fields take whatever the adapter returns, including null, and are never
                // checked afterward.
                1 -> error = nullableNetworkErrorAdapter.fromJson(reader)
                2 -> {
                    host = stringAdapter.fromJson(reader)
                    if (host == null) {
                        throw Util.unexpectedNull("host", "host", reader)
                    }
                }

                3 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                }

                4 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw Util.unexpectedNull("networkType", "networkType", reader)
                    }
                }

                5 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                }

                6 -> requestId = nullableStringAdapter.fromJson(reader)
                7 -> roundTripTime = nullableIntAdapter.fromJson(reader)
                8 -> serverIP = nullableStringAdapter.fromJson(reader)
                9 -> {
                    status = fetchStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                10 -> statusCode = nullableIntAdapter.fromJson(reader)
                11 -> timeToFirstByte = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // The checks run in this fixed order, so if both host and path are absent, only host is
        // reported.
        if (cdnName == null) {
            throw Util.missingProperty("cdnName", "cdnName", reader)
        } else if (host == null) {
            throw Util.missingProperty("host", "host", reader)
        } else if (method == null) {
            throw Util.missingProperty("method", "method", reader)
        } else if (networkType == null) {
            throw Util.missingProperty("networkType", "networkType", reader)
        } else if (path == null) {
            throw Util.missingProperty("path", "path", reader)
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        return ServerRequest(
            cdnName,
            error,
            host,
            method,
            networkType,
            path,
            requestId,
            roundTripTime,
            serverIP,
            status,
            statusCode,
            timeToFirstByte
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are still named here; whether a null value and its name reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cdnName")
        stringAdapter.toJson(writer, value_.cdnName)
        writer.name("error")
        nullableNetworkErrorAdapter.toJson(writer, value_.error)
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("roundTripTime")
        nullableIntAdapter.toJson(writer, value_.roundTripTime)
        writer.name("serverIP")
        nullableStringAdapter.toJson(writer, value_.serverIP)
        writer.name("status")
        fetchStatusAdapter.toJson(writer, value_.status)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("timeToFirstByte")
        nullableIntAdapter.toJson(writer, value_.timeToFirstByte)
        writer.endObject()
    }
}
