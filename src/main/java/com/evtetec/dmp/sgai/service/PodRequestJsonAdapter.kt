/*
 * Converts PodRequest to and from a JSON object keyed "position", "mid-roll-index" and
 * "duration-ms", matching keys through one Options table built from the companion constants.
 * fromJson walks the object key by key and hands each value to a String, nullable Int or nullable
 * Long adapter taken from the supplied Moshi, noting in mask whether a duration key appeared. With
 * a duration it calls the plain PodRequest constructor; without one it looks up the defaults-aware
 * constructor once, caches it in constructorRef and calls that. toJson writes the same three keys
 * in a fixed order.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fentatia.paywall.redemption.Strings
import java.io.IOException
import java.lang.reflect.Constructor

class PodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PodRequest>() {
    /**
     * Positions here are what selectName returns: 0 is interstitialType, 1 index, 2 duration, so
     * reordering the constants changes which branch each key reaches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(INTERSTITIAL_TYPE_ALIAS, MID_ROLL_INDEX_ALIAS, DURATION_ALIAS)
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "interstitialType")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "index")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
    /**
     * Filled on the first read that lacks a duration; threads racing here only repeat the same
     * reflective lookup, and volatile makes the stored reference visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<PodRequest>? = null

    /**
     * 32 equals the character count of the literal.
     */
    override fun toString(): String = Strings.buildString(32, "GeneratedJsonAdapter(PodRequest)")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PodRequest {
        reader.beginObject()
        var interstitialType: String? = null
        var index: Int? = null
        var duration: Long? = null
        // Bit flags for the synthetic constructor, where a set bit means that parameter takes its
        // default; -1 sets every bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interstitialType = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is rejected here, while an absent key is
                    // caught after the loop by missingProperty.
                    if (interstitialType == null) {
                        throw Util.unexpectedNull(
                            "interstitialType",
                            INTERSTITIAL_TYPE_ALIAS,
                            reader
                        )
                    }
                }
                1 -> {
                    index = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    // -5 is -1 with bit 2 (value 4) cleared, since -1 - 4 = -5, marking the third
                    // parameter, duration, as supplied even when its JSON value was null.
                    mask = -5
                }
            }
        }
        reader.endObject()
        // Only the duration branch changes mask, so -5 means the plain constructor can be called.
        if (mask == -5) {
            if (interstitialType == null) {
                throw Util.missingProperty(
                    "interstitialType",
                    INTERSTITIAL_TYPE_ALIAS,
                    reader
                )
            }
            return PodRequest(interstitialType, index, duration)
        }
        // Without a duration, the synthetic constructor applies the default value.
        var constructor = constructorRef
        if (constructor == null) {
            // Parameter list is the three properties followed by the int mask and the marker type
            // that the Kotlin defaults constructor takes.
            constructor = PodRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        if (interstitialType == null) {
            throw Util.missingProperty("interstitialType", INTERSTITIAL_TYPE_ALIAS, reader)
        }
        // mask is still -1 here, and the trailing null fills the marker slot.
        return constructor.newInstance(interstitialType, index, duration, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PodRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(INTERSTITIAL_TYPE_ALIAS)
        stringAdapter.toJson(writer, value_.interstitialType)
        writer.name(MID_ROLL_INDEX_ALIAS)
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name(DURATION_ALIAS)
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    companion object {
        private const val INTERSTITIAL_TYPE_ALIAS = "position"
        private const val MID_ROLL_INDEX_ALIAS = "mid-roll-index"
        private const val DURATION_ALIAS = "duration-ms"
    }
}
