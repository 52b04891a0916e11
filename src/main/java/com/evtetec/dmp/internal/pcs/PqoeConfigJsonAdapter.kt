/*
 * Converts PqoeConfig to and from JSON with Moshi, keeping the data class defaults for keys that
 * are missing from the input. fromJson records which keys it read in a bit mask. If both keys were
 * read it calls the normal constructor; otherwise it calls the Kotlin defaults constructor, found
 * by reflection and cached in constructorRef. toJson writes both fields every time.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PqoeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PqoeConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enableOfflineEvents",
        "enablePlaybackCustomEvents"
    )
    /**
     * A single boolean adapter serves both fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enableOfflineEvents")

    override fun toString(): String = Strings.buildString(32, "GeneratedJsonAdapter(PqoeConfig)")

    override fun fromJson(reader: JsonReader): PqoeConfig? {
        // Bit 0 stands for enableOfflineEvents and bit 1 for enablePlaybackCustomEvents. A set bit
        // means the key was not read, so its default applies.
        var mask0 = -1
        // These false placeholders are only passed on while their bit is still set, and the
        // constructor then replaces them with the true defaults.
        var enableOfflineEvents: Boolean? = false
        var enablePlaybackCustomEvents: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enableOfflineEvents = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enableOfflineEvents",
                            "enableOfflineEvents",
                            reader
                        )
                    // The bit is cleared after a successful read; a repeated key overwrites the
                    // value and clears the same bit again.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    enablePlaybackCustomEvents = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enablePlaybackCustomEvents",
                            "enablePlaybackCustomEvents",
                            reader
                        )
                    mask0 = mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"enableOfflineEvents":false} leaves the mask at 0xfffffffe. The else branch
        // runs, and because bit 1 is still set, the defaults constructor sets
        // enablePlaybackCustomEvents to true.
        reader.endObject()
        // Every property was present: call the constructor directly, otherwise let the defaults constructor fill the gaps
        return if (mask0 == 0xfffffffc.toInt()) {
            // Both keys were read, so the mask is -1 with bits 0 and 1 cleared, giving 0xfffffffc,
            // and the casts act on real parsed values.
            PqoeConfig(
                enableOfflineEvents = enableOfflineEvents as Boolean,
                enablePlaybackCustomEvents = enablePlaybackCustomEvents as Boolean,
            )
        } else {
            (constructorRef
                ?: PqoeConfig::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
                    .newInstance(
                        enableOfflineEvents,
                        enablePlaybackCustomEvents,
                        mask0,
                        null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: PqoeConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableOfflineEvents")
        booleanAdapter.toJson(writer, value.enableOfflineEvents)
        writer.name("enablePlaybackCustomEvents")
        booleanAdapter.toJson(writer, value.enablePlaybackCustomEvents)
        writer.endObject()
    }

    /**
     * Looked up on the first use of the defaults path and then reused. It is volatile so that
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PqoeConfig>? = null
}
