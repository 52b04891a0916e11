/*
 * Reads and writes SocketClientConfiguration as a JSON object with baseUrl, endpoints and extras
 * keys, each handled by a Moshi adapter built once in the constructor. fromJson tracks in a bit
 * mask which keys appeared. It calls the primary constructor only when all three did; otherwise it
 * invokes Kotlin's default-argument constructor, cached in constructorRef, so missing keys get the
 * data class defaults. The transient headers property is never read or written and always starts
 * from its default.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SocketClientConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocketClientConfiguration>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    /**
     * The parameterized java.util.Map<String, Link> type makes Moshi decode each endpoint value
     * with the Link adapter.
     */
    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Link::class.java
            ), emptySet(),
            "endpoints"
        )

    private val socketsClientExtrasAdapter: JsonAdapter<SocketsClientExtras> =
        moshi.adapter(SocketsClientExtras::class.java, emptySet(), "extras")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<SocketClientConfiguration>? = null

    override fun toString(): String {
        // 47 is the exact length: a 21-character prefix, a 25-character type name and one
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("SocketClientConfiguration")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SocketClientConfiguration {
        var baseUrl: String? = null
        var endpoints: Map<String, Link>? = null
        var extras: SocketsClientExtras? = null
        // Bits 0, 1 and 2 stand for baseUrl, endpoints and extras. Bit 3 stands for headers and is
        // never cleared, since headers is not in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    // An explicit null for any of the three keys throws instead of falling back to
                    // the default.
                    if (baseUrl == null) {
                        throw Util.missingProperty(
                            "baseUrl",
                            "baseUrl", reader
                        )
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    endpoints = mapOfStringLinkAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw Util.missingProperty(
                            "endpoints", "endpoints",
                            reader
                        )
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    extras = socketsClientExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.missingProperty("extras", "extras", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // All three keys seen: -1 with bits 0 to 2 cleared is -8. The primary constructor is used,
        // and headers takes its default there too.
        if (mask == -8) {
            return SocketClientConfiguration(
                baseUrl = baseUrl!!,
                endpoints = endpoints!!,
                extras = extras!!
            )
        } else {
            // At least one of bits 0 to 2 is set here. For example, reading only baseUrl gives
            // mask -2, so endpoints becomes emptyMap() and extras becomes SocketsClientExtras().
            var localConstructor: Constructor<SocketClientConfiguration>? = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the four properties, followed by the Int mask and the
                // marker. Map properties appear as java.util.Map, hence MutableMap::class.java.
                localConstructor = SocketClientConfiguration::class.java.getDeclaredConstructor(
                    String::class.java,
                    MutableMap::class.java,
                    SocketsClientExtras::class.java,
                    MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // The fourth-position null is for headers and is replaced by its default because bit 3
            // is set; the last null fills the marker.
            return localConstructor.newInstance(
                baseUrl, endpoints, extras,
                null, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SocketClientConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // headers is left out of the output, so any headers assigned in code are lost on a
        // write-then-read round trip.
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value.endpoints)
        writer.name("extras")
        socketsClientExtrasAdapter.toJson(writer, value.extras)
        writer.endObject()
    }

}
