/*
 * Converts AudioFragmentSnapshotEvent to and from a JSON object. fromJson reads names in any
 * order, matches each to an index in the options table and decodes its value with a type-specific
 * adapter built once in the constructor, holding results in nullable locals. After the object
 * closes, seven required fields are checked and the event is built; pqmDecisionData alone may stay
 * null. toJson writes all eight fields in a fixed order using the same adapters.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioFragmentSnapshotEventJsonAdapter(moshi: Moshi) : JsonAdapter<AudioFragmentSnapshotEvent>() {
    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 7 depend on
     * this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audioFragmentMetadata", "downloadMetadata", "fragmentType",
        "millisecondTimestamp", "videoBufferLength", "audioBufferLength",
        "playheadPosition", "pqmDecisionData"
    )
    private val audioFragmentMetadataAdapter: JsonAdapter<AudioFragmentMetadata> =
        moshi.adapter(AudioFragmentMetadata::class.java, emptySet<Annotation>(), "audioFragmentMetadata")
    private val downloadMetadataAdapter: JsonAdapter<DownloadMetadata> =
        moshi.adapter(DownloadMetadata::class.java, emptySet<Annotation>(), "downloadMetadata")
    private val snapshotFragmentTypeAdapter: JsonAdapter<SnapshotFragmentType> =
        moshi.adapter(SnapshotFragmentType::class.java, emptySet<Annotation>(), "fragmentType")
    /**
     * One adapter serves both millisecondTimestamp and playheadPosition.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "millisecondTimestamp")
    /**
     * Likewise shared by videoBufferLength and audioBufferLength.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "videoBufferLength")
    /**
     * Typed as nullable because pqmDecisionData is the only optional field.
     */
    private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
        moshi.adapter(PqmDecisionData::class.java, emptySet<Annotation>(), "pqmDecisionData")

    override fun fromJson(reader: JsonReader): AudioFragmentSnapshotEvent {
        reader.beginObject()

        // Each local stays null until its name is read, so null after the loop means the field was
        // absent.
        var audioFragmentMetadata: AudioFragmentMetadata? = null
        var downloadMetadata: DownloadMetadata? = null
        var snapshotFragmentType: SnapshotFragmentType? = null
        var millisecondTimestamp: Long? = null
        var videoBufferLength: Int? = null
        var audioBufferLength: Int? = null
        var playheadPosition: Long? = null
        var pqmDecisionData: PqmDecisionData? = null

        // If a name repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    audioFragmentMetadata = this.audioFragmentMetadataAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, before the object is
                    // finished.
                    if (audioFragmentMetadata == null) {
                        throw Util.unexpectedNull("audioFragmentMetadata", "audioFragmentMetadata", reader)
                    }
                }
                1 -> {
                    downloadMetadata = this.downloadMetadataAdapter.fromJson(reader)
                    if (downloadMetadata == null) {
                        throw Util.unexpectedNull("downloadMetadata", "downloadMetadata", reader)
                    }
                }
                2 -> {
                    snapshotFragmentType = this.snapshotFragmentTypeAdapter.fromJson(reader)
                    if (snapshotFragmentType == null) {
                        throw Util.unexpectedNull("fragmentType", "fragmentType", reader)
                    }
                }
                3 -> {
                    millisecondTimestamp = this.longAdapter.fromJson(reader)
                    if (millisecondTimestamp == null) {
                        throw Util.unexpectedNull("millisecondTimestamp", "millisecondTimestamp", reader)
                    }
                }
                4 -> {
                    videoBufferLength = this.intAdapter.fromJson(reader)
                    if (videoBufferLength == null) {
                        throw Util.unexpectedNull("videoBufferLength", "videoBufferLength", reader)
                    }
                }
                5 -> {
                    audioBufferLength = this.intAdapter.fromJson(reader)
                    if (audioBufferLength == null) {
                        throw Util.unexpectedNull("audioBufferLength", "audioBufferLength", reader)
                    }
                }
                6 -> {
                    playheadPosition = this.longAdapter.fromJson(reader)
                    if (playheadPosition == null) {
                        throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    }
                }
                7 -> {
                    // No null check here: an explicit null and an absent key both leave
                    // pqmDecisionData null.
                    pqmDecisionData = this.nullablePqmDecisionDataAdapter.fromJson(reader)
                }
            }
        }
        // The object must be fully consumed before the required-field checks below run.
        reader.endObject()

        // Checks run in constructor order, so only the first absent field is reported; for
        // example, missing both fragmentType and playheadPosition yields the fragmentType error.
        if (audioFragmentMetadata == null) {
            throw Util.missingProperty("audioFragmentMetadata", "audioFragmentMetadata", reader)
        }
        if (downloadMetadata == null) {
            throw Util.missingProperty("downloadMetadata", "downloadMetadata", reader)
        }
        if (snapshotFragmentType == null) {
            throw Util.missingProperty("fragmentType", "fragmentType", reader)
        }
        if (millisecondTimestamp == null) {
            throw Util.missingProperty("millisecondTimestamp", "millisecondTimestamp", reader)
        }
        if (videoBufferLength == null) {
            throw Util.missingProperty("videoBufferLength", "videoBufferLength", reader)
        }
        if (audioBufferLength == null) {
            throw Util.missingProperty("audioBufferLength", "audioBufferLength", reader)
        }
        if (playheadPosition == null) {
            throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
        }
        return AudioFragmentSnapshotEvent(
            audioFragmentMetadata,
            downloadMetadata,
            snapshotFragmentType,
            millisecondTimestamp,
            videoBufferLength,
            audioBufferLength,
            playheadPosition,
            pqmDecisionData
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioFragmentSnapshotEvent?) {
        // Writing a null event directly fails; callers wanting null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioFragmentMetadata")
        this.audioFragmentMetadataAdapter.toJson(writer, value_.audioFragmentMetadata)
        writer.name("downloadMetadata")
        this.downloadMetadataAdapter.toJson(writer, value_.downloadMetadata)
        writer.name("fragmentType")
        this.snapshotFragmentTypeAdapter.toJson(writer, value_.fragmentType)
        writer.name("millisecondTimestamp")
        this.longAdapter.toJson(writer, value_.millisecondTimestamp)
        writer.name("videoBufferLength")
        this.intAdapter.toJson(writer, value_.videoBufferLength)
        writer.name("audioBufferLength")
        this.intAdapter.toJson(writer, value_.audioBufferLength)
        writer.name("playheadPosition")
        this.longAdapter.toJson(writer, value_.playheadPosition)
        // The name is always written, even when pqmDecisionData is null; the nullable adapter and
        // writer decide what value follows.
        writer.name("pqmDecisionData")
        this.nullablePqmDecisionDataAdapter.toJson(writer, value_.pqmDecisionData)
        writer.endObject()
    }

    /**
     * Capacity 48 equals the string length: 21 for the prefix, 26 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(AudioFragmentSnapshotEvent)") }
}
