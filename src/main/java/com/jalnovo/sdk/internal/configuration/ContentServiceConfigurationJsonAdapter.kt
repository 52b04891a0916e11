/*
 * Maps ContentServiceConfiguration to and from a JSON object with client and extras keys, handing
 * each nested object to the adapter Moshi supplies for its type. fromJson tracks the keys it sees
 * in a bit mask. It calls the constructor directly only when both keys were present, and otherwise
 * uses a defaults constructor found by reflection. toJson always writes both keys, client first.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContentServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentServiceConfiguration>() {

    private val options =
        JsonReader.Options.of("client", "extras")

    private val contentServiceClientDefinitionAdapter: JsonAdapter<ContentServiceClientDefinition> =
        moshi.adapter(
            ContentServiceClientDefinition::class.java,
            emptySet(), "client"
        )

    private val contentExtrasAdapter: JsonAdapter<ContentExtras> =
        moshi.adapter(
            ContentExtras::class.java, emptySet(), "extras"
        )

    @Volatile
    private var constructorRef: Constructor<ContentServiceConfiguration>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ContentServiceConfiguration)"

    override fun fromJson(reader: JsonReader): ContentServiceConfiguration {
        // Bit 0 stands for client and bit 1 for extras. Each bit starts set and is cleared when
        // its key is read.
        var mask0 = -1

        reader.beginObject()

        var client: ContentServiceClientDefinition? = null
        var extras: ContentExtras? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    client = contentServiceClientDefinitionAdapter.fromJson(reader)
                    if (client == null) {
                        // An explicit null value fails the parse instead of falling back to the
                        // default.
                        throw Util.unexpectedNull("client", "client", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    extras = contentExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.unexpectedNull("extras", "extras", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 has both low bits cleared, which means both keys appeared.
        if (mask0 == -4) {
            return ContentServiceConfiguration(
                client = client as ContentServiceClientDefinition,
                extras = extras as ContentExtras
            )
        } else {
            // This constructor's signature adds an int mask and the default-constructor marker
            // after the two declared parameters. The result is cached for later calls.
            val localConstructor: Constructor<ContentServiceConfiguration> = this.constructorRef
                ?: ContentServiceConfiguration::class.java.getDeclaredConstructor(
                    ContentServiceClientDefinition::class.java,
                    ContentExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON holding only extras gives -1 and not 2, which is -3. Bit 0 stays set,
            // so client takes its default ContentServiceClientDefinition().
            return localConstructor.newInstance(
                client,
                extras,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentServiceConfiguration?) {
        if (value_ == null) {
            // Nullable values must go through a nullSafe wrapper, because this adapter never
            // writes null itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("client")
        contentServiceClientDefinitionAdapter.toJson(writer, value_.client)

        writer.name("extras")
        contentExtrasAdapter.toJson(writer, value_.extras)

        writer.endObject()
    }
}
