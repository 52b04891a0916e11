/*
 * Converts WidevineConfig to and from JSON while keeping the data class's defaults for keys the
 * input leaves out. While reading, a bitmask records which of the three keys were seen. If all
 * three were read, the primary constructor is called. Otherwise a constructor that takes the mask
 * is looked up by reflection, cached, and left to apply defaults to the fields whose bits are
 * still set. Writing always emits all three properties.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class WidevineConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WidevineConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "minimumSecurityLevel",
        "isContentAccessRestricted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    private val widevineSecurityLevelAdapter: JsonAdapter<WidevineSecurityLevel> =
        moshi.adapter(WidevineSecurityLevel::class.java, emptySet(), "minimumSecurityLevel")

    /**
     * Holds the reflected defaults constructor after its first lookup. Volatile makes the stored
     * reference visible across threads, although two threads may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<WidevineConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WidevineConfig)"

    override fun fromJson(reader: JsonReader): WidevineConfig {
        reader.beginObject()
        // These placeholder values reach the result only for keys that were read; for absent keys
        // the mask tells the constructor to use the defaults.
        var enabled: Boolean = false
        var minimumSecurityLevel: WidevineSecurityLevel? = null
        var isContentAccessRestricted: Boolean = false
        // All bits start set. Reading enabled, minimumSecurityLevel or isContentAccessRestricted
        // clears bit 1, 2 or 4 respectively.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    minimumSecurityLevel = widevineSecurityLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minimumSecurityLevel", "minimumSecurityLevel", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isContentAccessRestricted = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isContentAccessRestricted", "isContentAccessRestricted", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 equals -1 with bits 1, 2 and 4 cleared, which means every key was present. With only
        // enabled read, the mask is -2 and the else branch runs.
        return if (mask == -8) {
            // The cast holds because reaching mask -8 requires key 1 to have been read, and a null
            // value for it throws.
            WidevineConfig(enabled, minimumSecurityLevel as WidevineSecurityLevel,
                isContentAccessRestricted)
        } else {
            val constructor = constructorRef ?: WidevineConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, WidevineSecurityLevel::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The trailing null fills the marker parameter. With mask -2, minimumSecurityLevel and
            // isContentAccessRestricted take their defaults, and the passed null and false are
            // ignored.
            constructor.newInstance(enabled, minimumSecurityLevel,
                isContentAccessRestricted, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidevineConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("minimumSecurityLevel")
        widevineSecurityLevelAdapter.toJson(writer, value_.minimumSecurityLevel)
        writer.name("isContentAccessRestricted")
        booleanAdapter.toJson(writer, value_.isContentAccessRestricted)
        writer.endObject()
    }
}
