/*
 * Reads and writes Capabilities as a JSON object whose snake_case names map to the data class
 * properties. fromJson collects each member into a local and records in a bitmask which of the six
 * defaulted SupportLevel members were seen. If all six appeared, it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached, so unseen members take their declared defaults. The two ability objects are required in
 * both paths. toJson writes all eight members every time, so its output never depends on defaults.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CapabilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<Capabilities>() {
    /**
     * Option indexes 0 to 7 must match the branches in fromJson; reordering these names changes
     * which property each branch fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dolby_atmos",
            "dolby_vision",
            "dolby_digital",
            "hdr10",
            "h265",
            "hdcp",
            "decoder_abilities",
            "hdmi_abilities",
        )

    /**
     * One SupportLevel adapter serves all six flag properties; the name passed here is only the
     * first of them.
     */
    private val supportLevelAdapter: JsonAdapter<SupportLevel> =
        moshi.adapter(
            SupportLevel::class.java,
            emptySet(),
            "dolbyAtmos",
        )

    private val mediaDecoderCapabilitiesAdapter: JsonAdapter<MediaDecoderCapabilities> =
        moshi.adapter(
            MediaDecoderCapabilities::class.java,
            emptySet(),
            "decoderAbilities",
        )

    private val mediaHdmiCapabilitiesAdapter: JsonAdapter<MediaHdmiCapabilities> =
        moshi.adapter(
            MediaHdmiCapabilities::class.java,
            emptySet(),
            "hdmiAbilities",
        )

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each may look it up once, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<Capabilities>? = null

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("Capabilities")
            append(')')
        }

    /**
     * Each property is held in a nullable local until the object ends, so a repeated name
     * overwrites the earlier value and the last one wins.
     */
    override fun fromJson(reader: JsonReader): Capabilities {
        var dolbyAtmos: SupportLevel? = null
        var dolbyVision: SupportLevel? = null
        var dolbyDigital: SupportLevel? = null
        var hdr10: SupportLevel? = null
        var h265: SupportLevel? = null
        var hdcp: SupportLevel? = null
        var decoderAbilities: MediaDecoderCapabilities? = null
        var hdmiAbilities: MediaHdmiCapabilities? = null
        // Starts with every bit set. Bits 0 to 5 stand for the six defaulted properties in
        // declaration order and are cleared when that member is read; bits that stay set tell the
        // default-argument constructor to use the property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is an error, not a request for the default:
                    // Util.unexpectedNull builds a JsonDataException naming the property, the JSON
                    // name and the reader's path.
                    dolbyAtmos =
                        supportLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dolbyAtmos",
                                "dolby_atmos",
                                reader,
                            )

                    // If only dolby_atmos is read, mask0 becomes -1 and -2, which is -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dolbyVision =
                        supportLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dolbyVision",
                                "dolby_vision",
                                reader,
                            )

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    dolbyDigital =
                        supportLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dolbyDigital",
                                "dolby_digital",
                                reader,
                            )

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    hdr10 =
                        supportLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hdr10",
                                "hdr10",
                                reader,
                            )

                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    h265 =
                        supportLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "h265",
                                "h265",
                                reader,
                            )

                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    hdcp =
                        supportLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hdcp",
                                "hdcp",
                                reader,
                            )

                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // The ability members take no mask bit because they have no default; their
                    // absence is caught after the loop instead.
                    decoderAbilities =
                        mediaDecoderCapabilitiesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "decoderAbilities",
                                "decoder_abilities",
                                reader,
                            )
                }
                7 -> {
                    hdmiAbilities =
                        mediaHdmiCapabilitiesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hdmiAbilities",
                                "hdmi_abilities",
                                reader,
                            )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absence can only be judged once the whole object has been consumed, so the
        // required-member checks follow endObject.
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six flags were read, so the non-null
        // assertions below cannot fail and no reflection is needed. If, say, hdcp is missing, bit
        // 5 stays set, mask0 is -32, and the else branch runs.
        if (mask0 == -64) {
            return Capabilities(
                dolbyAtmos = dolbyAtmos!!,
                dolbyVision = dolbyVision!!,
                dolbyDigital = dolbyDigital!!,
                hdr10 = hdr10!!,
                h265 = h265!!,
                hdcp = hdcp!!,
                decoderAbilities =
                    decoderAbilities
                        ?: throw Util.missingProperty(
                            "decoderAbilities",
                            "decoder_abilities",
                            reader,
                        ),
                hdmiAbilities =
                    hdmiAbilities
                        ?: throw Util.missingProperty(
                            "hdmiAbilities",
                            "hdmi_abilities",
                            reader,
                        ),
            )
        } else {
            // Defaults are applied through the synthetic constructor, which is looked up once and cached.
            val localConstructor: Constructor<Capabilities> =
                this.constructorRef
                    ?: Capabilities::class.java.getDeclaredConstructor(
                        SupportLevel::class.java,
                        SupportLevel::class.java,
                        SupportLevel::class.java,
                        SupportLevel::class.java,
                        SupportLevel::class.java,
                        SupportLevel::class.java,
                        MediaDecoderCapabilities::class.java,
                        MediaHdmiCapabilities::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the parameter list, then mask0, then null for the
            // DefaultConstructorMarker slot. Unread flags are passed as null and replaced by their
            // defaults because their mask bits are set. A missing ability object still throws via
            // Util.missingProperty before the call.
            return localConstructor.newInstance(
                dolbyAtmos,
                dolbyVision,
                dolbyDigital,
                hdr10,
                h265,
                hdcp,
                decoderAbilities
                    ?: throw Util.missingProperty("decoderAbilities", "decoder_abilities", reader),
                hdmiAbilities ?: throw Util.missingProperty("hdmiAbilities", "hdmi_abilities", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Capabilities?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight members are written, defaults included, so reading this output back takes the
        // mask0 == -64 path.
        writer.beginObject()
        writer.name("dolby_atmos")
        supportLevelAdapter.toJson(
            writer,
            value.dolbyAtmos,
        )
        writer.name("dolby_vision")
        supportLevelAdapter.toJson(
            writer,
            value.dolbyVision,
        )
        writer.name("dolby_digital")
        supportLevelAdapter.toJson(
            writer,
            value.dolbyDigital,
        )
        writer.name("hdr10")
        supportLevelAdapter.toJson(writer, value.hdr10)
        writer.name("h265")
        supportLevelAdapter.toJson(writer, value.h265)
        writer.name("hdcp")
        supportLevelAdapter.toJson(writer, value.hdcp)
        writer.name("decoder_abilities")
        mediaDecoderCapabilitiesAdapter.toJson(
            writer,
            value.decoderAbilities,
        )
        writer.name("hdmi_abilities")
        mediaHdmiCapabilitiesAdapter.toJson(
            writer,
            value.hdmiAbilities,
        )
        writer.endObject()
    }
}
