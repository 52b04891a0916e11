/*
 * Converts Insertion objects to and from JSON objects with the keys mode, adSession, points and
 * ranges. Each value goes through an adapter taken from the given Moshi at construction. fromJson
 * reads the keys in any order into locals and records each key it sees in a bitmask. When all four
 * keys appear it calls the constructor directly; otherwise it uses a reflective default-argument
 * constructor cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InsertionJsonAdapter(moshi: Moshi) : JsonAdapter<Insertion>() {

    /**
     * The key order fixes the indexes that selectName returns, so it must match when branches 0 to
     * 3 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mode", "adSession", "points", "ranges")

    private val insertionModeAdapter: JsonAdapter<InsertionMode> =
        moshi.adapter(InsertionMode::class.java, emptySet(), "mode")
    private val nullableAdSessionAdapter: JsonAdapter<AdSession?> =
        moshi.adapter(AdSession::class.java, emptySet(), "adSession")
    private val nullableListOfInsertionPointAdapter: JsonAdapter<List<InsertionPoint>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPoint::class.java), emptySet(), "points")
    private val nullableListOfRangeReplacementOptionAdapter: JsonAdapter<List<RangeReplacementOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RangeReplacementOption::class.java), emptySet(), "ranges")

    @Volatile
    private var constructorRef: Constructor<Insertion>? = null

    override fun fromJson(reader: JsonReader): Insertion? =
        run {
            var mode: InsertionMode? = null
            var adSession: AdSession? = null
            var points: List<InsertionPoint>? = null
            var ranges: List<RangeReplacementOption>? = null
            // Each cleared bit marks a property that was present in the JSON.
            var mask0 = -1

            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys give -1 and are skipped along with their value; a repeated key
                // overwrites the earlier value.
                when (reader.selectName(options)) {
                    -1 -> { reader.skipName(); reader.skipValue() }
                    0 -> {
                        mode = insertionModeAdapter.fromJson(reader)
                        // Only mode rejects an explicit JSON null, with an error that names the
                        // field.
                        if (mode == null) {
                            throw Util.unexpectedNull("mode", "mode", reader)
                        }
                        mask0 = mask0 and 0xFFFFFFFE.toInt()
                    }
                    // An explicit null is kept and its bit is still cleared, so the value stays
                    // null and is not replaced by a default.
                    1 -> { adSession = nullableAdSessionAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                    2 -> { points = nullableListOfInsertionPointAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                    3 -> { ranges = nullableListOfRangeReplacementOptionAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFF7.toInt() }
                }
            }
            reader.endObject()
            // With all four keys read, bits 0 to 3 are cleared and -1 becomes 0xFFFFFFF0; mode was
            // checked for null, so the cast holds.
            if (mask0 == 0xFFFFFFF0.toInt()) {
                Insertion(
                    mode = mode as InsertionMode,
                    adSession = adSession,
                    points = points,
                    ranges = ranges,
                )
            } else {
                // A missing key leaves its bit set. For example, reading only mode gives
                // 0xFFFFFFFE. The synthetic constructor applies the defaults for parameters whose
                // bit is set, and the trailing null fills its DefaultConstructorMarker slot.
                val local = constructorRef ?: Insertion::class.java.getDeclaredConstructor(
                    InsertionMode::class.java, AdSession::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
                local.newInstance(mode, adSession, points, ranges, mask0, null)
            }
        }

    override fun toJson(writer: JsonWriter, value_: Insertion?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // All keys are written even when their value is null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("mode")
        insertionModeAdapter.toJson(writer, value_.mode)
        writer.name("adSession")
        nullableAdSessionAdapter.toJson(writer, value_.adSession)
        writer.name("points")
        nullableListOfInsertionPointAdapter.toJson(writer, value_.points)
        writer.name("ranges")
        nullableListOfRangeReplacementOptionAdapter.toJson(writer, value_.ranges)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Insertion").append(')')
    }
}
