/*
 * Moshi adapter that reads and writes AssetInsertionStrategies through one shared
 * AssetInsertionStrategy adapter for both keys. While reading, it clears a bit for each key it
 * sees. If both keys were present it calls the primary constructor directly; otherwise it calls
 * the synthetic defaults constructor through reflection, which fills the missing values with NONE.
 * That constructor is looked up once and cached.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

@Suppress("DEPRECATION_ERROR")
internal class AssetInsertionStrategiesJsonAdapter(moshi: Moshi) : JsonAdapter<AssetInsertionStrategies>() {

    private val options: JsonReader.Options = JsonReader.Options.of("point", "range")
    private val assetInsertionStrategyAdapter: JsonAdapter<AssetInsertionStrategy> =
        moshi.adapter(AssetInsertionStrategy::class.java, emptySet(), "point")
    @Volatile
    private var constructorRef: Constructor<AssetInsertionStrategies>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("AssetInsertionStrategies")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AssetInsertionStrategies? {
        reader.beginObject()
        var pointVal: AssetInsertionStrategy? = null
        var rangeVal: AssetInsertionStrategy? = null
        // All bits start set; reading "point" clears bit 0 and reading "range" clears bit 1, so -1
        // becomes -2, -3 or -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the NONE default;
                    // only an absent key gets the default.
                    pointVal = assetInsertionStrategyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    rangeVal = assetInsertionStrategyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. With only "point" present, the mask is -2 and control
        // falls through to the reflective path.
        if (mask0 == -4) {
            return AssetInsertionStrategies(
                point = pointVal!!,
                range = rangeVal!!
            )
        }
        // The cache is volatile. Two threads may both perform the lookup on first use, and the
        // last write is kept.
        val localConstructor = this.constructorRef ?: AssetInsertionStrategies::class.java.getDeclaredConstructor(
            AssetInsertionStrategy::class.java,
            AssetInsertionStrategy::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // A missing value is passed as null with its mask bit still set, so the constructor
        // substitutes NONE; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            pointVal,
            rangeVal,
            mask0,
            null
        )
    }

    /**
     * Both keys are always written, including values equal to the NONE default.
     */
    override fun toJson(writer: JsonWriter, value_: AssetInsertionStrategies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        assetInsertionStrategyAdapter.toJson(writer, value_.point)
        writer.name("range")
        assetInsertionStrategyAdapter.toJson(writer, value_.range)
        writer.endObject()
    }
}
