/*
 * Converts MelAdsConfiguration.LiveConfig to and from a JSON object of twelve keys: nine Long
 * timing and threshold values, two Boolean flags and a list of strings. A single Long adapter and
 * a single Boolean adapter serve every field of those types. fromJson keeps one local per field
 * plus a bitmask of the keys that appeared. With all twelve present it calls the plain
 * constructor; otherwise it passes the mask to Kotlin's defaults constructor, which is found by
 * reflection once and cached. toJson writes every field, so its output always carries the complete
 * key set.
 */
package com.jalnovo.mel.pcs.model

import com.jalnovo.mel.pcs.model.MelAdsConfiguration.LiveConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MelAdsConfiguration_LiveConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveConfig>() {

    /**
     * Index n in this list is the when branch that handles the key and the bit it clears.
     * Reordering keys means changing both the branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playoutTolerance", "beaconConnectionTimeout", "beaconResponseTimeout", "enabled", "gracePeriod", "gracePeriodDecisionLeadTime", "podResolveConnectionTimeout", "podResolveLeadTime", "podResolveResponseTimeout", "filterOutShortAssetForEAC3", "shortAssetDurationThreshold", "allowedCreatives")

    /**
     * Shared by all nine Long fields despite the single name passed in.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "playoutTolerance")

    /**
     * Shared by both enabled and filterOutShortAssetForEAC3.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedCreatives")

    @Volatile
    private var constructorRef: Constructor<LiveConfig>? = null

    override fun fromJson(reader: JsonReader): LiveConfig {
        // Zero, false and null are placeholders for absent keys. An absent key keeps its bit set,
        // and the defaults constructor then ignores the placeholder.
        var pt = 0L; var bct = 0L; var brt = 0L; var en = false; var gp = 0L; var gpdlt = 0L; var prct = 0L; var plt = 0L; var prrt = 0L; var fosafa = false; var sadt = 0L; var ac: List<String>? = null
        // Bits 0 through 11 start set and are cleared one by one as their keys are read. Bits 12
        // and up always stay set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws via unexpectedNull instead of falling back to
                // the default. A repeated key overwrites the earlier value and clears the same bit
                // again.
                0 -> { pt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playoutTolerance", "playoutTolerance", reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                1 -> { bct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconConnectionTimeout", "beaconConnectionTimeout", reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                2 -> { brt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconResponseTimeout", "beaconResponseTimeout", reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                3 -> { en = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader); mask0 = mask0 and 0xFFFFFFF7.toInt() }
                4 -> { gp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gracePeriod", "gracePeriod", reader); mask0 = mask0 and 0xFFFFFFEF.toInt() }
                5 -> { gpdlt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gracePeriodDecisionLeadTime", "gracePeriodDecisionLeadTime", reader); mask0 = mask0 and 0xFFFFFFDF.toInt() }
                6 -> { prct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("podResolveConnectionTimeout", "podResolveConnectionTimeout", reader); mask0 = mask0 and 0xFFFFFFBF.toInt() }
                7 -> { plt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("podResolveLeadTime", "podResolveLeadTime", reader); mask0 = mask0 and 0xFFFFFF7F.toInt() }
                8 -> { prrt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("podResolveResponseTimeout", "podResolveResponseTimeout", reader); mask0 = mask0 and 0xFFFFFEFF.toInt() }
                9 -> { fosafa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterOutShortAssetForEAC3", "filterOutShortAssetForEAC3", reader); mask0 = mask0 and 0xFFFFFDFF.toInt() }
                10 -> { sadt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortAssetDurationThreshold", "shortAssetDurationThreshold", reader); mask0 = mask0 and 0xFFFFFBFF.toInt() }
                11 -> { ac = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedCreatives", "allowedCreatives", reader); mask0 = mask0 and 0xFFFFF7FF.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing all twelve low bits of -1 leaves 0xFFFFF000. Only then is every local a real
        // value and ac guaranteed non-null.
        if (mask0 == 0xFFFFF000.toInt()) {
            return LiveConfig(pt, bct, brt, en, gp, gpdlt, prct, plt, prrt, fosafa, sadt, ac!!)
        }

        // Example: JSON with only enabled and gracePeriod clears bits 3 and 4, which gives
        // 0xFFFFFFE7. The ten other parameters then take their Kotlin defaults.
        var ref = constructorRef
        if (ref == null) {
            // These parameter types must match LiveConfig's constructor parameters in order,
            // followed by the Int mask and the marker. Adding, removing or reordering a field
            // needs a matching change here, in options and in the masks.
            ref = LiveConfig::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ref
        }
        // ac is null here when allowedCreatives was absent. Its set bit makes the constructor use
        // the default instead of the null.
        return ref.newInstance(pt, bct, brt, en, gp, gpdlt, prct, plt, prrt, fosafa, sadt, ac, mask0, null)
    }

    /**
     * Writes all twelve keys in the same order as options, without skipping any field, even one
     * that equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: LiveConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playoutTolerance")
        longAdapter.toJson(writer, value_.playoutTolerance)
        writer.name("beaconConnectionTimeout")
        longAdapter.toJson(writer, value_.beaconConnectionTimeout)
        writer.name("beaconResponseTimeout")
        longAdapter.toJson(writer, value_.beaconResponseTimeout)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("gracePeriod")
        longAdapter.toJson(writer, value_.gracePeriod)
        writer.name("gracePeriodDecisionLeadTime")
        longAdapter.toJson(writer, value_.gracePeriodDecisionLeadTime)
        writer.name("podResolveConnectionTimeout")
        longAdapter.toJson(writer, value_.podResolveConnectionTimeout)
        writer.name("podResolveLeadTime")
        longAdapter.toJson(writer, value_.podResolveLeadTime)
        writer.name("podResolveResponseTimeout")
        longAdapter.toJson(writer, value_.podResolveResponseTimeout)
        writer.name("filterOutShortAssetForEAC3")
        booleanAdapter.toJson(writer, value_.filterOutShortAssetForEAC3)
        writer.name("shortAssetDurationThreshold")
        longAdapter.toJson(writer, value_.shortAssetDurationThreshold)
        writer.name("allowedCreatives")
        listOfStringAdapter.toJson(writer, value_.allowedCreatives)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MelAdsConfiguration.LiveConfig").append(')')
    }
}
