/*
 * Reads and writes CommonPlaybackContext as a JSON object through three delegate adapters, each
 * fetched from Moshi once at construction. fromJson gathers the four values into locals while it
 * scans keys, then builds the object after endObject; only playheadPosition is required. toJson
 * emits all four keys in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonPlaybackContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommonPlaybackContext>() {
    /**
     * The order of these keys sets the index that selectName returns, and the when branches in
     * fromJson must match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "adMetadata",
            "liveLatencyAmount",
            "playheadPosition",
            "segmentPosition",
        )

    private val nullableAdMetadataAdapter: JsonAdapter<AdMetadata?> =
        moshi.adapter(AdMetadata::class.java, emptySet(), "adMetadata")

    /**
     * This one adapter serves both liveLatencyAmount and segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "playheadPosition")

    override fun toString(): String = Strings.buildString(43, "GeneratedJsonAdapter(CommonPlaybackContext)")

    override fun fromJson(reader: JsonReader): CommonPlaybackContext {
        var adMetadata: AdMetadata? = null
        var liveLatencyAmount: Long? = null
        var playheadPosition: Long? = null
        var segmentPosition: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key gives -1 and its whole
            // value is skipped, so {"playheadPosition": 1200, "extra": true} yields 1200 with the
            // other fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> adMetadata = nullableAdMetadataAdapter.fromJson(reader)
                1 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                // An explicit null fails here as an unexpected null, while an absent key fails
                // later as a missing property.
                2 -> playheadPosition = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                3 -> segmentPosition = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CommonPlaybackContext(
            adMetadata = adMetadata,
            liveLatencyAmount = liveLatencyAmount,
            playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
            segmentPosition = segmentPosition,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommonPlaybackContext?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields still go through their adapters, and the writer's serializeNulls setting
        // decides whether they appear in the output.
        writer.name("adMetadata")
        nullableAdMetadataAdapter.toJson(writer, value_.adMetadata)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.endObject()
    }
}
