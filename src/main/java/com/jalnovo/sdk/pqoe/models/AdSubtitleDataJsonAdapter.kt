/*
 * Converts AdSubtitleData to and from a JSON object with Moshi. fromJson keeps each known key in a
 * local and builds the object after the closing brace, so the keys may come in any order. Only
 * subtitleVisibility must be present. The two playlist strings stay null when they are absent or
 * null. toJson writes all three keys in a fixed order, and it passes null strings on to the
 * nullable adapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AdSubtitleData.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class AdSubtitleDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdSubtitleData>() {
    /**
     * The index of each name is the branch number in fromJson's when, so this order must match
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitleVisibility", "playlistSubtitleLanguage", "playlistSubtitleName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subtitleVisibility")

    /**
     * One String adapter serves both playlist fields, typed as nullable so that a JSON null gives
     * null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playlistSubtitleLanguage")

    override fun toString(): String = "GeneratedJsonAdapter(AdSubtitleData)"

    override fun fromJson(reader: JsonReader): AdSubtitleData {
        // This starts null so that a missing required key can be found once the loop ends.
        var subtitleVisibility: Boolean? = null
        var playlistSubtitleLanguage: String? = null
        var playlistSubtitleName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1 and is left unread, so it is skipped before its value.
            when (reader.selectName(options)) {
                0 -> subtitleVisibility = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitleVisibility", "subtitleVisibility", reader)
                // An absent key and an explicit null both leave this null, so the result cannot
                // tell the two apart.
                1 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
                2 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only subtitleVisibility is checked. For example, {"subtitleVisibility":true} yields
        // AdSubtitleData(true, null, null).
        return AdSubtitleData(
            subtitleVisibility = subtitleVisibility ?: throw Util.missingProperty("subtitleVisibility", "subtitleVisibility", reader),
            playlistSubtitleLanguage = playlistSubtitleLanguage,
            playlistSubtitleName = playlistSubtitleName
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdSubtitleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitleVisibility")
        booleanAdapter.toJson(writer, value_.subtitleVisibility)
        writer.name("playlistSubtitleLanguage")
        nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
        writer.name("playlistSubtitleName")
        nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
        writer.endObject()
    }
}
