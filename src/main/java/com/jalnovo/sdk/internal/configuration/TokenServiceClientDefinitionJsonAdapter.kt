/*
 * Converts a token service client definition to and from a JSON object with "baseUrl", "endpoints"
 * and "extras", each value going through the Moshi adapter for its type. The headers property is
 * never read or written, so after a round trip it is always the empty default. fromJson tracks the
 * keys it saw in a bit mask. It uses the primary constructor when all three appear, and otherwise
 * Kotlin's default-argument constructor, found by reflection once and then cached.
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

/**
 * Reads and writes TokenServiceClientDefinition.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class TokenServiceClientDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<TokenServiceClientDefinition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

    /**
     * Types.newParameterizedType keeps the Link value type, so each endpoint entry is read as a
     * Link and not as an untyped map.
     */
    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Link::class.java), emptySet(), "endpoints")

    private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> = moshi.adapter(NullClientExtras::class.java, emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<TokenServiceClientDefinition>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TokenServiceClientDefinition)"

    override fun fromJson(reader: JsonReader): TokenServiceClientDefinition {
        var baseUrl: String? = null
        var endpoints: Map<String, Link>? = null
        var extras: NullClientExtras? = null
        // Bits 0 to 2 stand for baseUrl, endpoints and extras, and bit 3 for headers. Bit 3 is
        // never cleared, so headers always takes its default on this path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endpoints = mapOfStringLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoints", "endpoints", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    extras = nullClientExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -8) {
            // The mask is -8 (-1 with bits 0 to 2 cleared) only when all three keys were read, so
            // each cast holds. headers is left to its default here.
            @Suppress("UNCHECKED_CAST")
            return TokenServiceClientDefinition(
                baseUrl = baseUrl as String,
                endpoints = endpoints as Map<String, Link>,
                extras = extras as NullClientExtras
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<TokenServiceClientDefinition> = this.constructorRef
                ?: TokenServiceClientDefinition::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    NullClientExtras::class.java,
                    Map::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent keys pass null and keep their bit set. With only "baseUrl" present the mask
            // is -2, so endpoints, extras and headers take emptyMap(), NullClientExtras() and
            // emptyMap(). The fourth argument is the headers slot and the last is the marker slot.
            return localConstructor.newInstance(
                baseUrl,
                endpoints,
                extras,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokenServiceClientDefinition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in the order fromJson matches them and leaves headers out.
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        nullClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
