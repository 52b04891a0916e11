/*
 * Converts a CommerceServiceConfiguration to and from a JSON object with the keys client and
 * extras. fromJson reads each known key through its nested adapter and clears a bit in a mask as
 * it goes. It builds the result with the primary constructor when both keys appeared, and
 * otherwise with the reflective defaults constructor cached in constructorRef. toJson always
 * writes both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CommerceServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommerceServiceConfiguration>() {

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<CommerceServiceConfiguration>? = null

    /**
     * selectName returns 0 for client and 1 for extras, which match the branches of the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client",
        "extras"
    )

    private val commerceServiceClientDefinitionAdapter: JsonAdapter<CommerceServiceClientDefinition> =
        moshi.adapter(
            CommerceServiceClientDefinition::class.java,
            emptySet(),
            "client"
        )

    private val commerceServiceExtrasAdapter: JsonAdapter<CommerceServiceExtras> = moshi.adapter(
        CommerceServiceExtras::class.java,
        emptySet(),
        "extras"
    )

    override fun toString(): String {
        // 50 is the exact length of the result: 21 characters of prefix, 28 of class name and one
        // parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("CommerceServiceConfiguration").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CommerceServiceConfiguration {
        var client: CommerceServiceClientDefinition? = null
        var extras: CommerceServiceExtras? = null
        // All bits are set at the start; reading client clears bit 1 and reading extras clears bit
        // 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for either key throws instead of falling back to the
                    // default.
                    client = commerceServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client",
                        "client",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    extras = commerceServiceExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extras",
                        "extras",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. For example, for {} the mask stays -1, so
        // the defaults constructor gets two nulls and substitutes
        // CommerceServiceClientDefinition() and CommerceServiceExtras().
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xffff_fffc.toInt()) {
            CommerceServiceConfiguration(
                client = client as CommerceServiceClientDefinition,
                extras = extras as CommerceServiceExtras
            )
        } else {
            val localConstructor: Constructor<CommerceServiceConfiguration> =
                this.constructorRef ?: CommerceServiceConfiguration::class.java.getDeclaredConstructor(
                    CommerceServiceClientDefinition::class.java,
                    CommerceServiceExtras::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                client,
                extras,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommerceServiceConfiguration?) {
        // Null must be handled before this method is reached, for example by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        commerceServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        commerceServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
