/*
 * Converts a CommerceServiceClientDefinition to and from a JSON object with the keys baseUrl,
 * endpoints and extras, passing each value to a nested Moshi adapter. fromJson tracks which keys
 * it saw in a bit mask. If all three were present it calls the primary constructor; otherwise it
 * calls the Kotlin defaults constructor, looked up by reflection and cached in constructorRef, so
 * absent keys take the class's defaults. toJson writes all three keys in that order.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CommerceServiceClientDefinitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommerceServiceClientDefinition>() {

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<CommerceServiceClientDefinition>? = null

    /**
     * selectName returns an index into this list, so its order must match the when branches 0, 1
     * and 2 below; names not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseUrl",
        "endpoints",
        "extras"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "baseUrl"
    )

    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Link::class.java
        ),
        emptySet(),
        "endpoints"
    )

    private val commerceClientExtrasAdapter: JsonAdapter<CommerceClientExtras> = moshi.adapter(
        CommerceClientExtras::class.java,
        emptySet(),
        "extras"
    )

    override fun toString(): String {
        // 53 is the exact length of the result: 21 characters of prefix, 31 of class name and the
        // closing parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("CommerceServiceClientDefinition").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CommerceServiceClientDefinition {
        var baseUrl: String? = null
        var endpoints: Map<String, Link>? = null
        var extras: CommerceClientExtras? = null
        // All bits start set. Reading baseUrl, endpoints or extras clears bit 1, 2 or 4, and any
        // bit still set makes the defaults constructor use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null throws rather than counting as absent, and a
                    // repeated key overwrites the earlier value.
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseUrl",
                        "baseUrl",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    endpoints = mapOfStringLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endpoints",
                        "endpoints",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    extras = commerceClientExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extras",
                        "extras",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0004.inv()
                }
            }
        }
        reader.endObject()
        // For example, with only baseUrl present the mask is -1 and not 1 = 0xfffffffe, which is
        // not 0xfffffff8, so the else branch fills endpoints and extras from their defaults.
        return if (mask0 == 0xffff_fff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CommerceServiceClientDefinition(
                baseUrl = baseUrl as String,
                endpoints = endpoints as Map<String, Link>,
                extras = extras as CommerceClientExtras
            )
        } else {
            val localConstructor: Constructor<CommerceServiceClientDefinition> =
                this.constructorRef ?: CommerceServiceClientDefinition::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    CommerceClientExtras::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The fourth parameter gets null and its bit (8) is never cleared, so it always takes
            // its default; the last null fills the marker slot.
            localConstructor.newInstance(
                baseUrl,
                endpoints,
                extras,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommerceServiceClientDefinition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        commerceClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
