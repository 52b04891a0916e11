/*
 * Converts RendererConfig to and from JSON with Moshi, keeping the data class defaults for any of
 * its three keys left out of the input. fromJson tracks which keys it read in mask0. If all three
 * were read, it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor
 * through reflection, looked up once and kept in constructorRef. toJson always writes all three
 * keys in declaration order.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RendererConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RendererConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "forceDecoderReinitOnFrameRateChange",
        "requiresTunnelingDecoder",
        "minUHDCompressionRatio"
    )
    /**
     * Shared by both boolean fields; minUHDCompressionRatio has its own int adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forceDecoderReinitOnFrameRateChange")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "minUHDCompressionRatio")

    override fun toString(): String = Strings.buildString(36, "GeneratedJsonAdapter(RendererConfig)")

    override fun fromJson(reader: JsonReader): RendererConfig? {
        // Bits 0, 1 and 2 match option indexes 0, 1 and 2. A bit still set after the loop marks a
        // key that was never read.
        var mask0 = -1
        var forceDecoderReinitOnFrameRateChange: Boolean? = false
        var requiresTunnelingDecoder: Boolean? = false
        // Placeholder only: when bit 2 stays set, the defaults constructor ignores this 0 and uses
        // 2.
        var minUHDCompressionRatio: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field throws unexpectedNull instead of falling back to
                    // the default.
                    forceDecoderReinitOnFrameRateChange = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "forceDecoderReinitOnFrameRateChange",
                            "forceDecoderReinitOnFrameRateChange",
                            reader
                        )
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    requiresTunnelingDecoder = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requiresTunnelingDecoder",
                            "requiresTunnelingDecoder",
                            reader
                        )
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    minUHDCompressionRatio = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minUHDCompressionRatio",
                            "minUHDCompressionRatio",
                            reader
                        )
                    // An input holding just this key leaves mask0 at 0xfffffffb after this step.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown keys are skipped without touching mask0, so they never affect which
                    // constructor runs.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"minUHDCompressionRatio":4} gives 0xfffffffb, not 0xfffffff8. The defaults
        // constructor then runs with bits 0 and 1 set, yielding false, false and 4.
        reader.endObject()
        // Every property was present: call the constructor directly, otherwise let the defaults constructor fill the gaps
        return if (mask0 == 0xfffffff8.toInt()) {
            // Reached only when all three low bits are cleared, so the casts act on values read
            // from JSON.
            RendererConfig(
                forceDecoderReinitOnFrameRateChange = forceDecoderReinitOnFrameRateChange as Boolean,
                requiresTunnelingDecoder = requiresTunnelingDecoder as Boolean,
                minUHDCompressionRatio = minUHDCompressionRatio as Int,
            )
        } else {
            (constructorRef
                ?: RendererConfig::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
                    .newInstance(
                        forceDecoderReinitOnFrameRateChange,
                        requiresTunnelingDecoder,
                        minUHDCompressionRatio,
                        mask0,
                        null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: RendererConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forceDecoderReinitOnFrameRateChange")
        booleanAdapter.toJson(writer, value.forceDecoderReinitOnFrameRateChange)
        writer.name("requiresTunnelingDecoder")
        booleanAdapter.toJson(writer, value.requiresTunnelingDecoder)
        writer.name("minUHDCompressionRatio")
        intAdapter.toJson(writer, value.minUHDCompressionRatio)
        writer.endObject()
    }

    /**
     * Caches the defaults constructor, which takes the three properties, the int mask and a marker
     * argument passed as null. It is volatile so that a lookup made on one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<RendererConfig>? = null
}
