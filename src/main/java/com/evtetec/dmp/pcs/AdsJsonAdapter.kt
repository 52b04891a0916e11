/*
 * Converts an Ads object to and from a JSON object whose only recognised key is "vod". The nested
 * value is handed to the VodConfig adapter obtained from the Moshi instance passed in. Reading
 * matches keys through a prebuilt options table and skips unknown keys, and it fails if "vod" is
 * null or absent. Writing always emits the single "vod" key.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdsJsonAdapter(moshi: Moshi) : JsonAdapter<Ads>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vod")

    private val vodConfigAdapter: JsonAdapter<VodConfig> = moshi.adapter(
        VodConfig::class.java, emptySet(), "vod"
    )

    override fun toString(): String {
        // Capacity 25 is the exact length of "GeneratedJsonAdapter(Ads)": 21 + 3 + 1.
        return buildString(25) { append("GeneratedJsonAdapter(").append("Ads").append(')') }
    }

    override fun fromJson(reader: JsonReader): Ads {
        var vod: VodConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vod = vodConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vod", "vod", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the object closes, so key order does not matter, and a
        // repeated "vod" keeps the last value read.
        return Ads(vod = vod ?: throw Util.missingProperty("vod", "vod", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Ads?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vod")
        vodConfigAdapter.toJson(writer, value_.vod)
        writer.endObject()
    }
}
