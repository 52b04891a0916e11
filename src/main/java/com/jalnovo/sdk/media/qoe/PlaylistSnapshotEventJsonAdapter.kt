/*
 * Moshi adapter that turns a PlaylistSnapshotEvent into a JSON object and back. fromJson reads the
 * object's keys in one pass. It matches each key against options by index and stores the value in
 * a nullable local. After the object closes it checks the required fields and builds the event.
 * toJson writes all seven keys in one fixed order. Fields of the same primitive type share one
 * adapter, and the nested types go through adapters that Moshi looks up for them.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class PlaylistSnapshotEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistSnapshotEvent>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetDuration", "downloadMetadata",
        "millisecondTimestamp", "videoBufferLength", "audioBufferLength", "playheadPosition",
        "pqmDecisionData")

    /**
     * Shared by targetDuration, videoBufferLength and audioBufferLength, although it is created
     * under the first field's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "targetDuration")

    private val downloadMetadataAdapter: JsonAdapter<DownloadMetadata> =
        moshi.adapter<DownloadMetadata>(DownloadMetadata::class.java, emptySet<Annotation>(),
            "downloadMetadata")

    /**
     * Shared by millisecondTimestamp and playheadPosition.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "millisecondTimestamp")

    /**
     * pqmDecisionData is the only nullable field, so this is the only adapter whose null result is
     * accepted without an error.
     */
    private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
        moshi.adapter<PqmDecisionData?>(PqmDecisionData::class.java, emptySet<Annotation>(),
            "pqmDecisionData")

    /**
     * Capacity 43 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlaylistSnapshotEvent").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlaylistSnapshotEvent {
        // Each local starts as null, so after the loop a null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var targetDuration: Int? = null
        var downloadMetadata: DownloadMetadata? = null
        var millisecondTimestamp: Long? = null
        var videoBufferLength: Int? = null
        var audioBufferLength: Int? = null
        var playheadPosition: Long? = null
        var pqmDecisionData: PqmDecisionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping the name and then its whole value,
                    // nested objects included, so the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-nullable field fails at once, before the
                    // absence checks; for example, {"targetDuration":null} throws unexpectedNull,
                    // not missingProperty.
                    targetDuration =
                        this.intAdapter.fromJson(reader) ?: throw unexpectedNull("targetDuration",
                            "targetDuration", reader)
                }
                1 -> {
                    downloadMetadata =
                        this.downloadMetadataAdapter.fromJson(reader)
                            ?: throw unexpectedNull("downloadMetadata", "downloadMetadata", reader)
                }
                2 -> {
                    millisecondTimestamp =
                        this.longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("millisecondTimestamp",
                                "millisecondTimestamp", reader)
                }
                3 -> {
                    videoBufferLength =
                        this.intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("videoBufferLength", "videoBufferLength",
                                reader)
                }
                4 -> {
                    audioBufferLength =
                        this.intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("audioBufferLength", "audioBufferLength",
                                reader)
                }
                5 -> {
                    playheadPosition =
                        this.longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("playheadPosition", "playheadPosition", reader)
                }
                6 -> {
                    // There is no null check here, so an explicit null and an absent key both
                    // leave pqmDecisionData null.
                    pqmDecisionData = this.nullablePqmDecisionDataAdapter.fromJson(reader)
                }
            }
        }
        // Closing the object first means that missing-key errors are raised only after the whole
        // object has been consumed.
        reader.endObject()
        // The checks run in constructor order and report only the first missing field; if both
        // targetDuration and playheadPosition are absent, the error names targetDuration.
        if (targetDuration == null) {
            throw missingProperty("targetDuration", "targetDuration", reader)
        }
        else if (downloadMetadata == null) {
            throw missingProperty("downloadMetadata", "downloadMetadata", reader)
        }
        else if (millisecondTimestamp == null) {
            throw missingProperty("millisecondTimestamp", "millisecondTimestamp", reader)
        }
        else if (videoBufferLength == null) {
            throw missingProperty("videoBufferLength", "videoBufferLength", reader)
        }
        else if (audioBufferLength == null) {
            throw missingProperty("audioBufferLength", "audioBufferLength", reader)
        }
        else if (playheadPosition == null) {
            throw missingProperty("playheadPosition", "playheadPosition", reader)
        }
        else {
            // The checks above smart-cast each required local from its nullable type, so they can
            // be passed straight to the constructor.
            return PlaylistSnapshotEvent(targetDuration, downloadMetadata, millisecondTimestamp,
                videoBufferLength, audioBufferLength, playheadPosition, pqmDecisionData)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PlaylistSnapshotEvent?) {
        // Null input is refused; a caller that needs to write null wraps this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetDuration")
        this.intAdapter.toJson(writer, value_.targetDuration)
        writer.name("downloadMetadata")
        this.downloadMetadataAdapter.toJson(writer, value_.downloadMetadata)
        writer.name("millisecondTimestamp")
        this.longAdapter.toJson(writer, value_.millisecondTimestamp)
        writer.name("videoBufferLength")
        this.intAdapter.toJson(writer, value_.videoBufferLength)
        writer.name("audioBufferLength")
        this.intAdapter.toJson(writer, value_.audioBufferLength)
        writer.name("playheadPosition")
        this.longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("pqmDecisionData")
        // The key is written even when pqmDecisionData is null; the nullable adapter and the
        // writer decide how that null is emitted.
        this.nullablePqmDecisionDataAdapter.toJson(writer, value_.pqmDecisionData)
        writer.endObject()
    }
}
