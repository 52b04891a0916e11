/*
 * Converts MelAdsConfiguration.VodConfig to and from a JSON object with twelve named properties.
 * fromJson walks the object once and uses the index from selectName to send each known name to a
 * shared per-type adapter. It clears one bit of a mask for each property read and skips unknown
 * names. When every bit is cleared it calls the constructor directly. Otherwise it reflectively
 * invokes the Kotlin default-argument constructor with the mask, so absent properties take their
 * declared defaults. toJson writes all twelve properties back in the same fixed order.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapters for Long, Boolean, String and List<String> are looked up once from the given Moshi
 * at construction and reused for every read and write.
 */
@Suppress("unused")
class MelAdsConfiguration_VodConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelAdsConfiguration.VodConfig>() {

    /**
     * A name's position is both the index selectName returns and the mask bit fromJson clears, so
     * inserting or reordering names here shifts the when branches and the bits together; for
     * example "gracePeriod" is index 3 and clears bit 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "beaconConnectionTimeout",
        "beaconResponseTimeout",
        "enabled",
        "gracePeriod",
        "gracePeriodDecisionLeadTime",
        "podResolveConnectionTimeout",
        "podResolveLeadTime",
        "podResolveResponseTimeout",
        "filterOutShortAssetForEAC3",
        "shortAssetDurationThreshold",
        "slugDuration",
        "allowedCreatives",
    )

    /**
     * Shared by all eight Long properties, including those its name argument does not mention.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "beaconConnectionTimeout")
    /**
     * Shared by both Boolean properties, enabled and filterOutShortAssetForEAC3.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * Declared nullable because slugDuration is the one property whose read result fromJson does
     * not check for null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slugDuration")
    /**
     * Built as the parameterized type List<String> so each element is read and written as a
     * String.
     */
    private val allowedCreativesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedCreatives")

    @Volatile
    private var cachedConstructor: Constructor<MelAdsConfiguration.VodConfig>? = null

