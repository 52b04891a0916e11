/*
 * Converts AudioFragmentMetadata to and from a JSON object with a single required codec string.
 * fromJson walks the object's names, matches each against the prepared options and hands the value
 * to the String adapter, then builds the data class once the object closes; toJson writes the one
 * field back under the same name.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioFragmentMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AudioFragmentMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("codec")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "codec")

    override fun fromJson(reader: JsonReader): AudioFragmentMetadata {
        reader.beginObject()
        var codec: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    codec = this.stringAdapter.fromJson(reader)
                    if (codec == null) {
                        throw Util.unexpectedNull("codec", "codec", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A codec that never appeared is reported as missing, distinct from the explicit-null
        // error above.
        if (codec == null) {
            throw Util.missingProperty("codec", "codec", reader)
        }
        return AudioFragmentMetadata(codec)
    }

    override fun toJson(writer: JsonWriter, value_: AudioFragmentMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codec")
        this.stringAdapter.toJson(writer, value_.codec)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact string length: 21 for the prefix with its parenthesis, 21 for the
     * class name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AudioFragmentMetadata)") }
}
