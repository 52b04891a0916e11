/*
 * Converts PlaybackRightsCheck objects to and from JSON objects with the keys tracking and
 * adTracking. Both values are nested objects, so each one goes to the adapter that moshi supplies
 * for its type, fetched once in the constructor. fromJson reads both keys in any order and fails
 * if either is null or absent. toJson writes both keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackRightsCheckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackRightsCheck>() {
    /**
     * Positions in this list are the 0 and 1 branches in fromJson, so reordering it swaps which
     * adapter reads which key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tracking",
            "adTracking")

    private val playbackRightsTrackingAdapter: JsonAdapter<PlaybackRightsTracking>
            = moshi.adapter(PlaybackRightsTracking::class.java,
        emptySet(), "tracking")

    private val playbackSelectionAdTrackingAdapter:
            JsonAdapter<PlaybackSelectionAdTracking> =
        moshi.adapter(PlaybackSelectionAdTracking::class.java, emptySet(),
            "adTracking")

    /**
     * Capacity 41 is the length of GeneratedJsonAdapter(PlaybackRightsCheck): 21 prefix
     * characters, 19 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PlaybackRightsCheck")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PlaybackRightsCheck {
        var tracking: PlaybackRightsTracking? = null
        var adTracking: PlaybackSelectionAdTracking? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key replaces its earlier value, and unknown keys fall to the -1 branch
            // and are skipped with their values.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tracking = playbackRightsTrackingAdapter.fromJson(reader)
                    // A present but null tracking fails here; an absent one fails only after
                    // endObject, in the checks below.
                    if (tracking == null) {
                        throw Util.unexpectedNull("tracking", "tracking",
                            reader)
                    }
                }
                1 -> {
                    adTracking = playbackSelectionAdTrackingAdapter.fromJson(reader)
                    if (adTracking == null) {
                        throw Util.unexpectedNull("adTracking", "adTracking",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        var result: PlaybackRightsCheck
        // tracking is checked first, so if both keys are missing only tracking is named in the
        // error.
        if (tracking == null) {
            throw Util.missingProperty("tracking", "tracking", reader)
        }
        else if (adTracking == null) {
            throw Util.missingProperty("adTracking", "adTracking", reader)
        } else {
            result = PlaybackRightsCheck(
                    tracking = tracking, adTracking = adTracking
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackRightsCheck?) {
        // Nulls are refused instead of being written, so this adapter cannot emit a JSON null on
        // its own.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as tracking then adTracking, independent of the order seen in
        // fromJson.
        writer.beginObject()
        writer.name("tracking")
        value_.tracking.let {
            playbackRightsTrackingAdapter.toJson(writer, it)
        }
        writer.name("adTracking")
        value_.adTracking.let {
            playbackSelectionAdTrackingAdapter.toJson(writer, it)
        }
        writer.endObject()
    }

}
