/*
 * Reads and writes ConfigMetadata as a JSON object whose three string fields are all optional.
 * fromJson never throws for a missing or null field: each field stays null unless its key appears,
 * unknown keys are skipped with their values, and a repeated key keeps its last value.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConfigMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "documentId",
        "documentVersion",
        "targetObjectId"
    )
    /**
     * One nullable string adapter serves all three fields; "documentId" is the only field name
     * passed to Moshi for it.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(),
            "documentId"
        )

    /**
     * A capacity of 36 is the exact length of "GeneratedJsonAdapter(ConfigMetadata)".
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ConfigMetadata").append(')') }

    public override fun fromJson(reader: JsonReader): ConfigMetadata {
        var documentId: kotlin.String? = null
        var documentVersion: kotlin.String? = null
        var targetObjectId: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> documentId = nullableStringAdapter.fromJson(reader)
                1 -> documentVersion = nullableStringAdapter.fromJson(reader)
                2 -> targetObjectId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An empty JSON object yields a ConfigMetadata with all three fields null.
        reader.endObject()
        return ConfigMetadata(
            documentId = documentId,
            documentVersion = documentVersion,
            targetObjectId = targetObjectId
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value_.documentId)
        writer.name("documentVersion")
        nullableStringAdapter.toJson(writer, value_.documentVersion)
        writer.name("targetObjectId")
        nullableStringAdapter.toJson(writer, value_.targetObjectId)
        writer.endObject()
    }
}
