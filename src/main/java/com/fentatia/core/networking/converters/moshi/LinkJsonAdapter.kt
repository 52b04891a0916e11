/*
 * Hand-written Moshi adapter for Link: reading matches each key against a fixed name list, stores
 * its value in a local, then builds a Link with defaults for absent fields; writing emits all
 * eleven keys. Delegate adapters come from a private plain Moshi instance, so they handle only
 * built-in types. Output keys match the read list, so written JSON can be read back by fromJson.
 */
package com.fentatia.core.networking.converters.moshi

import com.fentatia.core.networking.Link
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

class LinkJsonAdapter : JsonAdapter<Link>() {
    private val moshi = Moshi.Builder().build()
    /**
     * Position in this list is the index selectName returns, so the when branches below depend on
     * this exact order; inserting a name shifts every later case.
     */
    private val options = JsonReader.Options.of("href",
            "method",
            "headers",
            "optionalHeaders",
            "queryParams",
            "ttl",
            "timeout",
            "readTimeout",
            "writeTimeout",
            "connectTimeout",
            "rel")
    private val stringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "href")
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "headers")
    /**
     * The primitive long adapter is not null-safe, so a JSON null for any timing field throws
     * instead of becoming 0.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "ttl")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "rel")

    @FromJson
    override fun fromJson(reader: JsonReader): Link? {
        var href: String? = null
        var method: String? = null
        var headers: Map<String, String>? = null
        var optionalHeaders: Map<String, String>? = null
        var queryParams: Map<String, String>? = null
        // Timing fields start at 0, so a missing key leaves 0 in the Link.
        var ttl: Long? = 0L
        var timeout: Long? = 0L
        var readTimeout: Long? = 0L
        var writeTimeout: Long? = 0L
        var connectTimeout: Long? = 0L
        var rel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a listed key and returns its index, or returns -1 without
            // consuming an unlisted one, which is why that branch calls skipName.
            when (reader.selectName(options)) {
                0 -> href = stringAdapter.fromJson(reader)
                1 -> method = stringAdapter.fromJson(reader)
                2 -> headers = mapOfStringStringAdapter.fromJson(reader)
                3 -> optionalHeaders = mapOfStringStringAdapter.fromJson(reader)
                4 -> queryParams = mapOfStringStringAdapter.fromJson(reader)
                5 -> ttl = longAdapter.fromJson(reader)
                6 -> timeout = longAdapter.fromJson(reader)
                7 -> readTimeout = longAdapter.fromJson(reader)
                8 -> writeTimeout = longAdapter.fromJson(reader)
                9 -> connectTimeout = longAdapter.fromJson(reader)
                10 -> rel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"href":"/a","rel":"self"} gives href "/a", method "GET", three empty maps, all
        // five timings 0 and rel "self"; with no href it becomes an empty string, while a missing
        // rel stays null.
        return Link(
                href
            ?: "",
                method
            ?: "GET",
                headers
            ?: emptyMap(),
                optionalHeaders
            ?: emptyMap(),
                queryParams
            ?: emptyMap(),
                ttl
            ?: 0L,
                timeout
            ?: 0L,
                readTimeout
            ?: 0L,
                writeTimeout
            ?: 0L,
                connectTimeout
            ?: 0L,
                rel)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Link?) {
        // Nulls are rejected following Moshi's convention; nullSafe() wraps this adapter to accept
        // them.
        val it = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the read list's order, though fromJson accepts them in any order.
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, it.href)
        writer.name("method")
        stringAdapter.toJson(writer, it.method)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, it.headers)
        writer.name("optionalHeaders")
        mapOfStringStringAdapter.toJson(writer, it.optionalHeaders)
        writer.name("queryParams")
        mapOfStringStringAdapter.toJson(writer, it.queryParams)
        writer.name("ttl")
        longAdapter.toJson(writer, it.ttl)
        writer.name("timeout")
        longAdapter.toJson(writer, it.timeout)
        writer.name("readTimeout")
        longAdapter.toJson(writer, it.readTimeout)
        writer.name("writeTimeout")
        longAdapter.toJson(writer, it.writeTimeout)
        writer.name("connectTimeout")
        longAdapter.toJson(writer, it.connectTimeout)
        writer.name("rel")
        nullableStringAdapter.toJson(writer, it.rel)
        writer.endObject()
    }
}