    /**
     * Returns a VodConfig or throws on an explicit null for any non-nullable property; a repeated
     * name overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): MelAdsConfiguration.VodConfig? {
        // Primitive-typed locals start non-null because the reflective path passes them to
        // newInstance, which cannot put null into a long or boolean parameter; when a property is
        // absent its bit stays set and the constructor ignores this value.
        var beaconConnectionTimeout: Long? = 0L
        var beaconResponseTimeout: Long? = 0L
        var enabled: Boolean? = false
        var gracePeriod: Long? = 0L
        var gracePeriodDecisionLeadTime: Long? = 0L
        var podResolveConnectionTimeout: Long? = 0L
        var podResolveLeadTime: Long? = 0L
        var podResolveResponseTimeout: Long? = 0L
        var filterOutShortAssetForEAC3: Boolean? = false
        var shortAssetDurationThreshold: Long? = 0L
        var slugDuration: String? = null
        var allowedCreatives: List<String>? = null

        reader.beginObject()
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are consumed together with their values so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    beaconConnectionTimeout = longAdapter.fromJson(reader)
                    if (beaconConnectionTimeout == null) {
                        // An explicit JSON null is rejected here instead of falling back to the
                        // default; only leaving the property out triggers the default.
                        throw Util.unexpectedNull(
                            "beaconConnectionTimeout",
                            "beaconConnectionTimeout",
                            reader,
                        )
                    }
                    // Clears bit 0; once all twelve branches have run, the low twelve bits of mask
                    // are zero.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    beaconResponseTimeout = longAdapter.fromJson(reader)
                    if (beaconResponseTimeout == null) {
                        throw Util.unexpectedNull(
                            "beaconResponseTimeout",
                            "beaconResponseTimeout",
                            reader,
                        )
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    gracePeriod = longAdapter.fromJson(reader)
                    if (gracePeriod == null) {
                        throw Util.unexpectedNull("gracePeriod", "gracePeriod", reader)
                    }
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    gracePeriodDecisionLeadTime = longAdapter.fromJson(reader)
                    if (gracePeriodDecisionLeadTime == null) {
                        throw Util.unexpectedNull(
                            "gracePeriodDecisionLeadTime",
                            "gracePeriodDecisionLeadTime",
                            reader,
                        )
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    podResolveConnectionTimeout = longAdapter.fromJson(reader)
                    if (podResolveConnectionTimeout == null) {
                        throw Util.unexpectedNull(
                            "podResolveConnectionTimeout",
                            "podResolveConnectionTimeout",
                            reader,
                        )
                    }
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    podResolveLeadTime = longAdapter.fromJson(reader)
                    if (podResolveLeadTime == null) {
                        throw Util.unexpectedNull("podResolveLeadTime", "podResolveLeadTime", reader)
                    }
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    podResolveResponseTimeout = longAdapter.fromJson(reader)
                    if (podResolveResponseTimeout == null) {
                        throw Util.unexpectedNull(
                            "podResolveResponseTimeout",
                            "podResolveResponseTimeout",
                            reader,
                        )
                    }
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    filterOutShortAssetForEAC3 = booleanAdapter.fromJson(reader)
                    if (filterOutShortAssetForEAC3 == null) {
                        throw Util.unexpectedNull(
                            "filterOutShortAssetForEAC3",
                            "filterOutShortAssetForEAC3",
                            reader,
                        )
                    }
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    shortAssetDurationThreshold = longAdapter.fromJson(reader)
                    if (shortAssetDurationThreshold == null) {
                        throw Util.unexpectedNull(
                            "shortAssetDurationThreshold",
                            "shortAssetDurationThreshold",
                            reader,
                        )
                    }
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    // There is no null check: an explicit null is stored and still clears bit
                    // 0x400, so the constructor receives null instead of applying any default.
                    slugDuration = stringAdapter.fromJson(reader)
                    mask = (mask and 0x400.inv())
                }

                11 -> {
                    allowedCreatives = allowedCreativesAdapter.fromJson(reader)
                    if (allowedCreatives == null) {
                        throw Util.unexpectedNull(
                            "allowedCreatives",
                            "allowedCreatives",
                            reader,
                        )
                    }
                    mask = mask and 0x800.inv()
                }
            }
        }

        reader.endObject()
        // -4096 is -1 with bits 0x1 through 0x800 cleared (0xFFFFF000), meaning all twelve
        // properties appeared; an object carrying only "enabled" ends with mask -5 and takes the
        // reflective branch.
        if (mask == -4096) {
            // Each non-null assertion holds because every Long, Boolean and list local was either
            // seeded non-null or passed its null check.
            return MelAdsConfiguration.VodConfig(
                beaconConnectionTimeout = beaconConnectionTimeout!!,
                beaconResponseTimeout = beaconResponseTimeout!!,
                enabled = enabled!!,
                gracePeriod = gracePeriod!!,
                gracePeriodDecisionLeadTime = gracePeriodDecisionLeadTime!!,
                podResolveConnectionTimeout = podResolveConnectionTimeout!!,
                podResolveLeadTime = podResolveLeadTime!!,
                podResolveResponseTimeout = podResolveResponseTimeout!!,
                filterOutShortAssetForEAC3 = filterOutShortAssetForEAC3!!,
                shortAssetDurationThreshold = shortAssetDurationThreshold!!,
                slugDuration = slugDuration,
                allowedCreatives = allowedCreatives!!,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            var constructor: Constructor<MelAdsConfiguration.VodConfig>? = cachedConstructor
            if (constructor == null) {
                // Selects the synthetic constructor Kotlin emits for default arguments: the twelve
                // property types in declaration order, then an Int bitmask, then the marker
                // parameter; any change to VodConfig's property list or order needs the same
                // change here.
                constructor = MelAdsConfiguration.VodConfig::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Two threads can both run the lookup before either stores its result; each then
                // stores an equivalent constructor.
                this.cachedConstructor = constructor
            }

            // Bits still set in mask tell the constructor which parameters to replace with their
            // defaults; the final null fills the marker parameter.
            return constructor.newInstance(
                beaconConnectionTimeout,
                beaconResponseTimeout,
                enabled,
                gracePeriod,
                gracePeriodDecisionLeadTime,
                podResolveConnectionTimeout,
                podResolveLeadTime,
                podResolveResponseTimeout,
                filterOutShortAssetForEAC3,
                shortAssetDurationThreshold,
                slugDuration,
                allowedCreatives,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property, including ones that were defaulted on read, so the output carries all
     * twelve names.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MelAdsConfiguration.VodConfig?,
    ) {
        // A null value throws immediately; to write JSON null, a caller must use the nullSafe
        // wrapper the message names.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("beaconConnectionTimeout")
        longAdapter.toJson(writer, value.beaconConnectionTimeout)

        writer.name("beaconResponseTimeout")
        longAdapter.toJson(writer, value.beaconResponseTimeout)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.name("gracePeriod")
        longAdapter.toJson(writer, value.gracePeriod)

        writer.name("gracePeriodDecisionLeadTime")
        longAdapter.toJson(writer, value.gracePeriodDecisionLeadTime)

        writer.name("podResolveConnectionTimeout")
        longAdapter.toJson(writer, value.podResolveConnectionTimeout)

        writer.name("podResolveLeadTime")
        longAdapter.toJson(writer, value.podResolveLeadTime)

        writer.name("podResolveResponseTimeout")
        longAdapter.toJson(writer, value.podResolveResponseTimeout)

        writer.name("filterOutShortAssetForEAC3")
        booleanAdapter.toJson(writer, value.filterOutShortAssetForEAC3)

        writer.name("shortAssetDurationThreshold")
        longAdapter.toJson(writer, value.shortAssetDurationThreshold)

        // slugDuration goes through the nullable String adapter, so a null value is handed to that
        // adapter, not skipped.
        writer.name("slugDuration")
        stringAdapter.toJson(writer, value.slugDuration)

        writer.name("allowedCreatives")
        allowedCreativesAdapter.toJson(writer, value.allowedCreatives)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 51 equals the length of the appended text.
        return buildString(51) { append("GeneratedJsonAdapter(MelAdsConfiguration.VodConfig)") }
    }
}
