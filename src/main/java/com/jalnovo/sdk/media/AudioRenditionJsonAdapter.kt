/*
 * Converts AudioRendition to and from a JSON object with keys name, language and role. The Moshi
 * instance passed in supplies a String adapter and a nullable AudioRole adapter once, at
 * construction. fromJson reads keys one at a time and hands each value to the matching adapter.
 * Name and language must be present and non-null, while role may be absent or null. toJson writes
 * the same three keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioRenditionJsonAdapter(moshi: Moshi) : JsonAdapter<AudioRendition>() {
    /**
     * Option indices 0, 1 and 2 are the when branches in fromJson, so reordering these names means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "language", "role")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableAudioRoleAdapter: JsonAdapter<AudioRole?> =
        moshi.adapter(AudioRole::class.java, emptySet(), "role")

    override fun toString(): String = "GeneratedJsonAdapter(AudioRendition)"

    override fun fromJson(reader: JsonReader): AudioRendition {
        reader.beginObject()
        var name: String? = null
        var language: String? = null
        var role: AudioRole? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as a stray "codec" field, is dropped together with its
                    // value so that reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )
                2 -> role = nullableAudioRoleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A key that never appears leaves its local null, so
        // name or language then fails as a missing property, not as an unexpected null.
        return AudioRendition(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            role = role
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioRendition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("role")
        nullableAudioRoleAdapter.toJson(writer, value_.role)
        writer.endObject()
    }
}
