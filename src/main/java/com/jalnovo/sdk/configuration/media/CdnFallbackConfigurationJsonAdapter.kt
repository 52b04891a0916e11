/*
 * Reads and writes CdnFallbackConfiguration as a JSON object with the keys isEnabled,
 * defaultTimeout and fallbackLimit. fromJson clears one mask bit for each key it finds. When all
 * three keys are found it calls the primary constructor. Otherwise it reflects the Kotlin
 * default-argument constructor, caches it in constructorRef, and passes it the mask, so missing
 * keys take their defaults. toJson always writes all three keys, defaults included.
 */
package com.jalnovo.sdk.configuration.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class CdnFallbackConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<CdnFallbackConfiguration>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("isEnabled", "defaultTimeout", "fallbackLimit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isEnabled")

    /**
     * One Int adapter serves both defaultTimeout and fallbackLimit, since both are non-null Int
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "defaultTimeout")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(")
            .append("CdnFallbackConfiguration").append(')') }

    override fun fromJson(reader: JsonReader): CdnFallbackConfiguration {
        // Placeholder values only. For an absent key the mask bit stays set, and the
        // default-argument constructor substitutes the declared default.
        var isEnabled: Boolean? = false
        var defaultTimeout: Int? = 0
        var fallbackLimit: Int? = 0
        // A set bit marks a property that was absent and keeps its default
        var booleanConstructorIntIntIntDefaultMarker: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null property throws instead of using the default.
                    isEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                    booleanConstructorIntIntIntDefaultMarker =
                            booleanConstructorIntIntIntDefaultMarker and 0b001.inv()
                }
                1 -> {
                    defaultTimeout = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultTimeout", "defaultTimeout", reader)
                    booleanConstructorIntIntIntDefaultMarker =
                            booleanConstructorIntIntIntDefaultMarker and 0b010.inv()
                }
                2 -> {
                    fallbackLimit = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackLimit", "fallbackLimit", reader)
                    booleanConstructorIntIntIntDefaultMarker =
                            booleanConstructorIntIntIntDefaultMarker and 0b100.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 leaves -8. This branch runs only when every key
        // appeared, so each !! has a value.
        if (booleanConstructorIntIntIntDefaultMarker == -8) {
            return CdnFallbackConfiguration(
                    isEnabled!!,
                    defaultTimeout!!,
                    fallbackLimit!!
            )
        } else {
            // If only isEnabled appears, the mask is -2. Bits 1 and 2 stay set, so defaultTimeout
            // becomes 50 and fallbackLimit becomes 8.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CdnFallbackConfiguration> = this.constructorRef ?:
            CdnFallbackConfiguration::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    isEnabled,
                    defaultTimeout,
                    fallbackLimit,
                    booleanConstructorIntIntIntDefaultMarker,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CdnFallbackConfiguration?) {
        // Null cannot be written directly; the adapter must be wrapped in nullSafe to write
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        this.booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("defaultTimeout")
        this.intAdapter.toJson(writer, value.defaultTimeout)
        writer.name("fallbackLimit")
        this.intAdapter.toJson(writer, value.fallbackLimit)
        writer.endObject()
    }

    /**
     * Cached after the first reflective lookup. Volatile, so a constructor stored by one thread is
     * seen by other threads, which then skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CdnFallbackConfiguration>? = null
}
