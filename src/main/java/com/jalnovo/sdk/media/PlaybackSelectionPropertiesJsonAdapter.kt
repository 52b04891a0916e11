/*
 * Moshi adapter that turns a JSON object into PlaybackSelectionProperties and back. fromJson walks
 * the object's keys once, matching each against the options list by index. It hands each value to
 * the adapter for its type, which is fetched from the Moshi instance at construction, and builds
 * the data class only after the closing brace. toJson writes the four keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlaybackSelectionProperties.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
internal class PlaybackSelectionPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionProperties>() {
    /**
     * selectName returns a key's index in this list. JSON key "attributes" fills the property
     * playbackAttributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "tracking", "adTracking", "preferences")

    /**
     * The last argument names the property in Moshi's error if no adapter exists for the type.
     */
    private val playbackSelectionAttributesAdapter: JsonAdapter<PlaybackSelectionAttributes> = moshi.adapter(PlaybackSelectionAttributes::class.java, emptySet(), "playbackAttributes")

    private val playbackSelectionTrackingAdapter: JsonAdapter<PlaybackSelectionTracking> = moshi.adapter(PlaybackSelectionTracking::class.java, emptySet(), "tracking")

    /**
     * Declared nullable, so a JSON null here is kept as null rather than rejected.
     */
    private val nullablePlaybackSelectionAdTrackingAdapter: JsonAdapter<PlaybackSelectionAdTracking?> = moshi.adapter(PlaybackSelectionAdTracking::class.java, emptySet(), "adTracking")

    private val nullablePlaybackSelectionPreferencesAdapter: JsonAdapter<PlaybackSelectionPreferences?> = moshi.adapter(PlaybackSelectionPreferences::class.java, emptySet(), "preferences")

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackSelectionProperties)"

    override fun fromJson(reader: JsonReader): PlaybackSelectionProperties {
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var playbackAttributes: PlaybackSelectionAttributes? = null
        var tracking: PlaybackSelectionTracking? = null
        var adTracking: PlaybackSelectionAdTracking? = null
        var preferences: PlaybackSelectionPreferences? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails at once, naming both the property and the JSON
                // key.
                0 -> playbackAttributes = playbackSelectionAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackAttributes", "attributes", reader)
                1 -> tracking = playbackSelectionTrackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                // A null or absent value leaves adTracking null. A repeated key keeps the last
                // value read.
                2 -> adTracking = nullablePlaybackSelectionAdTrackingAdapter.fromJson(reader)
                3 -> preferences = nullablePlaybackSelectionPreferencesAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail here, for example {"tracking":{}} fails on playbackAttributes.
        return PlaybackSelectionProperties(
            playbackAttributes = playbackAttributes ?: throw Util.missingProperty("playbackAttributes", "attributes", reader),
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
            adTracking = adTracking,
            preferences = preferences
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionProperties?) {
        // A null value is refused here; the nullSafe wrapper writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        playbackSelectionAttributesAdapter.toJson(writer, value_.playbackAttributes)
        writer.name("tracking")
        playbackSelectionTrackingAdapter.toJson(writer, value_.tracking)
        // Nullable fields are passed on even when null; the writer's null setting decides whether
        // they appear.
        writer.name("adTracking")
        nullablePlaybackSelectionAdTrackingAdapter.toJson(writer, value_.adTracking)
        writer.name("preferences")
        nullablePlaybackSelectionPreferencesAdapter.toJson(writer, value_.preferences)
        writer.endObject()
    }
}
