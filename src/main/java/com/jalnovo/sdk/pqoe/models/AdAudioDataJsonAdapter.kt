/*
 * Converts AdAudioData to and from a JSON object with Moshi, using one Int adapter for the channel
 * count and one shared String adapter for the three text fields. Reading fills nullable locals key
 * by key and builds the object only after the closing brace, so every field's presence is checked
 * at the end; writing emits the four keys in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated from AdAudioData data class.
 */
class AdAudioDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdAudioData>() {
    /**
     * Index order here must match the when branches in fromJson: playlistAudioChannels is 0 and
     * playlistAudioName is 3.
     */
    private val options = JsonReader.Options.of("playlistAudioChannels","playlistAudioCodec","playlistAudioLanguage","playlistAudioName")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "playlistAudioChannels")
    /**
     * Resolved once at construction and reused for codec, language and name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "playlistAudioCodec")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("AdAudioData").append(')')
    }

    override fun fromJson(reader: JsonReader): AdAudioData {
        var playlistAudioChannels: Int? = null
        var playlistAudioCodec: String? = null
        var playlistAudioLanguage: String? = null
        var playlistAudioName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right away, unlike an absent key, which is
                // only caught after endObject.
                0 -> playlistAudioChannels = intAdapter.fromJson(reader) ?: throw unexpectedNull("playlistAudioChannels", "playlistAudioChannels", reader)
                1 -> playlistAudioCodec = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playlistAudioCodec", "playlistAudioCodec", reader)
                2 -> playlistAudioLanguage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playlistAudioLanguage", "playlistAudioLanguage", reader)
                3 -> playlistAudioName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playlistAudioName", "playlistAudioName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws here, e.g. an object without
        // playlistAudioName fails even if the other three are set.
        return AdAudioData(
                playlistAudioChannels = playlistAudioChannels ?: throw missingProperty("playlistAudioChannels", "playlistAudioChannels", reader),
                playlistAudioCodec = playlistAudioCodec ?: throw missingProperty("playlistAudioCodec", "playlistAudioCodec", reader),
                playlistAudioLanguage = playlistAudioLanguage ?: throw missingProperty("playlistAudioLanguage", "playlistAudioLanguage", reader),
                playlistAudioName = playlistAudioName ?: throw missingProperty("playlistAudioName", "playlistAudioName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdAudioData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("playlistAudioChannels")
        intAdapter.toJson(writer, value_.playlistAudioChannels)
        writer.name("playlistAudioCodec")
        stringAdapter.toJson(writer, value_.playlistAudioCodec)
        writer.name("playlistAudioLanguage")
        stringAdapter.toJson(writer, value_.playlistAudioLanguage)
        writer.name("playlistAudioName")
        stringAdapter.toJson(writer, value_.playlistAudioName)
        writer.endObject()
    }
}
