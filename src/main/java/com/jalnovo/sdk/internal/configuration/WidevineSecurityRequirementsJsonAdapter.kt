/*
 * Converts WidevineSecurityRequirements to and from a JSON object with the keys enabled and
 * minimumSecurityLevel, handing each value to a Moshi boolean or enum adapter. While reading, each
 * key found clears its own bit in a mask. When both keys arrived the primary constructor is
 * called; otherwise a cached reflected default-argument constructor receives the mask and fills
 * each missing field with the data class default. Writing emits both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidevineSecurityRequirementsJsonAdapter(moshi: Moshi) : JsonAdapter<WidevineSecurityRequirements>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "minimumSecurityLevel")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    private val widevineSecurityLevelAdapter: JsonAdapter<WidevineSecurityLevel> =
        moshi.adapter(WidevineSecurityLevel::class.java,
        emptySet(), "minimumSecurityLevel")

    /**
     * Looked up once by reflection and reused; volatile publishes it to other threads, and
     * concurrent first calls just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WidevineSecurityRequirements>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WidevineSecurityRequirements)"
    }

    override fun fromJson(reader: JsonReader): WidevineSecurityRequirements {
        reader.beginObject()
        // Cleared bits mark the constructor parameters that were read from the JSON.
        var mask = -1
        // The false and null placeholders reach the constructor only when their mask bits remain
        // set, and then the class defaults replace them.
        var bool: Boolean? = false
        var widevineSecurityLevel: WidevineSecurityLevel? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        bool = booleanAdapter.fromJson(reader)
                        if (bool == null) {
                            val exception = Util.unexpectedNull("enabled", "enabled", reader)
                            throw exception
                        }
                        // Clears bit 0; a repeated key overwrites the value and leaves the mask
                        // unchanged.
                        mask = mask and -2
                    }
                    1 -> {
                        widevineSecurityLevel = widevineSecurityLevelAdapter.fromJson(reader)
                        // An explicit JSON null fails here rather than falling back to level3.
                        if (widevineSecurityLevel == null) {
                            val exception = Util.unexpectedNull("minimumSecurityLevel", "minimumSecurityLevel", reader)
                            throw exception
                        }
                        mask = mask and -3
                    }
                }
            } else {
                // Unrecognised keys are consumed with their values so parsing continues.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared; with only enabled present the mask is -2, bit 1
        // is still set, and level3 is supplied as the default.
        if (mask == -4) {
            return WidevineSecurityRequirements(bool as Boolean,
                widevineSecurityLevel as WidevineSecurityLevel)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                val requirementsClass = WidevineSecurityRequirements::class.java
                val booleanType = Boolean::class.javaPrimitiveType
                val clazz = WidevineSecurityLevel::class.java
                val intType = Integer::class.javaPrimitiveType
                constructorRef = requirementsClass.getDeclaredConstructor(
                    booleanType,
                    clazz,
                    intType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            val newInstance = constructorRef.newInstance(bool,
                widevineSecurityLevel, Integer.valueOf(mask), null)
            return newInstance as WidevineSecurityRequirements
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidevineSecurityRequirements?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enabled")
            booleanAdapter.toJson(writer, value_.enabled)
            writer.name("minimumSecurityLevel")
            widevineSecurityLevelAdapter.toJson(writer, value_.minimumSecurityLevel)
            writer.endObject()
        }
    }
}
