/*
 * Reads and writes Buffer as a JSON object with the single key minAudioPurgeOffsetMsec, holding a
 * required long. Unknown names are skipped with their values, a repeated key keeps its last value,
 * and either a missing key or an explicit null throws.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BufferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.evtetec.dmp.internal.pcs.Buffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minAudioPurgeOffsetMsec")

    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java,
            emptySet(), "minAudioPurgeOffsetMsec")

    /**
     * A capacity of 28 matches the length of "GeneratedJsonAdapter(Buffer)".
     */
    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Buffer").append(')') }

    public override fun fromJson(reader: JsonReader): com.evtetec.dmp.internal.pcs.Buffer {
        var minAudioPurgeOffsetMsec: kotlin.Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; an absent key fails after the object closes, in the
                // constructor argument below.
                0 -> minAudioPurgeOffsetMsec = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("minAudioPurgeOffsetMsec", "minAudioPurgeOffsetMsec",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = com.evtetec.dmp.internal.pcs.Buffer(
            minAudioPurgeOffsetMsec =
                    minAudioPurgeOffsetMsec ?: throw Util.missingProperty("minAudioPurgeOffsetMsec",
                    "minAudioPurgeOffsetMsec", reader)
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: com.evtetec.dmp.internal.pcs.Buffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAudioPurgeOffsetMsec")
        longAdapter.toJson(writer, value_.minAudioPurgeOffsetMsec)
        writer.endObject()
    }
}
