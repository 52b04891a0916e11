/*
 * Reads and writes ConfigurationEndpoint as a JSON object with Moshi, delegating each field to a
 * per-type adapter built once in the constructor. fromJson walks the object's names and records
 * which of the ten properties appeared in a bitmask. When all ten appeared it calls the primary
 * constructor; otherwise it calls the Kotlin default-arguments constructor, looked up by
 * reflection and cached, so missing properties take their declared defaults. toJson writes all ten
 * properties in a fixed order.
 */
package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ConfigurationEndpointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationEndpoint>() {
    /**
     * The index each name gets here is both the branch number in fromJson and the mask bit it
     * clears, so reordering these names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "headers", "optionalHeaders", "href", "method", "templated",
        "ttl", "timeout", "readTimeout", "writeTimeout", "connectTimeout",
    )
    /**
     * Built once per adapter and reused for every read and write.
     */
    private val defaultEdgeHeadersAdapter: JsonAdapter<DefaultEdgeHeaders> =
        moshi.adapter(DefaultEdgeHeaders::class.java, emptySet(), "headers")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "optionalHeaders"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")
    private val httpMethodAdapter: JsonAdapter<HttpMethod> = moshi.adapter(HttpMethod::class.java, emptySet(), "method")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "templated")
    /**
     * This one Int adapter serves all five integer fields: ttl, timeout, readTimeout, writeTimeout
     * and connectTimeout.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ttl")

    /**
     * Filled lazily by the first object that lacks any property; two racing threads may each look
     * it up, and either stored result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigurationEndpoint>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ConfigurationEndpoint"})"

    /**
     * Unknown names are skipped, a property given as explicit JSON null fails with a Moshi data
     * exception instead of taking its default, and a repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ConfigurationEndpoint {
        var headers: DefaultEdgeHeaders? = null
        var optionalHeaders: Map<String, String>? = null
        var href: String? = null
        var method: HttpMethod? = null
        // Primitive slots start at false or 0 rather than null because the reflective call unboxes
        // them into primitive parameters, where null would fail; while their mask bit stays set
        // the constructor ignores these placeholders.
        var templated: Boolean? = false
        var ttl: Int? = 0
        var timeout: Int? = 0
        var readTimeout: Int? = 0
        var writeTimeout: Int? = 0
        var connectTimeout: Int? = 0

        // Starts with all 32 bits set; reading property i clears bit i, so any bit still set later
        // means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    headers = defaultEdgeHeadersAdapter.fromJson(reader)
                    if (headers == null) {
                        throw Util.unexpectedNull("headers", "headers", reader)
                    }
                    // Clears bit 0; the branches below clear bits 1 to 9 the same way.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    optionalHeaders = mapOfStringStringAdapter.fromJson(reader)
                    if (optionalHeaders == null) {
                        throw Util.unexpectedNull("optionalHeaders", "optionalHeaders", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull("href", "href", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    method = httpMethodAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    templated = booleanAdapter.fromJson(reader)
                    if (templated == null) {
                        throw Util.unexpectedNull("templated", "templated", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    ttl = intAdapter.fromJson(reader)
                    if (ttl == null) {
                        throw Util.unexpectedNull("ttl", "ttl", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    timeout = intAdapter.fromJson(reader)
                    if (timeout == null) {
                        throw Util.unexpectedNull("timeout", "timeout", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    readTimeout = intAdapter.fromJson(reader)
                    if (readTimeout == null) {
                        throw Util.unexpectedNull("readTimeout", "readTimeout", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    writeTimeout = intAdapter.fromJson(reader)
                    if (writeTimeout == null) {
                        throw Util.unexpectedNull("writeTimeout", "writeTimeout", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    connectTimeout = intAdapter.fromJson(reader)
                    if (connectTimeout == null) {
                        throw Util.unexpectedNull("connectTimeout", "connectTimeout", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor directly
        if (mask == 0xfffffc00.toInt()) {
            // With bits 0 to 9 all cleared, -1 has become 0xfffffc00, so no defaults are needed
            // and the casts only drop nullability.
            return ConfigurationEndpoint(
                headers = headers as DefaultEdgeHeaders,
                optionalHeaders = optionalHeaders as Map<String, String>,
                href = href as String,
                method = method as HttpMethod,
                templated = templated as Boolean,
                ttl = ttl as Int,
                timeout = timeout as Int,
                readTimeout = readTimeout as Int,
                writeTimeout = writeTimeout as Int,
                connectTimeout = connectTimeout as Int,
            )
        } else {
            // Example: JSON with only href and method clears bits 2 and 3, giving mask 0xfffffff3,
            // so headers, optionalHeaders, templated and the five integers take their declared
            // defaults.
            var localConstructor: Constructor<ConfigurationEndpoint>? = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the ten properties, then an Int mask, then a
                // marker, which is why the Int primitive type appears six times.
                localConstructor =
                    ConfigurationEndpoint::class.java.getDeclaredConstructor(
                        DefaultEdgeHeaders::class.java, Map::class.java, String::class.java,
                        HttpMethod::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter; properties never read are passed as
            // null or the placeholders above and replaced by their defaults.
            return localConstructor.newInstance(
                headers, optionalHeaders, href, method, templated,
                ttl, timeout, readTimeout, writeTimeout, connectTimeout,
                mask, null
            )
        }
    }

    /**
     * Every property is written, even one equal to its default, so the output carries all ten
     * names.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationEndpoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headers")
        defaultEdgeHeadersAdapter.toJson(writer, value_.headers)
        writer.name("optionalHeaders")
        mapOfStringStringAdapter.toJson(writer, value_.optionalHeaders)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.name("method")
        httpMethodAdapter.toJson(writer, value_.method)
        writer.name("templated")
        booleanAdapter.toJson(writer, value_.templated)
        writer.name("ttl")
        intAdapter.toJson(writer, value_.ttl)
        writer.name("timeout")
        intAdapter.toJson(writer, value_.timeout)
        writer.name("readTimeout")
        intAdapter.toJson(writer, value_.readTimeout)
        writer.name("writeTimeout")
        intAdapter.toJson(writer, value_.writeTimeout)
        writer.name("connectTimeout")
        intAdapter.toJson(writer, value_.connectTimeout)
        writer.endObject()
    }
}
