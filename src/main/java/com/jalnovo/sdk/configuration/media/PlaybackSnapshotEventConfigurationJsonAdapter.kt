/*
 * Converts PlaybackSnapshotEventConfiguration to and from JSON objects with the keys
 * minimumBatchSize and featureId, and skips any other key. fromJson records in a bitmask which of
 * the two keys appeared. When both appeared it calls the primary constructor. Otherwise it looks
 * up, caches and calls the class's default-argument constructor, so absent properties take their
 * declared defaults. toJson always writes both keys in a fixed order.
 */
package com.jalnovo.sdk.configuration.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlaybackSnapshotEventConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaybackSnapshotEventConfiguration>() {
    /**
     * selectName below returns 0 or 1 in the order of these names, and -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimumBatchSize", "featureId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minimumBatchSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "featureId")

    @Volatile
    private var constructorRef: Constructor<PlaybackSnapshotEventConfiguration>? = null

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"PlaybackSnapshotEventConfiguration"})"

    public override fun fromJson(reader: JsonReader): PlaybackSnapshotEventConfiguration {
        // The 0 is only a placeholder: if the key is absent, bit 0 of mask stays set and the
        // default-argument constructor ignores this value.
        var minimumBatchSize: Int? = 0
        var featureId: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minimumBatchSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minimumBatchSize", "minimumBatchSize",
                        reader
                    )
                    // mask records which properties were present in the JSON
                    mask = mask and 1.inv()
                }
                1 -> {
                    featureId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. Example: JSON with only
        // featureId leaves mask at -3, so the reflective branch runs with bit 0 set and
        // minimumBatchSize gets its default.
        if (mask == -4) {
            return PlaybackSnapshotEventConfiguration(
                // minimumBatchSize cannot be read to null in the reader
                minimumBatchSize =
                minimumBatchSize as Int,
                featureId = featureId
            )
        } else {
            val localConstructor = this.constructorRef ?:
            PlaybackSnapshotEventConfiguration::class.java.
                getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the default-argument constructor
            // signature requires.
            return localConstructor.newInstance(
                minimumBatchSize,
                featureId,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PlaybackSnapshotEventConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumBatchSize")
        intAdapter.toJson(writer, value_.minimumBatchSize)
        writer.name("featureId")
        nullableStringAdapter.toJson(writer, value_.featureId)
        writer.endObject()
    }
}
