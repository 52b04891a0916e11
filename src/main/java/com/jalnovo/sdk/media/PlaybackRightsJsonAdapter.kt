/*
 * Converts PlaybackRights objects to and from JSON objects with the keys availId, pccAiringId and
 * tracking. availId and tracking are required, and pccAiringId may be absent or null. tracking is
 * a map from MediaAnalyticsKey to a string-keyed map of loosely typed values, read and written by
 * one nested parameterized adapter. fromJson gathers the values in the loop and builds the object
 * after endObject. toJson writes all three keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaybackRightsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackRights>() {
    /**
     * The index selectName returns for a key is its place here, tied to branches 0, 1 and 2 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("availId",
            "pccAiringId", "tracking")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "availId")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, because pccAiringId is the
     * one field fromJson lets stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pccAiringId")

    /**
     * Describes Map<MediaAnalyticsKey, Map<String, Any>>; inner values are read by the adapter
     * moshi gives for Any, so their runtime types follow that adapter.
     */
    private val mapOfMediaAnalyticsKeyMapOfStringAnyAdapter:
            JsonAdapter<Map<MediaAnalyticsKey, Map<String, Any?>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
            MediaAnalyticsKey::class.java, Types.newParameterizedType(Map::class.java,
                String::class.java, Any::class.java)), emptySet(), "tracking")

    /**
     * Capacity 36 is the length of GeneratedJsonAdapter(PlaybackRights): 21 prefix characters, 14
     * for the name and one parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PlaybackRights")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PlaybackRights {
        var availId: String? = null
        var pccAiringId: String? = null
        var tracking: Map<MediaAnalyticsKey, Map<String, Any?>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader positioned on the next key
                    // even when the unknown value is an object or array.
                    reader.skipValue()
                }
                0 -> {
                    availId = stringAdapter.fromJson(reader)
                    if (availId == null) {
                        throw Util.unexpectedNull("availId", "availId",
                            reader)
                    }
                }
                1 -> {
                    // No null check here: a JSON null simply leaves pccAiringId null, and so does
                    // an absent key.
                    pccAiringId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    tracking = mapOfMediaAnalyticsKeyMapOfStringAnyAdapter.fromJson(reader)
                    if (tracking == null) {
                        throw Util.unexpectedNull("tracking", "tracking",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        var result: PlaybackRights
        // Only availId and tracking are checked for absence, availId first; pccAiringId has no
        // missing-key error.
        if (availId == null) {
            throw Util.missingProperty("availId", "availId", reader)
        }
        else if (tracking == null) {
            throw Util.missingProperty("tracking", "tracking", reader)
        } else {
            // pccAiringId goes in as null when the key was absent or null.
            result = PlaybackRights(
                availId = availId, pccAiringId = pccAiringId, tracking = tracking
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackRights?) {
        // A null object is refused; only the pccAiringId field inside it may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availId")
        value_.availId.let {
            stringAdapter.toJson(writer, it)
        }
        // The pccAiringId key is named even when its value is null, and the value goes to
        // nullableStringAdapter unchanged.
        writer.name("pccAiringId")
        value_.pccAiringId.let {
            nullableStringAdapter.toJson(writer, it)
        }
        writer.name("tracking")
        value_.tracking.let {
            mapOfMediaAnalyticsKeyMapOfStringAnyAdapter.toJson(writer, it)
        }
        writer.endObject()
    }

}
