/*
 * Reads and writes a Buffer as a JSON object with one required number key,
 * minAudioPurgeOffsetMsec, and decodes the value through Moshi's Long adapter. Parsing loops over
 * the object's names and keeps the value of the recognised key. Any other name is skipped together
 * with its value. Only after the closing brace does it check that the key was seen.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BufferJsonAdapter(moshi: Moshi) : JsonAdapter<Buffer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("minAudioPurgeOffsetMsec")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "minAudioPurgeOffsetMsec"
    )

    override fun toString(): String {
        // 28 is the length of "GeneratedJsonAdapter(Buffer)": 21 + 6 + 1.
        return buildString(28) { append("GeneratedJsonAdapter(").append("Buffer").append(')') }
    }

    override fun fromJson(reader: JsonReader): Buffer {
        var minAudioPurgeOffsetMsec: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of being treated as absent, and a
                // repeated key overwrites the earlier value.
                0 -> minAudioPurgeOffsetMsec = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minAudioPurgeOffsetMsec", "minAudioPurgeOffsetMsec", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Buffer(minAudioPurgeOffsetMsec = minAudioPurgeOffsetMsec ?: throw Util.missingProperty(
            "minAudioPurgeOffsetMsec", "minAudioPurgeOffsetMsec", reader
        ))
    }

    override fun toJson(writer: JsonWriter, value_: Buffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAudioPurgeOffsetMsec")
        longAdapter.toJson(writer, value_.minAudioPurgeOffsetMsec)
        writer.endObject()
    }
}
