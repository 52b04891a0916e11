/*
 * Reads and writes SessionServiceConfiguration as a JSON object with client and extras keys,
 * handing each value to its own Moshi adapter. fromJson records in a bit mask which keys appeared.
 * When both appeared it calls the primary constructor. Otherwise it falls back to Kotlin's
 * default-argument constructor, so missing keys take the data class defaults. That constructor is
 * looked up reflectively once and cached in constructorRef for later reads.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SessionServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionServiceConfiguration>() {
    /**
     * The positions here fix the selectName results: 0 for client and 1 for extras.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
        moshi.adapter(
            DefaultServiceClientDefinition::class.java,
            emptySet(), "client"
        )

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
        moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<SessionServiceConfiguration>? = null

    override fun toString(): String {
        // 49 is the exact length: a 21-character prefix, a 27-character type name and one
        // parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("SessionServiceConfiguration")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SessionServiceConfiguration {
        var clientDefinition: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null
        // Every bit starts set, meaning "use the default". Bit 0 is client and bit 1 is extras,
        // and each bit is cleared once its key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, and ignored, so they do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    clientDefinition = defaultServiceClientDefinitionAdapter.fromJson(reader)
                    // A JSON null for client throws here instead of being replaced by the default;
                    // only an absent key falls back to the default.
                    if (clientDefinition == null) {
                        throw Util.missingProperty(
                            "client", "client",
                            reader
                        )
                    }
                    // Clearing bit 0 turns -1 into -2.
                    mask = mask and 1.inv()
                }

                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.missingProperty(
                            "extras", "extras",
                            reader
                        )
                    }
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys present: -1 with bits 0 and 1 cleared is -4 (binary ending in 100), so both
        // locals are non-null and the !! assertions hold.
        if (mask == -4) {
            return SessionServiceConfiguration(
                client = clientDefinition!!,
                extras = extras!!
            )
        } else {
            // Here a bit is still set, for example mask -2 when only client appeared. The
            // default-argument constructor substitutes defaults for the set bits and ignores the
            // nulls passed in those slots.
            var localConstructor: Constructor<SessionServiceConfiguration>? = constructorRef
            // Concurrent first calls may each do the lookup. The volatile field makes the stored
            // reference visible to later reads on other threads.
            if (localConstructor == null) {
                localConstructor = SessionServiceConfiguration::class.java.getDeclaredConstructor(
                    DefaultServiceClientDefinition::class.java,
                    NullServiceExtras::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                clientDefinition, extras, mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SessionServiceConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written in this fixed order, while fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value.extras)
        writer.endObject()
    }

}
