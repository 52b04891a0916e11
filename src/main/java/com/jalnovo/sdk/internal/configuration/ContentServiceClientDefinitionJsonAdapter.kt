/*
 * Converts ContentServiceClientDefinition to and from a JSON object with baseUrl, endpoints and
 * extras keys, passing each value to an adapter obtained from the Moshi instance. headers is never
 * read or written here, so after parsing it always holds its declared default. fromJson records
 * the keys it sees in a bit mask. It then calls the plain constructor, or a cached reflective one
 * that fills in defaults for missing keys. toJson writes all three keys in a fixed order.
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

class ContentServiceClientDefinitionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentServiceClientDefinition>() {

    /**
     * selectName returns index 0, 1 or 2 for these names, matching the when branches below; any
     * other name yields -1.
     */
    private val options =
        JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "baseUrl"
    )

    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Link::class.java
        ),
        emptySet(), "endpoints"
    )

    private val contentClientExtrasAdapter: JsonAdapter<ContentClientExtras> = moshi.adapter(
        ContentClientExtras::class.java, emptySet(), "extras"
    )

    @Volatile
    private var constructorRef: Constructor<ContentServiceClientDefinition>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ContentServiceClientDefinition)"

    override fun fromJson(reader: JsonReader): ContentServiceClientDefinition {
        // Bit 0 is baseUrl, bit 1 is endpoints and bit 2 is extras. Each bit is cleared when its
        // key is read, and a repeated key simply overwrites the earlier value.
        var mask0 = -1

        reader.beginObject()

        var baseUrl: String? = null
        var endpoints: Map<String, Link>? = null
        var extras: ContentClientExtras? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    if (baseUrl == null) {
                        // A JSON null is an error here, not a request for the default value.
                        throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    endpoints = mapOfStringLinkAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw Util.unexpectedNull("endpoints", "endpoints", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    extras = contentClientExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.unexpectedNull("extras", "extras", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
            }
        }

        reader.endObject()

        // -8 means bits 0 to 2 are all cleared, so every JSON key was present. Bit 3 is still set,
        // but headers is left out of this call and takes its default anyway.
        if (mask0 == -8) {
            return ContentServiceClientDefinition(
                baseUrl = baseUrl as String,
                endpoints = endpoints as Map<String, Link>,
                extras = extras as ContentClientExtras
            )
        } else {
            val localConstructor: Constructor<ContentServiceClientDefinition> =
                this.constructorRef ?: ContentServiceClientDefinition::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    ContentClientExtras::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Example: if only baseUrl is present, the mask is -1 and not 1, which is -2. Bits 1,
            // 2 and 3 are still set, so the constructor defaults endpoints, extras and headers,
            // and the null in the headers slot is ignored.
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

    override fun toJson(writer: JsonWriter, value_: ContentServiceClientDefinition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)

        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value_.endpoints)

        writer.name("extras")
        contentClientExtrasAdapter.toJson(writer, value_.extras)

        writer.endObject()
    }
}
