/*
 * Converts MediaXTimelineMarker objects to and from JSON objects whose keys position,
 * interstitial_id and break_id map onto startPositionMs, interstitialId and breakId. fromJson
 * reads the keys in any order into nullable locals and builds the marker only after the object
 * closes. toJson writes the three keys in a fixed order. One String adapter serves both string
 * fields.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaXTimelineMarkerJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXTimelineMarker>() {

    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(MediaXTimelineMarker)".length
        return buildString(capacity) { append("GeneratedJsonAdapter(MediaXTimelineMarker)") }
    }

    /**
     * The index of each name here is the value selectName returns, so this order must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "position", "interstitial_id", "break_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
               emptySet(), "startPositionMs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
               emptySet(), "interstitialId")

    override fun fromJson(reader: JsonReader): MediaXTimelineMarker {
        var startPositionMs: Long? = null
        var interstitialId: String? = null
        var breakId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for any key throws unexpectedNull instead of leaving the
                // field unset; a repeated key overwrites the earlier value, so the last one wins.
                0 -> startPositionMs = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startPositionMs", "position", reader)
                1 -> interstitialId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialId", "interstitial_id", reader)
                2 -> breakId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breakId", "break_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty naming both property and JSON key; for
        // example, {"position":5,"break_id":"b"} fails on interstitialId.
        return MediaXTimelineMarker(
            startPositionMs ?: throw Util.missingProperty("startPositionMs", "position", reader),
            interstitialId ?: throw Util.missingProperty("interstitialId", "interstitial_id", reader),
            breakId ?: throw Util.missingProperty("breakId", "break_id", reader)
        )
    }

    /**
     * There is no null output path, so callers that may pass null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MediaXTimelineMarker?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        this.longAdapter.toJson(writer, value.startPositionMs)
        writer.name("interstitial_id")
        this.stringAdapter.toJson(writer, value.interstitialId)
        writer.name("break_id")
        this.stringAdapter.toJson(writer, value.breakId)
        writer.endObject()
    }
}
