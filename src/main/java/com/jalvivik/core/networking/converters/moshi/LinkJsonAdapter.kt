/*
 * Reads and writes Link objects field by field with Moshi. fromJson matches each key against the
 * options list and keeps the values found. It then fills in defaults for anything missing. toJson
 * always writes all eleven keys, each through the adapter for that field's type.
 */
package com.jalvivik.core.networking.converters.moshi

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LinkJsonAdapter : JsonAdapter<Link>() {

    /**
     * The position of each name here is the index that selectName returns, so the cases in
     * fromJson depend on this exact order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "href",
            "method",
            "headers", "optionalHeaders", "queryParams",
            "ttl", "timeout", "readTimeout", "writeTimeout", "connectTimeout",
            "rel"
    )

    private val moshi = Moshi.Builder().build()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")
    private val headersAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "headers")
    /**
     * nullSafe makes a JSON null read as null; fromJson then turns that into 0L.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "ttl").nullSafe()
    private val relAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rel")

    override fun fromJson(reader: JsonReader): Link {
        var href: String? = null
        var method: String? = null
        var headers: Map<String, String>? = null
        var optionalHeaders: Map<String, String>? = null
        var queryParams: Map<String, String>? = null
        // Numeric fields start at 0, so an absent key and an explicit null both end up as 0.
        var ttl = 0L
        var timeout = 0L
        var readTimeout = 0L
        var writeTimeout = 0L
        var connectTimeout = 0L
        var rel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name and consumes it, or returns -1 and
            // leaves the name to be skipped.
            when (reader.selectName(options)) {
                0 -> href = stringAdapter.fromJson(reader)
                1 -> method = stringAdapter.fromJson(reader)
                2 -> headers = headersAdapter.fromJson(reader)
                3 -> optionalHeaders = headersAdapter.fromJson(reader)
                4 -> queryParams = headersAdapter.fromJson(reader)
                5 -> ttl = longAdapter.fromJson(reader) ?: 0L
                6 -> timeout = longAdapter.fromJson(reader) ?: 0L
                7 -> readTimeout = longAdapter.fromJson(reader) ?: 0L
                8 -> writeTimeout = longAdapter.fromJson(reader) ?: 0L
                9 -> connectTimeout = longAdapter.fromJson(reader) ?: 0L
                10 -> rel = relAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing values get defaults here. For example, {"href":"/a","ttl":null,"x":1} gives href
        // "/a", method "GET", empty header and query maps, ttl 0 and rel null, and "x" is skipped.
        return Link(
                href.orEmpty(),
                method ?: "GET",
                headers.orEmpty(), optionalHeaders.orEmpty(), queryParams.orEmpty(),
                ttl, timeout, readTimeout, writeTimeout, connectTimeout,
                rel
        )
    }

    /**
     * A null Link is rejected here; callers that may pass null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Link?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("headers")
        headersAdapter.toJson(writer, value.headers)
        writer.name("optionalHeaders")
        headersAdapter.toJson(writer, value.optionalHeaders)
        writer.name("queryParams")
        headersAdapter.toJson(writer, value.queryParams)
        writer.name("ttl")
        // Timeouts and ttl are written even when they are 0, so reading the output back gives the
        // same numbers.
        longAdapter.toJson(writer, value.ttl)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.name("readTimeout")
        longAdapter.toJson(writer, value.readTimeout)
        writer.name("writeTimeout")
        longAdapter.toJson(writer, value.writeTimeout)
        writer.name("connectTimeout")
        longAdapter.toJson(writer, value.connectTimeout)
        writer.name("rel")
        relAdapter.toJson(writer, value.rel)
        writer.endObject()
    }
}
