/*
 * Converts EnvelopeConfiguration to and from JSON in Moshi's generated-adapter style. fromJson
 * reads the four known keys, skips unknown ones and records in a bit mask which keys appeared.
 * When all four are present it calls the primary constructor. Otherwise it reflects once for the
 * synthetic defaults constructor, caches it and passes the mask, so missing properties take their
 * declared defaults. toJson writes all four keys, categories included even when null.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class EnvelopeConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvelopeConfiguration>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("categories", "bufferDefaults", "outboundEnabled", "validationAllowed")

    private val nullableMapOfStringEnvelopeCategoryConfigurationAdapter:
            JsonAdapter<Map<String, EnvelopeCategoryConfiguration>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, EnvelopeCategoryConfiguration::class.java),
            emptySet(),
            "categories"
        )

    private val envelopeBufferConfigurationAdapter: JsonAdapter<EnvelopeBufferConfiguration> =
        moshi.adapter(EnvelopeBufferConfiguration::class.java, emptySet(), "bufferDefaults")

    /**
     * This one Boolean adapter serves both outboundEnabled and validationAllowed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "outboundEnabled")

    /**
     * Volatile so a constructor found on one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnvelopeConfiguration>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(EnvelopeConfiguration)".toString()

    override fun fromJson(reader: JsonReader): EnvelopeConfiguration {
        var categories: Map<String, EnvelopeCategoryConfiguration>? = null
        var defaults: EnvelopeBufferConfiguration? = null
        var outboundEnabled: Boolean? = false
        var validationAllowed: Boolean? = false
        // Starts as all ones; reading key i clears bit i, so the bits still set mark the missing
        // properties.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categories = nullableMapOfStringEnvelopeCategoryConfigurationAdapter.fromJson(reader)
                    // Clears bit 0; a JSON null is accepted here because categories is nullable.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Unlike categories, a JSON null here throws, since bufferDefaults is
                    // non-null.
                    defaults = envelopeBufferConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bufferDefaults", "bufferDefaults", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    outboundEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outboundEnabled", "outboundEnabled", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    validationAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validationAllowed", "validationAllowed", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // All four properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffffff0.toInt()) {
            return EnvelopeConfiguration(
                categories,
                defaults as EnvelopeBufferConfiguration,
                outboundEnabled as Boolean,
                validationAllowed as Boolean
            )
        }

        // Example: JSON holding only outboundEnabled clears bit 2, leaving mask0 = 0xfffffffb, so
        // the constructor below fills defaults for categories, bufferDefaults and
        // validationAllowed.
        var cached = constructorRef
        if (cached == null) {
            // The parameter list must mirror the synthetic defaults constructor: the four
            // properties, the int mask and the marker type. If EnvelopeConfiguration's constructor
            // changes, this lookup throws NoSuchMethodException.
            cached = EnvelopeConfiguration::class.java.getDeclaredConstructor(
                Map::class.java,
                EnvelopeBufferConfiguration::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // The trailing null fills the marker parameter.
        return cached.newInstance(categories, defaults, outboundEnabled, validationAllowed, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EnvelopeConfiguration?) {
        // Null is rejected here; wrapping the adapter with nullSafe() handles it before this
        // point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // combinedEnvelopes is not written; it is rebuilt from categories when the object is
        // constructed.
        writer.beginObject()
        writer.name("categories")
        nullableMapOfStringEnvelopeCategoryConfigurationAdapter.toJson(writer, value_.categories)
        writer.name("bufferDefaults")
        envelopeBufferConfigurationAdapter.toJson(writer, value_.bufferDefaults)
        writer.name("outboundEnabled")
        booleanAdapter.toJson(writer, value_.outboundEnabled)
        writer.name("validationAllowed")
        booleanAdapter.toJson(writer, value_.validationAllowed)
        writer.endObject()
    }
}
