/*
 * Converts ReconnectData to and from a JSON object with a single optional region string. Reading
 * uses a nullable string adapter, so an absent key and an explicit null both give a null region,
 * and unknown keys are skipped.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReconnectDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReconnectData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("region")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.emptySet(), "region")

    public override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("ReconnectData").append(')') }

    public override fun fromJson(reader: JsonReader): ReconnectData {
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // Unlike the required fields in the pairing adapters, there is no null check here,
                // and a later duplicate region key replaces an earlier one.
                region = nullableStringAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return ReconnectData(
            region = region
        )
    }
    public override fun toJson(writer: JsonWriter, value_: ReconnectData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region")
        // When region is null, whether the key appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
