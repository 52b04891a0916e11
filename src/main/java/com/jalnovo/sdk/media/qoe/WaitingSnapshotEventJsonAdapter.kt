/*
 * Converts a WaitingSnapshotEvent to and from a JSON object through Moshi. fromJson matches each
 * key against a fixed name table and hands its value to a per-type adapter. It collects the values
 * in nullable locals and builds the event only after the whole object is read, so keys may come in
 * any order. toJson writes all six fields in one fixed order. The long and int adapters are each
 * shared by two fields of the same type, and the name table's order must match the index branches
 * in fromJson.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [WaitingSnapshotEvent]. All fields except `pqmDecisionData` are required
 * and may not be null.
 */
class WaitingSnapshotEventJsonAdapter(moshi: Moshi) : JsonAdapter<WaitingSnapshotEvent>() {

    /**
     * selectName returns the position of the matched key in this list. Positions 0 to 5 here must
     * line up with the when branches in fromJson, so reordering or inserting a name without
     * updating those branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bufferType",
        "millisecondTimestamp",
        "videoBufferLength",
        "audioBufferLength",
        "playheadPosition",
        "pqmDecisionData"
    )

    private val bufferTypeAdapter: JsonAdapter<BufferType> =
        moshi.adapter(BufferType::class.java, emptySet(), "bufferType")
    /**
     * One adapter for primitive long serves both millisecondTimestamp and playheadPosition.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(java.lang.Long.TYPE, emptySet(), "millisecondTimestamp")
    /**
     * One adapter for primitive int serves both videoBufferLength and audioBufferLength.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(java.lang.Integer.TYPE, emptySet(), "videoBufferLength")
    /**
     * The declared type is nullable, so a JSON null here is stored as null rather than rejected.
     */
    private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
        moshi.adapter(PqmDecisionData::class.java, emptySet(), "pqmDecisionData")

    override fun toString(): String = "GeneratedJsonAdapter(WaitingSnapshotEvent)"

    @Suppress("DEPRECATION", "RedundantSuppression")
    override fun fromJson(reader: JsonReader): WaitingSnapshotEvent {
        // A local that is still null after the loop means the key never appeared. That is how a
        // missing property is told apart from one that was read.
        var bufferType: BufferType? = null
        var millisecondTimestamp: Long? = null
        var videoBufferLength: Int? = null
        var audioBufferLength: Int? = null
        var playheadPosition: Long? = null
        var pqmDecisionData: PqmDecisionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull. This is a different error from the missingProperty raised
                    // later for an absent key.
                    bufferType = bufferTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferType", "bufferType", reader)
                }
                1 -> {
                    millisecondTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("millisecondTimestamp", "millisecondTimestamp", reader)
                }
                2 -> {
                    videoBufferLength = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoBufferLength", "videoBufferLength", reader)
                }
                3 -> {
                    audioBufferLength = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioBufferLength", "audioBufferLength", reader)
                }
                4 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                }
                // There is no null check. If the key is absent or its value is null, the field
                // stays null.
                5 -> pqmDecisionData = nullablePqmDecisionDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so only the first absent one is reported.
        // For example, {"bufferType":…,"millisecondTimestamp":5} fails on videoBufferLength.
        return WaitingSnapshotEvent(
            bufferType = bufferType ?: throw Util.missingProperty("bufferType", "bufferType", reader),
            millisecondTimestamp = millisecondTimestamp ?: throw Util.missingProperty(
                "millisecondTimestamp",
                "millisecondTimestamp",
                reader
            ),
            videoBufferLength = videoBufferLength ?: throw Util.missingProperty(
                "videoBufferLength",
                "videoBufferLength",
                reader
            ),
            audioBufferLength = audioBufferLength ?: throw Util.missingProperty(
                "audioBufferLength",
                "audioBufferLength",
                reader
            ),
            playheadPosition = playheadPosition ?: throw Util.missingProperty(
                "playheadPosition",
                "playheadPosition",
                reader
            ),
            pqmDecisionData = pqmDecisionData
        )
    }

    override fun toJson(writer: JsonWriter, value_: WaitingSnapshotEvent?) {
        // A null event cannot be written directly. Callers with nullable values must wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bufferType")
        bufferTypeAdapter.toJson(writer, value_.bufferType)
        writer.name("millisecondTimestamp")
        longAdapter.toJson(writer, value_.millisecondTimestamp)
        writer.name("videoBufferLength")
        intAdapter.toJson(writer, value_.videoBufferLength)
        writer.name("audioBufferLength")
        intAdapter.toJson(writer, value_.audioBufferLength)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("pqmDecisionData")
        nullablePqmDecisionDataAdapter.toJson(writer, value_.pqmDecisionData)
        writer.endObject()
    }
}
