/*
 * Maps HttpEnvelopeClientConfiguration to and from a JSON object with the keys baseUrl, endpoints,
 * extras and headers, using one adapter per property type built from the Moshi instance. fromJson
 * reads keys in any order, skips unknown ones, rejects explicit nulls and tracks the keys present
 * in a bitmask. If all four keys were present it calls the constructor directly; otherwise it
 * calls the defaults constructor found by reflection and cached in constructorRef, so absent
 * properties take their declared empty defaults. toJson always writes all four keys.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.configuration.NullClientExtras
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpEnvelopeClientConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HttpEnvelopeClientConfiguration>() {
    /**
     * A name's position in this list is the index that selectName returns, which matches branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseUrl", "endpoints", "extras", "headers"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

    /**
     * This requests an adapter for Map<String, Link> through a parameterized type, because a
     * Kotlin class literal alone carries no type arguments.
     */
    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,Link::class.java),
            emptySet(), "endpoints")

    private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> =
        moshi.adapter(NullClientExtras::class.java, emptySet(), "extras")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
            "headers")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("HttpEnvelopeClientConfiguration").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeClientConfiguration>? = null

    override fun fromJson(reader: JsonReader): HttpEnvelopeClientConfiguration {
        var baseUrl: String? = null
        var endpoints: Map<String, Link>? = null
        var extras: NullClientExtras? = null
        var headers: Map<String, String>? = null
        // Bits 0 to 3 track baseUrl, endpoints, extras and headers in that order, and each key
        // present clears its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for baseUrl throws here instead of falling back to the empty
                    // default, since only an absent key gets the default.
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    endpoints = mapOfStringLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoints",
                        "endpoints", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    extras = nullClientExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    headers = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers", "headers", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared, which is reached only when all four
        // keys appeared. For example, a payload with only baseUrl leaves mask at 0xfffffffe and
        // takes the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HttpEnvelopeClientConfiguration(
                baseUrl!!,
                endpoints!!,
                extras!!,
                headers!!
            )
        } else {
            // The constructor lookup lists the four property types, then an int for the mask, then
            // the marker type. Both Map parameters appear as raw Map because their generic
            // arguments are erased.
            val localConstructor: Constructor<HttpEnvelopeClientConfiguration> =
                this.constructorRef ?:
                    HttpEnvelopeClientConfiguration::class.java.getDeclaredConstructor(String::class.java,
                    Map::class.java, NullClientExtras::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                    }
            // Missing properties are passed as null, and the set bits in mask make the constructor
            // use defaults for them. The trailing null fills the marker slot.
            return localConstructor.newInstance(baseUrl, endpoints, extras, headers, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HttpEnvelopeClientConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        nullClientExtrasAdapter.toJson(writer, value_.extras)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
